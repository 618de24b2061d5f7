/*
 * Opens the evaluation list for the adapter's course, passing its course id and the whole detail
 * bean as extras.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.info.ActivityEvaluationList;

class EvaluationClickListener implements View.OnClickListener {
	final TutorCourseDetailAdapter owner;

	EvaluationClickListener(TutorCourseDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity,
				ActivityEvaluationList.class);
		intent.putExtra("courseid", owner.detail.getCourse_id());
		// The bean travels as an Intent extra, so its type must be one putExtra accepts, such as
		// Serializable or Parcelable.
		intent.putExtra("bean", owner.detail);
		owner.activity.startActivity(intent);
	}
}
