/*
 * When the registration success dialog is confirmed, this dismisses it and shows the progress
 * dialog. It then calls init on the data center and sends a chat event that carries the entered
 * password and the stored user id.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * Logs in with the new account after the user confirms the registration success dialog.
 */
class RegisterSuccessDialogClick implements View.OnClickListener {
	final ActivityRegister register;
	final MyDialog dialog;

	RegisterSuccessDialogClick(ActivityRegister activityRegister, MyDialog myDialog) {
		register = activityRegister;
		dialog = myDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		register.progressDialog.show();
		// The id is read from the "userid" preference, so registration must have saved it before
		// this dialog is confirmed.
		String uuid = CommonUtils.getPreference(register.context,
				"userid");
		// Nothing here hides the progress dialog; the reply to the chat event must do that.
		register.dataCenter.init();
		register.dataCenter.sendChatEvent("ActivityRegister",
				register.password, uuid);
	}
}
