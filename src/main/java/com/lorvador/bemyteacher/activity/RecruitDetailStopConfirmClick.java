/*
 * Confirm action of the stop-recruitment dialog: it asks dataSession to end the recruitment with
 * the detail's releaseId, then dismisses the dialog.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class RecruitDetailStopConfirmClick implements View.OnClickListener {
	final MyDialog dialog;
	final RecruitDetailStopClick stopClick;

	RecruitDetailStopConfirmClick(
			RecruitDetailStopClick recruitDetailStopClick, MyDialog myDialog) {
		stopClick = recruitDetailStopClick;
		dialog = myDialog;
	}

	@Override
	public void onClick(View v) {
		// The detail activity is reached through the stop click listener's detail field, so that
		// listener must outlive the dialog.
		stopClick.detail.dataSession
				.requestEndReleaseRecruitment(stopClick.detail.releaseId);
		dialog.dismiss();
	}
}
