/*
 * Dismisses the given MyBigDialog on click and does nothing else.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyBigDialog;

class RegisterDialogDismissClick implements View.OnClickListener {
	final MyBigDialog dialog;
	final ActivityRegister register;

	RegisterDialogDismissClick(ActivityRegister activityRegister,
			MyBigDialog myBigDialog) {
		register = activityRegister;
		dialog = myBigDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
