/*
 * Opens or closes the dropdown through toggle; show() attaches it to the mask panel.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.view.View;

class TeacherCloseClickListener implements View.OnClickListener {
	final TopConditionTeacherList list;

	TeacherCloseClickListener(TopConditionTeacherList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.toggle();
	}
}
