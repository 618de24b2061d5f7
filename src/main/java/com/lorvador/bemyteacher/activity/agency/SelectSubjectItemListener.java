/*
 * Handles a tap on a subject list entry. The row's tag becomes the subject, its looked-up code
 * becomes subjectNum, and the teacher list opens.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AdapterView;

import com.lorvador.bemyteacher.common.util.CommonUtils;

/**
 * 学科列表项点击处理
 * 
 */
class SelectSubjectItemListener implements AdapterView.OnItemClickListener {
	
	final ActivitySelectSubject activity;
	
	SelectSubjectItemListener(ActivitySelectSubject a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.subject = (String) view.getTag();
		// subjectNum is only overwritten when the lookup returns something non-empty; otherwise
		// the earlier value is kept.
		if (!CommonUtils.isEmpty(activity.tutorTypeUtils.getCodeOrTypeByContent(activity.subject))) {
			activity.subjectNum = activity.tutorTypeUtils.getCodeOrTypeByContent(activity.subject);
		}
		activity.startTeacherList();
	}
	
}
