/*
 * On click, clears the registration screen's passwordEdit field by setting its text to the empty
 * string.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RegisterClearPhoneClick implements View.OnClickListener {
	final ActivityRegister register;

	RegisterClearPhoneClick(ActivityRegister activityRegister) {
		register = activityRegister;
	}

	@Override
	public void onClick(View v) {
		register.passwordEdit.setText("");
	}
}
