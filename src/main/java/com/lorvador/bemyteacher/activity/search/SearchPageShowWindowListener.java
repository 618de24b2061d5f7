/*
 * Click handler that passes the clicked view straight to the search page's showWindow method.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;

class SearchPageShowWindowListener implements View.OnClickListener {
	
	
	final ActivitySearchPage page;
	
	SearchPageShowWindowListener( ActivitySearchPage page ) {
		
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		
		page.showWindow( v );
	}
}
