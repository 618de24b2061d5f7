/*
 * Submit handler for the signup confirmation dialog. It closes the dialog, then reaches the detail
 * page through the signup listener that opened it and asks that page to request participants.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 活动详情页面确认报名监听
 * 
 */
class ActivityDetailSignupConfirmListener implements View.OnClickListener {
	
	final ActivityDetailSignupListener parent;
	
	final MyDialog dialog;
	
	ActivityDetailSignupConfirmListener(ActivityDetailSignupListener asl, MyDialog dg) {
		this.parent = asl;
		this.dialog = dg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.requestParticipants();
	}
	
}
