/*
 * Item click listener for the festival activity list. It holds the list activity, and its
 * onItemClick body is empty.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;
import android.widget.AdapterView;

class FestivalListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityMyFestivalListShow festivalList;
    
    FestivalListItemClickListener(ActivityMyFestivalListShow festivalList) {
        this.festivalList = festivalList;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
