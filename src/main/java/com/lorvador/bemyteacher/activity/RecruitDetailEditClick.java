/*
 * Opens ActivityRecruitmentAlert to edit the current recruitment. The intent carries the release
 * id and the loaded detail's grade, description, subject, sex, teaching method and address as
 * extras.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

class RecruitDetailEditClick implements View.OnClickListener {
	final ActivityRecruitmentDetail detail;

	RecruitDetailEditClick(ActivityRecruitmentDetail recruitmentDetail) {
		detail = recruitmentDetail;
	}

	@Override
	public void onClick(View arg0) {
		// 点击的编辑按钮
		// 弹出编辑招聘的界面
		Intent editreleaseintent = new Intent(detail.context,
				ActivityRecruitmentAlert.class);
		// The release id travels with the prefilled fields so the alert screen gets the same
		// recruitment's identity.
		editreleaseintent.putExtra("releaseid", detail.releaseId);
		// Values are read from jobOfferDetail at click time, so they match whatever detail was
		// last loaded into the activity.
		editreleaseintent.putExtra("grade",
				detail.jobOfferDetail.getGrade());
		editreleaseintent.putExtra("brief",
				detail.jobOfferDetail.getDescription());
		editreleaseintent.putExtra("subject",
				detail.jobOfferDetail.getTeachingsubject());
		editreleaseintent.putExtra("sex", detail.jobOfferDetail.getSex());
		editreleaseintent.putExtra("way",
				detail.jobOfferDetail.getTeachingmethod());
		editreleaseintent.putExtra("address",
				detail.jobOfferDetail.getTeach_address());
		detail.startActivity(editreleaseintent);

	}
}
