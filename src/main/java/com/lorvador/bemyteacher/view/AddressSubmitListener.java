/*
 * Submit handler for an address screen. It stores the trimmed typed text in the shared
 * AddressRemarkView's remark field and posts that text as a LocationQuery keyword on the default
 * EventBus. It then finishes the list activity.
 */
package com.lorvador.bemyteacher.view;

import android.view.View;

import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationQuery;

class AddressSubmitListener implements View.OnClickListener {
	final AddressRemarkView remarkView;

	AddressSubmitListener(AddressRemarkView view) {
		remarkView = view;
	}

	@Override
	public void onClick(View v) {
		remarkView.remark = remarkView.addressText.getText()
				.toString().trim();
		LocationQuery query = new LocationQuery();
		query.setKeyword(remarkView.remark);
		EventBus.getDefault().post(query);
		remarkView.addressListActivity.finish();
	}
}
