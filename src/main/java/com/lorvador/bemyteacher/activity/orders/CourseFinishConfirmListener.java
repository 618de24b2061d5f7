/*
 * Confirm handler for the finish-course dialog: it shows the activity's loading dialog, requests
 * the parent's agreement to end the class for tradeNo with the string "ActivityCourseDetail" as
 * second argument, then closes the dialog.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CourseFinishConfirmListener implements View.OnClickListener {

    final CourseFinishListener outer;

    final MyDialog dialog;

    CourseFinishConfirmListener(CourseFinishListener courseFinishListener, MyDialog dialog) {
        this.outer = courseFinishListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        outer.courseDetail.loadingDialog.show();
        outer.courseDetail.dataSession
                .requestParentsAgreeOverClass(outer.courseDetail.tradeNo, "ActivityCourseDetail");
        dialog.dismiss();
    }

}
