/*
 * Click handler whose only effect is to call the search page's clearHistory method.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;

class SearchPageLoadClickListener implements View.OnClickListener {
	
	
	final ActivitySearchPage page;
	
	SearchPageLoadClickListener( ActivitySearchPage page ) {
		
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		
		page.clearHistory();
	}
}
