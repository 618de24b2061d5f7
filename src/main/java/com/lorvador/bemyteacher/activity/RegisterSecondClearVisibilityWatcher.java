/*
 * TextWatcher that keeps clearPasswordButton visible only while the watched field has text.
 */
package com.lorvador.bemyteacher.activity;

import android.text.Editable;
import android.view.View;
import android.text.TextWatcher;

class RegisterSecondClearVisibilityWatcher implements TextWatcher {
	final ActivityRegister register;

	RegisterSecondClearVisibilityWatcher(ActivityRegister activityRegister) {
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
		// View.INVISIBLE still keeps the button's layout space.
		if (s.length() > 0) {
			// Example: removing the only character leaves length 0 and hides the button; typing
			// one makes it visible again.
			register.clearPasswordButton.setVisibility(View.VISIBLE);
		} else {
			register.clearPasswordButton.setVisibility(View.INVISIBLE);
		}
	}
}
