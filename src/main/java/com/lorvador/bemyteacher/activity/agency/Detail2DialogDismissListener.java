/*
 * Click handler that closes its dialog and nothing else; the second detail page stays on screen.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框
 * 
 */
class Detail2DialogDismissListener implements View.OnClickListener {
	
	final ActivityActivityDetail2 activity;
	
	final MyDialog dialog;
	
	Detail2DialogDismissListener(ActivityActivityDetail2 ad, MyDialog md) {
		this.activity = ad;
		this.dialog = md;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
