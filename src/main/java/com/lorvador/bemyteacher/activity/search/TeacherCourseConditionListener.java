/*
 * Applies a new teacher-course filter. The five selected values are stored in the activity's
 * params and the course list is cleared. The offset is then reset to zero, the loading view is
 * shown and courses are fetched again from the first page.
 */
package com.lorvador.bemyteacher.activity.search;

import com.lorvador.bemyteacher.view.topcondition.TopConditionTeacherList;

class TeacherCourseConditionListener implements TopConditionTeacherList.TeacherConditionSelectListener {
	
	
	final ActivitySearchTeacherCouse couse;
	
	TeacherCourseConditionListener( ActivitySearchTeacherCouse couse ) {
		
		this.couse = couse;
	}

	@Override
	public void onConditionSelected(String gradeId, String gradeName,
			                        String subjectId, String subjectName,
			                        String provinceId) {
		
		couse.params.put( "0001" , gradeId );
		couse.params.put( "0002" , gradeName);
		couse.params.put( "0003" , subjectId);
		couse.params.put( "0004" , subjectName);
		couse.params.put( "0005" , provinceId);
		
		// The old rows are cleared and the adapter refreshed first, so the new filter's results
		// are not appended to stale ones.
		couse.courses.clear();
		couse.courseAdapter.notifyDataSetChanged();
		
		couse.offset = 0L;
		couse.startLoading();
		
		couse.loadCourses();
	}
}
