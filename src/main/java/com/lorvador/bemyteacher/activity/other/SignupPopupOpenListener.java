/*
 * Opens the grade popup at the bottom of the screen with the grade list, preselecting the last
 * chosen gradeIndex.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.Gravity;
import android.view.View;

class SignupPopupOpenListener implements View.OnClickListener
{
	final ActivitySignup activity;
	
	SignupPopupOpenListener(ActivitySignup a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		// The tag must be an Integer; it tells the selection listener which sign-up entry to
		// update.
		activity.courseIndex = (Integer) v.getTag();
		activity.gradePopup.showAtLocation(activity.parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		activity.gradePopup.setItems(activity.grades);
		activity.gradePopup.setSelectedIndex(activity.gradeIndex);
	}
}
