/*
 * Applies new teacher list conditions. It writes the five selected values into the conditions map,
 * empties the list, resets the page cursor to 0 and requests teachers again.
 */
package com.lorvador.bemyteacher.activity.agency;

import com.lorvador.bemyteacher.view.topcondition.TopConditionTeacherList;

/**
 * 老师列表选择条件
 * 
 */
class TeacherListConditionListener implements TopConditionTeacherList.TeacherConditionSelectListener {
	
	final ActivityTeacherList activity;
	
	TeacherListConditionListener(ActivityTeacherList tl) {
		this.activity = tl;
	}

	@Override
	public void onConditionSelected(String grade, String price, String order, String sex, String times) {
		activity.conditions.put("0001", grade);
		activity.conditions.put("0002", price);
		activity.conditions.put("0003", order);
		activity.conditions.put("0004", sex);
		activity.conditions.put("0005", times);
		
		// The list is cleared and redrawn before the request, so teachers from the old conditions
		// disappear while new results load.
		activity.teachers.clear();
		activity.teacherAdapter.notifyDataSetChanged();
		
		activity.pageCursor = 0L;
		activity.showLoading();
		
		activity.requestTeachers();
	}
	
}
