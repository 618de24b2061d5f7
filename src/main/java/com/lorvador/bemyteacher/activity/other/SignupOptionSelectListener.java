/*
 * Applies a grade chosen in the sign-up popup: it stores the grade's position as gradeIndex and
 * sets the grade on the entry at courseIndex, which SignupPopupOpenListener sets.
 */
package com.lorvador.bemyteacher.activity.other;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;
import com.lorvador.bemyteacher.view.usesimplify.SignupInfoView;

class SignupOptionSelectListener implements SingleSelectPopupWindow.OnSingleSelectListener
{
	final ActivitySignup activity;

	SignupOptionSelectListener(ActivitySignup a)
	{
		activity = a;
	}

	@Override
	public void onSingleSelected(String option)
	{
		if (CommonUtils.isEmpty(option))
			return;
		
		// An option not found in grades keeps the old gradeIndex, and with duplicates the last
		// match wins.
		for (int i = 0; i < activity.grades.length; ++i)
			if (option.equals(activity.grades[i]))
				activity.gradeIndex = i;
				
		// 设置年级
		SignupInfoView info = activity.signupViews.get(activity.courseIndex);
		info.setGrade(option);
	}
}
