/*
 * On click, empties the login activity's account field, userEdit, the same field
 * LoginClickListener checks for a phone number.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

// 清空手机号码
class ClearPhoneClickListener2 implements View.OnClickListener {

	final ActivityLogin activity;

	ClearPhoneClickListener2(ActivityLogin activity){
		this.activity = activity;
	}
				
	@Override
	public void onClick(View v) {
		activity.userEdit.setText("");		
	}

}
