/*
 * Handles a pick in the dropdown of ActivitySearchAgencyCourse. It dismisses the window and clears
 * the dropdownWindow field on every pick. Only position 0 opens ActivitySearchTeacherCouse,
 * passing the current searchKeys as "keys".
 */
package com.lorvador.bemyteacher.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	
	
	final ActivitySearchAgencyCourse activity;
	
	DropdownItemClickListener( ActivitySearchAgencyCourse activity ) {
		
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			                long id) {
		
		activity.dropdownWindow.dismiss();
		activity.dropdownWindow = null;
		
		if( position == 0 ) {
			Intent intent = new Intent( activity, ActivitySearchTeacherCouse.class );
			intent.putExtra( "keys" , activity.searchKeys );
			activity.startActivity( intent );
		}
	}
}
