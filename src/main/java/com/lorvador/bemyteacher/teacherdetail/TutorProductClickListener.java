/*
 * Opens ActivityTProductDetail3 for the course's tutor when the teacher name row is clicked,
 * sending the tutor id and the course id as "publishid".
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.holder.base.PrimaryHolder;

class TutorProductClickListener implements View.OnClickListener {
	final TutorCourseDetailAdapter owner;

	TutorProductClickListener(TutorCourseDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity,
				ActivityTProductDetail3.class);
		intent.putExtra("tutorid", owner.detail.getTutorid());
		intent.putExtra("publishid", owner.detail.getCourse_id());
		owner.activity.startActivity(intent);
		// Posted after the start request, so subscribers to PrimaryHolder events on the default
		// bus hear of the switch.
		EventBus.getDefault().post(new PrimaryHolder());
	}
}
