/*
 * Item click listener for the teaching diary list. It holds the activity, and its onItemClick body
 * is empty.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;
import android.widget.AdapterView;

class TeachManageItemClickListener implements AdapterView.OnItemClickListener {
    final PActivityTeachManage teachManage;
    
    TeachManageItemClickListener(PActivityTeachManage teachManage) {
        this.teachManage = teachManage;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
