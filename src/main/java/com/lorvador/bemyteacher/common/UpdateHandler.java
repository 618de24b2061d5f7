/*
 * Relays download messages onto the main thread: a progress message moves the bar to the manager's
 * current progress, and the finished message starts the install.
 */
package com.lorvador.bemyteacher.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 下载线程的消息：1 更新进度条，2 下载完成后安装
 */
class UpdateHandler extends Handler {
    final UpdateManager manager;

    UpdateHandler(UpdateManager manager) {
        // Bound to the main looper so the view and install calls run on the UI thread whichever
        // thread creates the handler.
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case UpdateManager.MSG_PROGRESS:
            // The bar may not exist yet; then that progress step is skipped.
            if (manager.progressBar != null) {
                manager.progressBar.setProgress(manager.downloadProgress);
            }
            break;
        case UpdateManager.MSG_FINISHED:
            manager.installApk();
            break;
        }
    }
}
