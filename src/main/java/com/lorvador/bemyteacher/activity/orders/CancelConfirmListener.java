/*
 * Submit handler for the cancel dialog. Through the CancelOrderClickListener it reaches the host,
 * requests requestDeleteTradeOrder when the out trade number is non-null, and always dismisses
 * resultDialog.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class CancelConfirmListener implements View.OnClickListener {

	final CancelOrderClickListener activity;
	
	CancelConfirmListener(CancelOrderClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.activity.courseDetails.getOut_trade_no() != null) {
			activity.activity.dataSession.requestDeleteTradeOrder(activity.activity.courseDetails.getOut_trade_no());
		}
		
		activity.activity.resultDialog.dismiss();
	}

}
