/*
 * Update button: closes the prompt first, then asks the update manager to show the download
 * dialog.
 */
package com.lorvador.bemyteacher.common;

import android.content.DialogInterface;

/**
 * 更新对话框的“更新”：开始下载新版本
 */
class UpdateRetryListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateRetryListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.showDownloadDialog();
    }
}
