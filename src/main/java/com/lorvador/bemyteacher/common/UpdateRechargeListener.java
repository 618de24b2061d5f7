/*
 * Later button of a normal update dialog: it closes the dialog and posts an IntValueHolder holding
 * 200 on the default EventBus, so startup goes on without updating.
 */
package com.lorvador.bemyteacher.common;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.startup.IntValueHolder;

/**
 * 普通更新对话框的“稍后更新”：不更新，启动流程继续（与不需要更新时一样发出完成事件）
 */
class UpdateRechargeListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateRechargeListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        IntValueHolder done = new IntValueHolder();
        done.setValue(200);
        EventBus.getDefault().post(done);
    }
}
