/*
 * Watches the evaluation comment box and warns with a toast when the comment grows too long.
 */
package com.lorvador.bemyteacher.activity.other;

import android.text.Editable;
import android.text.TextWatcher;

class EvaluationLengthWatcher implements TextWatcher
{
	final ActivityEvaluation2 activity;
	
	EvaluationLengthWatcher(ActivityEvaluation2 a)
	{
		activity = a;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		int len = activity.commentEditText.getText().toString().trim().length();
		// A trimmed length of 50 or more shows the toast on every edit, and the text itself is not
		// shortened.
		if (len >= 50)
			activity.dataCenter.showToast(activity.context, "字数太多了，请别再输入啦~");
	}
}
