/*
 * Item click listener for the agency search list; it keeps the screen it was built with.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;
import android.widget.AdapterView;

class AgencyItemClickListener implements AdapterView.OnItemClickListener {
	
	
	/**
	 * Never read by onItemClick.
	 */
	final ActivitySearchAgencyListShow activity;
	
	AgencyItemClickListener( ActivitySearchAgencyListShow activity ) {
		
		this.activity = activity;
	}
	
	/**
	 * Taps on agency list rows have no effect.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			                long id) {
		
	}
}
