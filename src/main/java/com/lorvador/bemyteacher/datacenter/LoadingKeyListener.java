/*
 * Makes the back key on a dialog dismiss that dialog and finish the activity held as context,
 * consuming the key; other keys are left unhandled.
 */
package com.lorvador.bemyteacher.datacenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingKeyListener implements DialogInterface.OnKeyListener {

    private final DataCener dataCener;
    private final Context context;

    LoadingKeyListener(DataCener dataCener, Context context) {
        this.dataCener = dataCener;
        this.context = context;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Context must be an Activity, or the cast below throws.
            dialog.dismiss();
            ((Activity) context).finish();
            result = true;
        }
        // False lets the dialog's default key handling run.
        return result;
    }
}
