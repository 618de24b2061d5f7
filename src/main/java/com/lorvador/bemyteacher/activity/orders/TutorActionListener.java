/*
 * With course details loaded, a click shows the loading dialog and requests the teacher's phone,
 * identified by tradeNo and the tutor's unique id; otherwise nothing happens.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class TutorActionListener implements View.OnClickListener {

    final ActivityCourseDetail courseDetail;

    TutorActionListener(ActivityCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void onClick(View v) {
        if (courseDetail.courseDetails != null) {
            courseDetail.loadingDialog.show();
            courseDetail.dataSession
                    .requestParentsGetTeacherPhone(courseDetail.tradeNo, courseDetail.courseDetails.getTutor_unique_id());
        }
    }

}
