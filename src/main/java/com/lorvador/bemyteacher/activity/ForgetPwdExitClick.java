/*
 * Dismisses the given dialog and then finishes the forget-password activity; both objects are
 * fixed when the listener is built.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class ForgetPwdExitClick implements View.OnClickListener {
	final ActivityForgetPwd pwd;
	final MyDialog dialog;
	ForgetPwdExitClick(ActivityForgetPwd forgetPwd,MyDialog myDialog) {
		pwd = forgetPwd;
		dialog = myDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		pwd.finish();
	}
}
