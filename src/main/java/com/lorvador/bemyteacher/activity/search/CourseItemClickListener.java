/*
 * Item click listener that holds ActivitySearchAgencyCourse. Its onItemClick has no body, so a
 * tapped course item triggers no action.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;
import android.widget.AdapterView;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
    CourseItemClickListener(ActivitySearchAgencyCourse activity) {
        course = activity;
    }

    final ActivitySearchAgencyCourse course;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
