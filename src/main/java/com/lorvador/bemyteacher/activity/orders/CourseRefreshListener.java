/*
 * When course details are loaded, a click shows the loading dialog and requests the service phone;
 * with no details loaded the click does nothing.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class CourseRefreshListener implements View.OnClickListener {

    final ActivityCourseDetail courseDetail;

    CourseRefreshListener(ActivityCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void onClick(View v) {
        if (courseDetail.courseDetails != null) {
            courseDetail.loadingDialog.show();
            courseDetail.dataSession.requestServicePhone();
        }
    }

}
