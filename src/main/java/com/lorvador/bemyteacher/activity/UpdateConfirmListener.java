/*
 * Confirm button of an update dialog: it closes the dialog, starts the update with the activity's
 * updateContent and the application context, and reports an "update" event to Baidu StatService.
 */
package com.lorvador.bemyteacher.activity;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.common.util.CommonUtils;

class UpdateConfirmListener implements DialogInterface.OnClickListener{
    final BaseActivity activity;

    UpdateConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CommonUtils.startUpdate(activity.updateContent, activity.getApplicationContext());
        StatService.onEvent(activity, "update", "自更新", 1);
    }
}
