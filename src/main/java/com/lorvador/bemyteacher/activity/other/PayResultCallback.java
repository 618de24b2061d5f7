/*
 * Handles the Alipay result: the progress dialog always closes, and only on success is the order's
 * trade number posted on the EventBus and the payment page finished.
 */
package com.lorvador.bemyteacher.activity.other;

import com.lorvador.bemyteacher.common.alipay.AlipayUtils;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.StringHolder;

class PayResultCallback implements AlipayUtils.PayCallback
{
	final ActivityPayMethod activity;
	
	PayResultCallback(ActivityPayMethod a)
	{
		activity = a;
	}
	
	@Override
	public void onResult(boolean isSuccess)
	{
		activity.progressDialog.dismiss();
		if (isSuccess)
		{
			StringHolder h = new StringHolder();
			// Types 1 to 3 read courseDetails, agencyCourseOrder or activityOrder; any other type
			// posts a holder with no string set.
			switch (activity.type)
			{
			case 1:
				h.setString(activity.courseDetails.getOut_trade_no());
				break;
			case 2:
				h.setString(activity.agencyCourseOrder.getOut_trade_no());
				break;
			case 3:
				h.setString(activity.activityOrder.getOut_trade_no());
				break;
			}
			EventBus.getDefault().post(h);
			activity.finish();
		}
	}
}
