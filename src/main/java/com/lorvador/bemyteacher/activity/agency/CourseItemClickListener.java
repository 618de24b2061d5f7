/*
 * Item click listener bound to ActivityCourseIntroduction. Its onItemClick has no body, so a
 * tapped course item triggers no action.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AdapterView;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityCourseIntroduction activity;
	
	CourseItemClickListener(ActivityCourseIntroduction activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
	}
}
