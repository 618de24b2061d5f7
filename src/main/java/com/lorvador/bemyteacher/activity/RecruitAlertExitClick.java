/*
 * On click, posts a new PlainModel event on the default EventBus, then dismisses the dialog and
 * finishes the recruitment alert activity.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.event.PlainModel;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class RecruitAlertExitClick implements View.OnClickListener {
	final MyDialog dialog;
	final ActivityRecruitmentAlert alert;

	RecruitAlertExitClick(ActivityRecruitmentAlert recruitmentAlert,
			MyDialog myDialog) {
		alert = recruitmentAlert;
		dialog = myDialog;
	}

	@Override
	public void onClick(View arg0) {

		PlainModel plainRecord = new PlainModel();
		// The event is posted before the dialog and activity close, so subscribers hear of the
		// exit while this screen still exists.
		EventBus.getDefault().post(plainRecord);
		dialog.dismiss();
		alert.finish();
	}
}
