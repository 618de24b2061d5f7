/*
 * Asks for confirmation before the remark filter is submitted: a click opens the activity's custom
 * dialog and gives its OK button to ConfirmDialogOkListener, which does the actual submit.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class ConfirmSubmitClickListener implements View.OnClickListener {
    final ActivityRemarkFilter filter;

    ConfirmSubmitClickListener(ActivityRemarkFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        MyDialog dialog = filter.showCustomDialog("确认提交！", "确定", "取消");
        dialog.setSubmitListener(new ConfirmDialogOkListener(this,dialog));
    }
}
