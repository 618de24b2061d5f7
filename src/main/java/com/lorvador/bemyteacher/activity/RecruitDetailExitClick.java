/*
 * Posts a PlainRecord event on the default EventBus, then dismisses the dialog and finishes the
 * recruitment detail activity, in that order.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.event.PlainRecord;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class RecruitDetailExitClick implements View.OnClickListener {
	final ActivityRecruitmentDetail detail;
	final MyDialog dialog;

	RecruitDetailExitClick(ActivityRecruitmentDetail recruitmentDetail,
			MyDialog myDialog) {
		detail = recruitmentDetail;
		dialog = myDialog;
	}

	@Override
	public void onClick(View arg0) {
		PlainRecord plainRecord = new PlainRecord();
		// Posting first lets subscribers react while the detail screen is still alive.
		EventBus.getDefault().post(plainRecord);
		dialog.dismiss();
		detail.finish();
	}
}
