/*
 * Item click listener for the teaching track list. It keeps the activity reference, and its
 * onItemClick body is empty.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;
import android.widget.AdapterView;

class TeachDailyListItemClickListener implements AdapterView.OnItemClickListener {
    final PActivityTeachDailyList teachDailyList;
    
    TeachDailyListItemClickListener(PActivityTeachDailyList teachDailyList) {
        this.teachDailyList = teachDailyList;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
