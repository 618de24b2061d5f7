/*
 * When a dropdown row is picked, shows the matching typeNames entry in spinnerText and then
 * dismisses and releases the dropdown window.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;
import android.widget.AdapterView;

class SearchPageHotWordItemListener implements AdapterView.OnItemClickListener {
	
	
	final ActivitySearchPage page;
	
	SearchPageHotWordItemListener( ActivitySearchPage page ) {
		
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			                int position, long id) {
		
		// position indexes typeNames directly, so the dropdown rows must be in the same order as
		// that list.
		page.spinnerText.setText( page.typeNames.get( position ) );
		
		page.dropdownWindow.dismiss();
		page.dropdownWindow = null;
	}
}
