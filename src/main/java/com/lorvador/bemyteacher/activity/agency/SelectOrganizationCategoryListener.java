/*
 * Handles a tap on an organization category radio button. It leaves that button as the only
 * checked one, loads the category's entries into the list and saves the choice. For the "其他"
 * category it skips the list and opens the course page directly.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.RadioButton;

import com.lorvador.bemyteacher.common.util.CommonUtils;

/**
 * 机构选择页面机构种类选择监听
 * 
 */
class SelectOrganizationCategoryListener implements View.OnClickListener {
	
	final ActivitySelectOrganization activity;
	
	SelectOrganizationCategoryListener(ActivitySelectOrganization a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		// Every other button is unchecked by hand, so exactly one stays checked; v is then cast,
		// so it must be a RadioButton.
		for (RadioButton cb : activity.radioButtons) {
			if (!cb.equals(v)) {
				cb.setChecked(false);
			}
		}
		((RadioButton) v).setChecked(true);
		
		activity.updateButtonStyles(activity.radioButtons);
		
		activity.organizations.clear();
		activity.subjectGroup = (String) v.getTag();
		
		//填充学科列表
		String[] subjects = activity.tutorTypeUtils.getContentsOfSecondaryType(activity.subjectGroup);
		// If the category has no entries, the adapter keeps its previous items, although notify
		// still runs.
		if (!CommonUtils.isEmpty(subjects) && subjects.length > 0) {
			activity.organizationAdapter.setItems(CommonUtils.toList(subjects));
		}
		activity.organizationAdapter.notifyDataSetChanged();
		
		CommonUtils.savePreference(activity.context, "organization_category", activity.subjectGroup);
		
		// For "其他", the group itself becomes the subject. subjectNum is replaced only when a code
		// is found; otherwise it keeps its earlier value.
		if ("其他".equals(activity.subjectGroup)) {
			activity.subject = activity.subjectGroup;
			if (!CommonUtils.isEmpty(activity.tutorTypeUtils.getSecondaryCodeOrType(activity.subject))) {
				activity.subjectNum = activity.tutorTypeUtils.getSecondaryCodeOrType(activity.subject);
			}
			activity.startCourseActivity();
		}
	}
	
}
