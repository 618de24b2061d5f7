/*
 * Shows the account field's clear button, activity.userDeleteView, while the edited text is
 * non-empty and hides it once the text is empty, rechecking after every edit.
 */
package com.lorvador.bemyteacher.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 帐号编辑栏监听器
class AccountTextWatcher implements TextWatcher {

	final ActivityLogin activity;

	AccountTextWatcher(ActivityLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {						
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as it
		// toggles.
		if (s.length() > 0) {
			activity.userDeleteView.setVisibility(View.VISIBLE);
			
		} else {
			activity.userDeleteView.setVisibility(View.INVISIBLE);
		}		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {				
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {		
	}

}
