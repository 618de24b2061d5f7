/*
 * Does the same steps as the detail exit listener: it posts a PlainRecord, dismisses the dialog,
 * then finishes the recruitment detail activity.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.event.PlainRecord;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class RecruitDetailExitConfirmClick implements View.OnClickListener {
	final ActivityRecruitmentDetail detail;
	final MyDialog dialog;

	RecruitDetailExitConfirmClick(
			ActivityRecruitmentDetail recruitmentDetail, MyDialog myDialog) {
		detail = recruitmentDetail;
		dialog = myDialog;
	}

	@Override
	public void onClick(View v) {
		PlainRecord plainRecord = new PlainRecord();
		// Subscribers to PlainRecord receive this event before the detail activity finishes.
		EventBus.getDefault().post(plainRecord);
		dialog.dismiss();
		detail.finish();
	}
}
