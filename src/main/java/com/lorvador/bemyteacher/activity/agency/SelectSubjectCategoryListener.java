/*
 * Handles a tap on a tutor category radio button. It leaves that button as the only checked one,
 * fills the subject list with the category's entries and saves the category. Unlike the
 * organization selection, it never opens another page.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.RadioButton;

import com.lorvador.bemyteacher.common.util.CommonUtils;

/**
 * 学科选择页面类别选择监听
 * 
 */
class SelectSubjectCategoryListener implements View.OnClickListener {
	
	final ActivitySelectSubject activity;
	
	SelectSubjectCategoryListener(ActivitySelectSubject a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		for (RadioButton cb : activity.radioButtons) {
			if (!cb.equals(v)) {
				cb.setChecked(false);
			}
		}
		((RadioButton) v).setChecked(true);
		
		activity.updateButtonStyles(activity.radioButtons);
		
		activity.subjects.clear();
		// The tag string serves both as tutorCategory and as subjectGroup.
		activity.tutorCategory = (String) v.getTag();
		activity.subjectGroup = activity.tutorCategory;
		
		//填充学科列表
		String[] subjects = activity.tutorTypeUtils.getContentsByCodeOrType(activity.tutorCategory);
		// If the category has no entries, the adapter keeps its old items, but it is still
		// redrawn.
		if (!CommonUtils.isEmpty(subjects) && subjects.length > 0) {
			activity.subjectAdapter.setItems(CommonUtils.toList(subjects));
		}
		activity.subjectAdapter.notifyDataSetChanged();
		
		CommonUtils.savePreference(activity.context, "tutor_category", activity.tutorCategory);
	}
	
}
