/*
 * Close button handler that finishes the subject selection page.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

/**
 * 学科选择页面关闭监听
 * 
 */
class SelectSubjectCloseListener implements View.OnClickListener {
	
	final ActivitySelectSubject activity;
	
	SelectSubjectCloseListener(ActivitySelectSubject a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
