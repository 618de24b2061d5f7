/*
 * Handles a tap on an organization list entry. The entry's tag becomes the subject, its looked-up
 * code becomes subjectNum, and the course page opens.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AdapterView;

import com.lorvador.bemyteacher.common.util.CommonUtils;

/**
 * 机构选择页面学科选择监听
 * 
 */
class SelectOrganizationItemListener implements AdapterView.OnItemClickListener {
	
	final ActivitySelectOrganization activity;
	
	SelectOrganizationItemListener(ActivitySelectOrganization a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The subject comes from the view's tag, not from position, so each row must carry its
		// text as tag.
		activity.subject = (String) view.getTag();
		// An empty lookup leaves subjectNum unchanged.
		if (!CommonUtils.isEmpty(activity.tutorTypeUtils.getSecondaryCodeOrType(activity.subject))) {
			activity.subjectNum = activity.tutorTypeUtils.getSecondaryCodeOrType(activity.subject);
		}
		activity.startCourseActivity();
	}
	
}
