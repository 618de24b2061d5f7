/*
 * Dialog button listener for the feedback screen: every click dismisses the dialog, and when built
 * with action 1 it also finishes the feedback activity.
 */
package com.lorvador.bemyteacher.activity.setup;

import android.content.DialogInterface;

class FeedBackDialogListener implements DialogInterface.OnClickListener {

	final ActivityFeedBack feedBackActivity;
	final int action;

	FeedBackDialogListener(ActivityFeedBack feedBackActivity, int action) {
		super();
		this.feedBackActivity = feedBackActivity;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭对话框
		dialog.dismiss();

		// Any action other than 1 only closes the dialog and leaves the screen open.
		if (1 == action) {
			feedBackActivity.finish();
		}
	}

}
