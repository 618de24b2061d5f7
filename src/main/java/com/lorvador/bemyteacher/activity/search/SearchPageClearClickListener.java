/*
 * Click handler that empties the search page's searchEdit field by setting its text to an empty
 * string.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;

class SearchPageClearClickListener implements View.OnClickListener {
	
	
	final ActivitySearchPage page;
	
	SearchPageClearClickListener( ActivitySearchPage page ) {
		
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		
		page.searchEdit.setText( "" );
	}
}
