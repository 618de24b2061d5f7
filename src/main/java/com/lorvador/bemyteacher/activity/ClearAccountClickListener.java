/*
 * On click, empties the login activity's password field, passwordEdit; despite the class name,
 * userEdit is left as it is.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

// 清空密码
class ClearAccountClickListener implements View.OnClickListener {

	final ActivityLogin activity;

	ClearAccountClickListener(ActivityLogin activity){
		this.activity = activity;
	}
				
	@Override
	public void onClick(View v) {
		activity.passwordEdit.setText("");
	}

}
