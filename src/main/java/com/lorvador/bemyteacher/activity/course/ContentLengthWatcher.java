/*
 * After each edit of the activity's commentEdit, trims its text and shows a toast through
 * dataCenter once it is 50 characters or longer.
 */
package com.lorvador.bemyteacher.activity.course;

import android.text.Editable;
import android.text.TextWatcher;

class ContentLengthWatcher implements TextWatcher {

    final ActivityPartentAppraisal activity;

	ContentLengthWatcher(ActivityPartentAppraisal activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String content = activity.commentEdit.getText().toString().trim();
		// Nothing is cut or blocked, so each further edit past the limit shows the toast again.
		if(content.length() >= 50){
			activity.dataCenter.showToast(activity.context, "请别再输入啦~");
		}
	}

}
