/*
 * Recolors every button in genderRadios whenever the gender group's selection changes: the checked
 * button turns black and every other one turns grey.
 */
package com.lorvador.bemyteacher.activity;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RemarkRadioColorListener implements RadioGroup.OnCheckedChangeListener{
    final ActivityRemarkFilter filter;

    RemarkRadioColorListener(ActivityRemarkFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button is looked up again by id rather than taken from the array; for example, with
        // three buttons and the second checked, the buttons at indices 0 and 2 turn grey.
        for (int i = 0; i < filter.genderRadios.length; i++) {
            if (filter.genderRadios[i].getId() == checkedId) {
                RadioButton rb = (RadioButton) filter.findViewById(checkedId);
                rb.setTextColor(Color.parseColor("#000000"));
            } else {
                RadioButton rb = (RadioButton) filter
                        .findViewById(filter.genderRadios[i].getId());
                rb.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
