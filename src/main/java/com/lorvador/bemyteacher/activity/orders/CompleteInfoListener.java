/*
 * Submit handler for the incomplete-info dialog built by ChatWithTutorListener: it opens the
 * personal-info screen from the course-detail activity reached through that listener, then
 * dismisses the dialog it was given.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CompleteInfoListener implements View.OnClickListener {

    final ChatWithTutorListener outer;

    final MyDialog dialog;

    CompleteInfoListener(ChatWithTutorListener chatWithTutorListener, MyDialog dialog) {
        this.outer = chatWithTutorListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        outer.courseDetail
                .startActivity(new Intent(outer.courseDetail, ActivityPersonalInfo.class));
        dialog.dismiss();
    }

}
