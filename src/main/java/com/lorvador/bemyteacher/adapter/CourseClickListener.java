/*
 * Opens ActivityCourseIntroduction for the tapped row of OrganizationCourseAdapter, passing that
 * row's course id as a long "courseid" extra.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.hzganggangparents.R;

class CourseClickListener implements View.OnClickListener {
	final OrganizationCourseAdapter adapter;

	CourseClickListener(OrganizationCourseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// This is the row position that getView stores under R.id.arrow2; a view without that tag
		// fails on unboxing here.
		int position = (Integer) v.getTag(R.id.arrow2);
		Intent intent = new Intent(adapter.context,
				ActivityCourseIntroduction.class);
		// longValue throws if the bean has no course id.
		intent.putExtra("courseid", adapter.beans.get(position)
				.getCourse_id().longValue());
		adapter.context.startActivity(intent);
	}
}
