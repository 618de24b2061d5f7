/*
 * On click, opens ActivityRegister from the login screen; the explicit Intent is built with
 * activity.context rather than the activity, unlike ForgetPwdClickListener.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

// 注册
class RegisterClickListener implements View.OnClickListener {

	final ActivityLogin activity;

	RegisterClickListener(ActivityLogin activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(activity.context, ActivityRegister.class);
		activity.startActivity(intent);
	}

}
