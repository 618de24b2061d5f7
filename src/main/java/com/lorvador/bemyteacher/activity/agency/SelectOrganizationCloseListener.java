/*
 * Close button handler that finishes the organization selection page and returns to the page below
 * it.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

/**
 * 机构选择页面关闭监听
 * 
 */
class SelectOrganizationCloseListener implements View.OnClickListener {
	
	final ActivitySelectOrganization activity;
	
	SelectOrganizationCloseListener(ActivitySelectOrganization a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
