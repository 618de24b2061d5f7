/*
 * Later button of a forced update dialog: it closes the dialog and, when the update manager's
 * context is an Activity, finishes that screen.
 */
package com.lorvador.bemyteacher.common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 强制更新对话框的“稍后更新”：不更新就不能使用，关闭当前界面
 */
class UpdateActivityListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateActivityListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A non-Activity context can't be finished, so then only the dialog closes.
        if (manager.context instanceof Activity) {
            ((Activity) manager.context).finish();
        }
    }
}
