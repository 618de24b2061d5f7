/*
 * Dismisses the dialog, then opens the phone dialer with a fixed number already filled in.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框并打开拨号页面
 * 
 */
class Detail3CallListener implements View.OnClickListener {
	
	final ActivityActivityDetail3 activity;
	
	final MyDialog dialog;
	
	Detail3CallListener(ActivityActivityDetail3 aa, MyDialog md) {
		this.activity = aa;
		this.dialog = md;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_DIAL only fills the number into the dialer; the user still places the call, so no
		// call permission is involved.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
        activity.startActivity(intent);
	}
	
}
