package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * Sends the registration after the user confirms in the dialog.
 */
class RegisterSubmitClick implements View.OnClickListener {
	final ActivityRegister register;
	final MyDialog dialog;

	RegisterSubmitClick(ActivityRegister activityRegister, MyDialog myDialog) {
		register = activityRegister;
		dialog = myDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The progress dialog is shown before the request starts, so it covers the whole wait.
		register.progressDialog.show();
		// The user id is read from preferences at click time, so a value saved after the screen
		// opened is still used.
		String uuid = CommonUtils.readPreference(register.registerContext,
				"userid");
		register.dataCenter.prepareRequest();
		register.dataCenter.requestRegister("ActivityRegister",
				register.password, uuid);
	}
}
