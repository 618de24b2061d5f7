/*
 * On click, clears the registration screen's verifyEdit field by setting its text to the empty
 * string.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RegisterClearSmsCodeClick implements View.OnClickListener {
	final ActivityRegister register;

	RegisterClearSmsCodeClick(ActivityRegister activityRegister) {
		register = activityRegister;
	}

	@Override
	public void onClick(View v) {
		register.verifyEdit.setText("");
	}
}
