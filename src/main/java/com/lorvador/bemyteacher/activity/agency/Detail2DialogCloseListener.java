/*
 * Dismisses only its dialog and leaves the second detail page open, unlike the handler that also
 * finishes the page.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框
 * 
 */
class Detail2DialogCloseListener implements View.OnClickListener {
	
	final ActivityActivityDetail2 activity;
	
	final MyDialog dialog;
	
	Detail2DialogCloseListener(ActivityActivityDetail2 ad, MyDialog md) {
		this.activity = ad;
		this.dialog = md;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
