/*
 * Handles a pick in the teacher-course dropdown. The window is dismissed and its field nulled on
 * every pick. Only position 1 leads elsewhere: it opens ActivitySearchAgencyCourse with the
 * current searchKeys as the "keys" extra.
 */
package com.lorvador.bemyteacher.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeacherCourseDialogItemListener implements AdapterView.OnItemClickListener {
	
	
	final ActivitySearchTeacherCouse couse;
	
	TeacherCourseDialogItemListener( ActivitySearchTeacherCouse couse ) {
		
		this.couse = couse;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			                long id) {
		
		couse.dropdownWindow.dismiss();
		couse.dropdownWindow = null;
		
		 // Position 0 or any other index only closes the window, and the user stays on this page.
		 if( 1 == position ) {
			Intent intent = new Intent( couse, ActivitySearchAgencyCourse.class );
			intent.putExtra( "keys" , couse.searchKeys );
			couse.startActivity( intent );
		}
	}
}
