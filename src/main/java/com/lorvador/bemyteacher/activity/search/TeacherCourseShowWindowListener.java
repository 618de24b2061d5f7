/*
 * Click handler that passes the clicked view straight to the teacher-course activity's showWindow
 * method.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;

class TeacherCourseShowWindowListener implements View.OnClickListener {
	
	
	final ActivitySearchTeacherCouse couse;
	
	TeacherCourseShowWindowListener( ActivitySearchTeacherCouse couse ) {
		
		this.couse = couse;
	}

	@Override
	public void onClick(View v) {
		
		couse.showWindow( v );
	}
}
