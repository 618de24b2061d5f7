/*
 * Click handler shared by the three album thumbnails and the "more" text in the tutor detail view;
 * it wraps the adapter's album list in a new, otherwise empty detail bean and opens the course
 * style screen with it, plus fixed courseid 1 and type 3 extras.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvador.bemyteacher.activity.other.ActivityCourseStyle;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;

/**
 * 课程风格的
 */
class CourseStyleClickListener implements OnClickListener {
	
	final TutorDetailAdapter adapter;

	CourseStyleClickListener(TutorDetailAdapter adapter) {
		this. adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ActivityCourseStyle.class);
		PViewTeacherDetialInfoBean data = new PViewTeacherDetialInfoBean();
		data.setTutor_album_photos(adapter.albumList);
		intent.putExtra("teacher", data);
		intent.putExtra("courseid", 1L);
		intent.putExtra("type", 3);
		adapter.context.startActivity(intent);
	}
}
