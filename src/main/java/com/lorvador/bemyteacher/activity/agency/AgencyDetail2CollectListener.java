/*
 * Collect button handler. It passes the collect view's current collected state to the detail
 * page's collect method, which decides what to do with it.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

/**
 * 收藏
 * 
 */
class AgencyDetail2CollectListener implements View.OnClickListener {
	
	final ActivityAgencyDetail2 detail;
	
	AgencyDetail2CollectListener(ActivityAgencyDetail2 ad) {
		this.detail = ad;
	}

	@Override
	public void onClick(View v) {
		detail.collect(detail.collectView.isCollected());
	}
	
}
