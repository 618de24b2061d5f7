/*
 * Dismisses the dialog, then opens the phone dialer with the number given at construction.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框并用给定号码打开拨号页面
 * 
 */
class Detail3DialPhoneListener implements View.OnClickListener {
	
	final ActivityActivityDetail3 activity;
	
	final MyDialog dialog;
	
	final String phoneNumber;
	
	Detail3DialPhoneListener(ActivityActivityDetail3 aa, MyDialog md, String phoneNumber) {
		this.activity = aa;
		this.dialog = md;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The number is appended to "tel:" exactly as given. ACTION_DIAL only fills it into the
		// dialer and does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
	}
	
}
