/*
 * Click handler for a dialog button on ActivityTProductDetail3: it starts ActivityPersonalInfo
 * from that activity and then dismisses the dialog it was built with.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class OnCommitClickListener implements View.OnClickListener{
    final ActivityTProductDetail3 activity;
    final MyDialog dialog;

    OnCommitClickListener(ActivityTProductDetail3 activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity,
                ActivityPersonalInfo.class));
        // The dismiss comes after startActivity, so the dialog closes even though the new screen
        // is already on its way.
        dialog.dismiss();
    }
}
