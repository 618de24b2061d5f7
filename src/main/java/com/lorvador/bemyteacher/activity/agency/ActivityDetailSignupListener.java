/*
 * Handles the signup button by showing a confirmation dialog and attaching the confirm handler, so
 * nothing is sent until the user confirms.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 活动详情页面报名按钮监听，先弹出确认对话框
 * 
 */
class ActivityDetailSignupListener implements View.OnClickListener {
	
	final ActivityActivityDetail activity;
	
	ActivityDetailSignupListener(ActivityActivityDetail a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		MyDialog dialogView = activity.showCustomDialog("确认报名？", "报名", "下次再说");
        // Passing this lets the confirm handler reach the page through the activity field.
        dialogView.setSubmitListener(new ActivityDetailSignupConfirmListener(this, dialogView));
	}
	
}
