/*
 * Item click handler for the teacher list; it holds the list page so that handling can reach the
 * page's fields.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AdapterView;

/**
 * 老师列表项目点击处理
 * 
 */
class TeacherListItemListener implements AdapterView.OnItemClickListener {
	
	final ActivityTeacherList activity;
	
	TeacherListItemListener(ActivityTeacherList tl) {
		this.activity = tl;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
}
