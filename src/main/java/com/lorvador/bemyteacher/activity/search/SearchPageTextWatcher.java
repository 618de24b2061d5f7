package com.lorvador.bemyteacher.activity.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the delete button of the search box while it holds text, and hides it when it is empty.
 */
class SearchPageTextWatcher implements TextWatcher {
	
	
	final ActivitySearchPage page;
	
	SearchPageTextWatcher( ActivitySearchPage page ) {
		
		this.page = page;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		if( s.length() > 0 ) {
			page.deleteButton.setVisibility( View.VISIBLE );
		} else {
			page.deleteButton.setVisibility( View.GONE );
		}
	}
}
