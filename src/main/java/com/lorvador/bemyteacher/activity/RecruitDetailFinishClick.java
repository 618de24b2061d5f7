/*
 * On click, asks the detail activity's dataSession to request the recruitment again for the
 * activity's current releaseId; nothing else is done here.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RecruitDetailFinishClick implements View.OnClickListener {
	final ActivityRecruitmentDetail detail;

	RecruitDetailFinishClick(ActivityRecruitmentDetail recruitmentDetail) {
		detail = recruitmentDetail;
	}

	@Override
	public void onClick(View arg0) {
		detail.dataSession.requestAgainRecruitment(detail.releaseId);
	}
}
