/*
 * Item-click listener that holds the teacher-course activity it serves; onItemClick does nothing
 * with the clicked row.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;
import android.widget.AdapterView;

class TeacherCourseItemListener implements AdapterView.OnItemClickListener {
	
	
	final ActivitySearchTeacherCouse couse;
	
	TeacherCourseItemListener( ActivitySearchTeacherCouse couse ) {
		
		this.couse = couse;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			                long id) {
		
	}
}
