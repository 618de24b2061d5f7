/*
 * Item-click listener for ActivityTCourseDetail whose handler is empty, so a tap on a list row is
 * accepted but triggers nothing.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;
import android.widget.AdapterView;

class CourseDetailItemClickListener implements AdapterView.OnItemClickListener{
    final ActivityTCourseDetail activity;

    CourseDetailItemClickListener(ActivityTCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
