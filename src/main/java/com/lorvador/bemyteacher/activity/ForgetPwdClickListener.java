/*
 * On click, starts ActivityForgetPwd from the login activity with an explicit Intent; the login
 * screen is not finished, so it stays on the back stack.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

// 忘记密码
class ForgetPwdClickListener implements View.OnClickListener {

	final ActivityLogin activity;

	ForgetPwdClickListener(ActivityLogin activity){
		this.activity = activity;
	}
				
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ActivityForgetPwd.class);		
		activity.startActivity(intent);
		
	}

}
