/*
 * On click, clears the registration screen's phoneEdit field by setting its text to the empty
 * string.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RegisterClearNameClick implements View.OnClickListener {
	final ActivityRegister register;

	RegisterClearNameClick(ActivityRegister activityRegister) {
		register = activityRegister;
	}

	@Override
	public void onClick(View v) {
		register.phoneEdit.setText("");
	}
}
