/*
 * Finishes the given activity whether it is triggered as a dialog cancel listener, a dialog click
 * listener or a plain Runnable; each entry point calls run.
 */
package com.lorvador.bemyteacher.common.scan.decode;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Simple listener that finishes the given activity.
 */
public final class FinishListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, Runnable {

    private final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        run();
    }

    /**
     * finish() runs on the calling thread; from InactivityTimer that is the executor's thread.
     */
    public void run() {
        activity.finish();
    }

}
