/*
 * Click handler that closes its dialog and nothing else; the third detail page stays open.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框
 * 
 */
class Detail3DialogCloseListener implements View.OnClickListener {
	
	final ActivityActivityDetail3 activity;
	
	final MyDialog dialog;
	
	Detail3DialogCloseListener(ActivityActivityDetail3 aa, MyDialog md) {
		this.activity = aa;
		this.dialog = md;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
