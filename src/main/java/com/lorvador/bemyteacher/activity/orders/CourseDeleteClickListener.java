/*
 * Asks for confirmation before a course is deleted by building a dialog with delete and keep
 * buttons. The dialog is stored in the activity's resultDialog field, so
 * CourseDeleteConfirmListener can dismiss it later.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

class CourseDeleteClickListener implements View.OnClickListener {

    final ActivityCourseDetail courseDetail;

    CourseDeleteClickListener(ActivityCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh dialog and replaces any earlier one held in resultDialog.
        courseDetail.resultDialog = new MyDialog(courseDetail, R.style.dialog_contact);
        courseDetail.resultDialog.setContent("课程一旦删除不能找回，确定要删除吗？");
        courseDetail.resultDialog.setSubmitText("删除");
        courseDetail.resultDialog.setCancelText("不删除");
        courseDetail.resultDialog.setSubmitListener(new CourseDeleteConfirmListener(this));
        courseDetail.resultDialog.show();
    }

}
