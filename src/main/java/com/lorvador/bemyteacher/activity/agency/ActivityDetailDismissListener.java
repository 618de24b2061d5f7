/*
 * Closes a dialog and then the detail page behind it, serving as the click handler of a MyDialog
 * button.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 关闭对话框并关闭当前页面
 * 
 */
class ActivityDetailDismissListener implements View.OnClickListener {
	
	final ActivityActivityDetail activity;
	
	final MyDialog dialog;
	
	ActivityDetailDismissListener(ActivityActivityDetail aa, MyDialog md) {
		this.activity = aa;
		this.dialog = md;
	}

	@Override
	public void onClick(View v) {
		// The dialog goes first, then the page, so one tap removes both.
		dialog.dismiss();
		activity.finish();
	}
	
}
