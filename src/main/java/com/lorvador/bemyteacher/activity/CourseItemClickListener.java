/*
 * Opens the course detail screen for a course row on ActivityTProductDetail2, passing the course
 * id under "courseid".
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.bean.infobean.TeacherCourseList;

class CourseItemClickListener implements View.OnClickListener {
    final ActivityTProductDetail2 activity;

    CourseItemClickListener(ActivityTProductDetail2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be an Integer index into teacherDetail's course list; for
        // example, a tag of 2 opens the third course.
        int position = (Integer)v.getTag();
        TeacherCourseList course = activity.teacherDetail.getCourselist().get(position);
        Intent intent = new Intent(activity.context,
                ActivityTCourseDetail.class);
        intent.putExtra("courseid", course.getCourse_id());
        activity.context.startActivity(intent);
    }
}
