/*
 * Opens course detail for the clicked course row, passing that course's id under "courseid".
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;

class CourseClickListener implements View.OnClickListener {
	final TutorProductDetailAdapter owner;

	CourseClickListener(TutorProductDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row's index into the course list, set as an Integer when the adapter
		// builds course rows.
		int index = (Integer) v.getTag();
		Intent intent = new Intent(owner.context, ActivityTCourseDetail.class);
		intent.putExtra("courseid", owner.detail.getCourselist().get(index)
				.getCourse_id());
		owner.context.startActivity(intent);
	}
}
