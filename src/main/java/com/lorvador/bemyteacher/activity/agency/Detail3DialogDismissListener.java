/*
 * Click handler that only dismisses its dialog; the third detail page remains showing.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框
 * 
 */
class Detail3DialogDismissListener implements View.OnClickListener {
	
	final ActivityActivityDetail3 activity;
	
	final MyDialog dialog;
	
	Detail3DialogDismissListener(ActivityActivityDetail3 ad, MyDialog md) {
		this.activity = ad;
		this.dialog = md;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
