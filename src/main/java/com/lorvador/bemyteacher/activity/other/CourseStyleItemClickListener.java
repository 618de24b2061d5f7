/*
 * An item-click listener that keeps a reference to an ActivityCourseStyle; its onItemClick body is
 * empty, so item clicks do nothing.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.View;
import android.widget.AdapterView;

class CourseStyleItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityCourseStyle activity;

    CourseStyleItemClickListener(ActivityCourseStyle style) {
        this.activity = style;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
