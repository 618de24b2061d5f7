/*
 * Click handler for one course row in the tutor detail list: it takes the row's position from the
 * clicked view's tag, looks up that course in the adapter's teacher data, opens the course detail
 * screen with the course id and the teacher's nickname, then posts a SecondaryHolder event.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.holder.base.SecondaryHolder;

/**
 * 老师的课程详情
 */
class CourseClickListener2 implements OnClickListener {
	final TutorDetailAdapter adapter;

	CourseClickListener2(TutorDetailAdapter tutorDetailAdapter) {
		this.adapter = tutorDetailAdapter;
	}

	@Override
	public void onClick(View view) {
		// The tag is the Integer index set in TutorDetailAdapter.bindDetail, so it points into the
		// same getCourselist() list used below.
		int index = (Integer) view.getTag();
		Intent intent = new Intent(adapter.context, ActivityTCourseDetail.class);
		intent.putExtra("courseid", adapter.teacherDetail.getCourselist().get(index).getCourse_id());
		intent.putExtra("nickname", adapter.teacherDetail.getNickname());
		this.adapter.context.startActivity(intent);
		EventBus.getDefault().post(new SecondaryHolder());
	}
}
