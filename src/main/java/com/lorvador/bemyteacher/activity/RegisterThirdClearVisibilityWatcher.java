package com.lorvador.bemyteacher.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Toggles clearVerifyButton as the watched text changes.
 */
class RegisterThirdClearVisibilityWatcher implements TextWatcher {
	final ActivityRegister register;

	RegisterThirdClearVisibilityWatcher(ActivityRegister activityRegister) {
		register = activityRegister;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 0 is View.VISIBLE. 4 is View.INVISIBLE, which still keeps the button's layout space.
		if (s.length() > 0) {
			register.clearVerifyButton.setVisibility(0);
		} else {
			register.clearVerifyButton.setVisibility(4);
		}
	}
}
