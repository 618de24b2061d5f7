/*
 * Click handler for one row of an address list: it ticks that row's checkbox, then posts a
 * LocationQuery whose page number is the row position on the default EventBus.
 */
package com.lorvador.bemyteacher.view;

import android.view.View;

import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationQuery;

class AddressCheckListener implements View.OnClickListener {
	final int position;
	final AddressRemarkView remarkView;

	AddressCheckListener(AddressRemarkView view, int position) {
		remarkView = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		remarkView.checkBox.setChecked(true);
		LocationQuery query = new LocationQuery();
		query.setPageNo(position);
		EventBus.getDefault().post(query);
	}
}
