/*
 * Colors the two contact radio buttons on ActivityRemarkFilter so that the checked one shows in
 * black and the other in grey.
 */
package com.lorvador.bemyteacher.activity;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.hzganggangparents.R;

class RemarkFilterToggleListener implements RadioGroup.OnCheckedChangeListener{
    final ActivityRemarkFilter filter;

    RemarkFilterToggleListener(ActivityRemarkFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.have_connect) {
            filter.haveConnectRadio
                    .setTextColor(Color.parseColor("#000000"));
            filter.haveNoConnectRadio.setTextColor(Color
                    .parseColor("#999999"));
        } else {
            filter.haveConnectRadio.setTextColor(Color
                    .parseColor("#999999"));
            filter.haveNoConnectRadio.setTextColor(Color
                    .parseColor("#000000"));
        }

    }
}
