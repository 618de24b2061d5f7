/*
 * Opens the finish-course confirmation only when course details and their total price are loaded;
 * the dialog comes from showCustomDialog, and its submit button is wired to
 * CourseFinishConfirmListener with that same dialog.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CourseFinishListener implements View.OnClickListener {

    final ActivityCourseDetail courseDetail;

    CourseFinishListener(ActivityCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void onClick(View v) {
        if (courseDetail.courseDetails != null
                && courseDetail.courseDetails.getTotal_price() != null) {
            MyDialog dialog = courseDetail.showCustomDialog("请确认课程已结束。一旦结课，所有课时费将一次性打给老师。", "结课", "稍后再说");
            dialog.setSubmitListener(new CourseFinishConfirmListener(this, dialog));
        }
    }

}
