/*
 * Click listener that finishes the feedback activity it was built with whenever its view is
 * tapped.
 */
package com.lorvador.bemyteacher.activity.setup;

import android.view.View;

class FeedBackFinishListener implements android.view.View.OnClickListener {

	final ActivityFeedBack feedBackActivity;

	FeedBackFinishListener(ActivityFeedBack feedBackActivity) {
		super();
		this.feedBackActivity = feedBackActivity;
	}

	@Override
	public void onClick(View v) {
		feedBackActivity.finish();
	}

}
