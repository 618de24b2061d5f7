/*
 * Click handler for a dialog shown by MainActivityParent. It starts ActivityLogin from that
 * activity and then dismisses the dialog it was given.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class ReloginClickListener implements View.OnClickListener{
    final MainActivityParent parent;
    final MyDialog dialog;

    ReloginClickListener(MainActivityParent parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.startActivity(new Intent(parent, ActivityLogin.class));
        dialog.dismiss();
    }
}
