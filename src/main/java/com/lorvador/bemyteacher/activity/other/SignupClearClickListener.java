/*
 * Clear buttons for the sign-up form: the clicked view's id picks the field to empty,
 * detail_delete2 the name and detail_delete the phone, and other ids do nothing.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.View;

import com.hzganggangparents.R;

class SignupClearClickListener implements View.OnClickListener
{
	final ActivitySignup activity;
	
	SignupClearClickListener(ActivitySignup a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.detail_delete2:
			activity.nameInput.setText("");
			break;
		case R.id.detail_delete:
			activity.telInput.setText("");
			break;
		}
	}
}
