/*
 * Opens the course style screen for the current course, passing its id and a type value of 2; it
 * is attached to all three images and the more-images link.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.other.ActivityCourseStyle;

class StyleClickListener implements View.OnClickListener {

    final CourseIntroductionAdapter adapter;

    StyleClickListener(CourseIntroductionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ActivityCourseStyle.class);
        intent.putExtra("courseid", adapter.courseBean.getCourse_id());
        intent.putExtra("type", 2);
        adapter.context.startActivity(intent);
    }
}
