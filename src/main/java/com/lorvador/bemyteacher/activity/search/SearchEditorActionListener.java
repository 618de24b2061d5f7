/*
 * Starts the search page's doSearch when the keyboard's search action fires; any other editor
 * action is ignored.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	
	final ActivitySearchPage page;
	
	SearchEditorActionListener( ActivitySearchPage page ) {
		
		this.page = page;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		if( actionId == EditorInfo.IME_ACTION_SEARCH ) {
			page.doSearch();
		}
		
		// Returning false marks the action as unhandled, so the TextView's default handling still
		// runs.
		return false;
	}
}
