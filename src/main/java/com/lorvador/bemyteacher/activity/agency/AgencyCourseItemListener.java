/*
 * Item click handler for the course list; it holds the course page so that handling can reach the
 * page's fields.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AdapterView;

/**
 * 课程列表项目点击处理
 * 
 */
class AgencyCourseItemListener implements AdapterView.OnItemClickListener {
	
	final ActivityAgencyCourse course;
	
	AgencyCourseItemListener(ActivityAgencyCourse c) {
		this.course = c;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
}
