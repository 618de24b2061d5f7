/*
 * Shows the verification-code clear button only while that field has text, judged by the final
 * length in afterTextChanged.
 */
package com.lorvador.bemyteacher.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwdCodeWatcher implements TextWatcher{
    final ActivityForgetPwd activity;

    ForgetPwdCodeWatcher(ActivityForgetPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.clearVerifyBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does
            // not shift when the button hides.
            activity.clearVerifyBtn.setVisibility(View.INVISIBLE);
        }
    }
}
