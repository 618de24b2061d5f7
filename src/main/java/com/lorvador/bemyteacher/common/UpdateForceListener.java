/*
 * Cancel button of the download dialog: it marks the update manager cancelled, closes the dialog,
 * then ends the screen for a forced update or posts a done event so startup goes on.
 */
package com.lorvador.bemyteacher.common;

import android.app.Activity;
import android.content.DialogInterface;

import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.startup.IntValueHolder;

/**
 * 下载对话框的“取消更新”：停止下载；强制更新时关闭当前界面，普通更新时启动流程继续
 */
class UpdateForceListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateForceListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.cancelled = true;
        dialog.dismiss();
        // updateType 2 marks a forced update; comparing from Long.valueOf(2L) keeps a null
        // updateType from throwing and treats it as a normal update.
        if (Long.valueOf(2L).equals(manager.updateType)) {
            if (manager.context instanceof Activity) {
                ((Activity) manager.context).finish();
            }
        } else {
            IntValueHolder done = new IntValueHolder();
            // 200 is the same done value the normal update's later button posts.
            done.setValue(200);
            EventBus.getDefault().post(done);
        }
    }
}
