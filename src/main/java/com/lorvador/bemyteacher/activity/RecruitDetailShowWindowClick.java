/*
 * Forwards each click to the detail activity's showWindow, passing the clicked view along.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RecruitDetailShowWindowClick implements View.OnClickListener {
	final ActivityRecruitmentDetail detail;

	RecruitDetailShowWindowClick(ActivityRecruitmentDetail recruitmentDetail) {
		detail = recruitmentDetail;
	}

	@Override
	public void onClick(View arg0) {
		detail.showWindow(arg0);
	}
}
