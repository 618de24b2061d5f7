/*
 * Click handler on ActivitySignup that cancels the given dialog, which also fires any cancel
 * listener on it, then finishes the page.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class SignupCancelListener implements View.OnClickListener
{
	final ActivitySignup activity;
	final MyDialog         dialog;
	
	SignupCancelListener(ActivitySignup a, MyDialog d)
	{
		activity = a;
		dialog   = d;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.cancel();
		activity.finish();
	}
}
