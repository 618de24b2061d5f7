/*
 * Confirm handler for the delete-course dialog: it sends the delete request only when the course
 * details carry an out_trade_no, and it dismisses the activity's resultDialog in either case.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class CourseDeleteConfirmListener implements View.OnClickListener {

    final CourseDeleteClickListener deleteClickListener;

    CourseDeleteConfirmListener(CourseDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        if (deleteClickListener.courseDetail.courseDetails.getOut_trade_no() != null)
            deleteClickListener.courseDetail.dataSession
                    .requestDeleteOrder(deleteClickListener.courseDetail.courseDetails.getOut_trade_no());
        deleteClickListener.courseDetail.resultDialog.dismiss();
    }

}
