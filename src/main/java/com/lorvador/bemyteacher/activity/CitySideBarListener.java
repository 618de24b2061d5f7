/*
 * Scrolls the city list to the first entry for the side-bar letter being touched, looking it up by
 * the string's first character only.
 */
package com.lorvador.bemyteacher.activity;

import com.lorvador.bemyteacher.view.table.SideBar;

class CitySideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final ActivitySelectCity activity;

    CitySideBarListener(ActivitySelectCity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = activity.cityAdapter.getPositionForSection(s.charAt(0));
        // -1 means no entry has that letter, so the list stays where it is.
        if(position != -1){
            activity.cityList.setSelection(position);
        }
    }
}
