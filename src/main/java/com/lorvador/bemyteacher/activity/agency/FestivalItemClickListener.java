/*
 * Row-click listener for ActivityFestivalListShow. Its onItemClick body is empty, so selecting a
 * row triggers nothing.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AdapterView;

class FestivalItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityFestivalListShow activity;
	
	FestivalItemClickListener(ActivityFestivalListShow activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
	}
}
