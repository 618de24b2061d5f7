/*
 * Forwards a click on the spinner to showWindow of ActivitySearchAgencyCourse, passing the clicked
 * view.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;

class SpinnerClickListener implements View.OnClickListener {
    SpinnerClickListener(ActivitySearchAgencyCourse activity) { course = activity; }

    final ActivitySearchAgencyCourse course;

    @Override
    public void onClick(View v) {
        course.showWindow(v);
    }
}
