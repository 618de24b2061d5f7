/*
 * Shows deleteButtonBottom while the watched field holds any text and hides it when the field is
 * empty, so the clear button appears only when there is something to clear.
 */
package com.lorvador.bemyteacher.activity.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SignupPasswordWatcher implements TextWatcher
{
	final ActivitySignup activity;
	
	SignupPasswordWatcher(ActivitySignup a)
	{
		activity = a;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		// GONE, unlike INVISIBLE, also frees the button's layout space.
		if (s.length() > 0)
			activity.deleteButtonBottom.setVisibility(View.VISIBLE);
		else
			activity.deleteButtonBottom.setVisibility(View.GONE);
	}
}
