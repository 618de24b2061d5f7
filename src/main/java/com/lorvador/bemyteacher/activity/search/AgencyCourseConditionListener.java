/*
 * Handles a new filter choice from the agency-course condition bar. It writes the five selected
 * values into the activity's queryParams, empties the shown course list and sets pageOffset back
 * to zero. It then starts the loading view and fetches again from the first page.
 */
package com.lorvador.bemyteacher.activity.search;

import com.lorvador.bemyteacher.view.topcondition.TopConditionAgencyCourse;

class AgencyCourseConditionListener implements TopConditionAgencyCourse.AgencyConditionSelectListener {
	
	
	final ActivitySearchAgencyCourse activity;
	
	AgencyCourseConditionListener( ActivitySearchAgencyCourse activity ) {
		
		this.activity = activity;
	}

	@Override
	public void onConditionSelected(String gradeId, String gradeName,
			                        String subjectId, String subjectName,
			                        String provinceId) {
		
		activity.queryParams.put( "0001" , gradeId );
		activity.queryParams.put( "0002" , gradeName);
		activity.queryParams.put( "0003" , subjectId);
		activity.queryParams.put( "0004" , subjectName);
		activity.queryParams.put( "0005" , provinceId);
		
		// The list is emptied and the adapter notified before reloading, so rows from the previous
		// filter never mix with results for the new one.
		activity.courses.clear();
		activity.courseAdapter.notifyDataSetChanged();
			
		activity.pageOffset = 0L;
		activity.startLoading();
		
		activity.loadCourses();
	}
}
