/*
 * Shows the password field's clear button, activity.passwordDeleteView, while the edited text is
 * non-empty and hides it once the text is empty, rechecking after every edit.
 */
package com.lorvador.bemyteacher.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 密码编辑栏监听器
class PasswordTextWatcher implements TextWatcher {

	final ActivityLogin activity;

	PasswordTextWatcher(ActivityLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {						
		// INVISIBLE keeps the button's space, so the layout does not shift as the button appears
		// and disappears.
		if (s.length() > 0) {			
			activity.passwordDeleteView.setVisibility(View.VISIBLE);
		} else {
			activity.passwordDeleteView.setVisibility(View.INVISIBLE);
		}		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {		
	}

}
