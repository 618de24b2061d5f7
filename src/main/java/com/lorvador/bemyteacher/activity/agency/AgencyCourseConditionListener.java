/*
 * Applies a new set of course filters. It writes the five selected values into the page's filter
 * map, empties the course list, restarts paging at 0 and requests courses again.
 */
package com.lorvador.bemyteacher.activity.agency;

import com.lorvador.bemyteacher.view.topcondition.TopConditionAgencyCourse;

/**
 * 机构课程条件选择监听器
 * 
 */
class AgencyCourseConditionListener implements TopConditionAgencyCourse.AgencyConditionSelectListener {
	
	final ActivityAgencyCourse course;
	
	AgencyCourseConditionListener(ActivityAgencyCourse c) {
		this.course = c;
	}

	@Override
	public void onConditionSelected(String area, String organization, String dateType, String star, String grade) {
		course.filterParams.put("0006", area);
		course.filterParams.put("0007", organization);
		course.filterParams.put("0003", dateType);
		course.filterParams.put("0004", star);
		course.filterParams.put("0005", grade);
		
		// The list is cleared and redrawn before the new request, so courses from the old filters
		// do not stay on screen while the new ones load.
		course.courses.clear();
		course.courseAdapter.notifyDataSetChanged();
		
		course.pageNum = 0;
		course.showLoading();
		
		course.requestCourses();
	}
	
}
