/*
 * Acts on the OK button of the dialog opened by ConfirmSubmitClickListener. It closes the dialog
 * and the filter screen, then posts a KeyValuePair built from the tags of the checked gender and
 * contact radio buttons.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.event.KeyValuePair;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class ConfirmDialogOkListener implements View.OnClickListener {
    final ConfirmSubmitClickListener parent;
    final MyDialog dialog;

    ConfirmDialogOkListener(ConfirmSubmitClickListener parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        parent.filter.finish();

        KeyValuePair pair = new KeyValuePair();
        // The views are still reachable after finish(), because finish only schedules the
        // activity's teardown.
        String gender = (String) (parent.filter.findViewById(parent.filter.genderGroup.getCheckedRadioButtonId()))
                .getTag();
        String isConnect = (String) (parent.filter.findViewById(parent.filter.connectGroup.getCheckedRadioButtonId()))
                .getTag();
        // The gender tag goes in the key and the contact tag in the value, so subscribers must
        // read them in that order.
        pair.setKey(gender);
        pair.setValue(isConnect);
        EventBus.getDefault().post(pair);
    }
}
