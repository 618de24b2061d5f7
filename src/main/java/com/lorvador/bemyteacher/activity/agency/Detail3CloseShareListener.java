/*
 * Closes the third detail page's share popup when its close control is tapped.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

/**
 * 关闭分享栏
 * 
 */
class Detail3CloseShareListener implements View.OnClickListener {
	
	final ActivityActivityDetail3 activity;
	
	Detail3CloseShareListener(ActivityActivityDetail3 ad) {
		this.activity = ad;
	}

	@Override
	public void onClick(View v) {
		activity.sharePopup.dismiss();
	}
	
}
