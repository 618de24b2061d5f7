/*
 * After each edit of the watched text, shows the given SignupInfoView's delete button when the
 * text is non-empty and hides it when it is empty.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 姓名有内容时显示清空按钮，没有时隐藏
 */
class NameTextWatcher implements TextWatcher {
	final SignupInfoView infoView;

	NameTextWatcher(SignupInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			infoView.deleteButton.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the hidden button takes up no room in the layout.
			infoView.deleteButton.setVisibility(View.GONE);
		}
	}
}
