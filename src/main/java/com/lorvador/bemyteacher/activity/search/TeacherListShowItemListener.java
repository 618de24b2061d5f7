/*
 * Item-click listener that holds the teacher-list activity; onItemClick does nothing with the
 * clicked row or its position.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;
import android.widget.AdapterView;

class TeacherListShowItemListener implements AdapterView.OnItemClickListener {
	
	
	final ActivitySearchTeacherListShow show;
	
	TeacherListShowItemListener( ActivitySearchTeacherListShow show ) {
		
		this.show = show;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			                long id) {
		
	}
}
