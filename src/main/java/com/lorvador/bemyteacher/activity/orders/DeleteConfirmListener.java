/*
 * Submit handler for the delete dialog. It calls requestDeleteOrder with the host's out trade
 * number when that is non-null, and always dismisses resultDialog.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {

	final DeleteOrderClickListener activity;
	
	DeleteConfirmListener(DeleteOrderClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.activity.courseDetails.getOut_trade_no() != null) {
			activity.activity.dataSession.requestDeleteOrder(activity.activity.courseDetails.getOut_trade_no());
		}
		
		activity.activity.resultDialog.dismiss();
	}

}
