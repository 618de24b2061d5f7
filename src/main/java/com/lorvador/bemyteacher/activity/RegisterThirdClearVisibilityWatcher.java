/*
 * TextWatcher that shows clearVerifyButton while the watched field has text and hides it when the
 * field is empty.
 */
package com.lorvador.bemyteacher.activity;

import android.text.Editable;
import android.view.View;
import android.text.TextWatcher;

class RegisterThirdClearVisibilityWatcher implements TextWatcher {
	final ActivityRegister register;

	RegisterThirdClearVisibilityWatcher(ActivityRegister activityRegister) {
		register = activityRegister;
	}

	/**
	 * Visibility depends only on the text after the edit, so the two earlier callbacks are empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// View.INVISIBLE still keeps the button's layout space.
		if (s.length() > 0) {
			// Example: pasting a code makes the length positive and shows the button; clearing the
			// field hides it.
			register.clearVerifyButton.setVisibility(View.VISIBLE);
		} else {
			register.clearVerifyButton.setVisibility(View.INVISIBLE);
		}
	}
}
