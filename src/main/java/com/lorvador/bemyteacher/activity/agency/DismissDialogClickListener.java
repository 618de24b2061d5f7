/*
 * Click handler that closes the share popup of the ActivityActivityDetail it was constructed with.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final ActivityActivityDetail activity;
	
	DismissDialogClickListener(ActivityActivityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.sharePopup.dismiss();
	}
}
