/*
 * Item click listener for the agency list. It keeps a reference to the list activity, and its
 * onItemClick body is empty.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;
import android.widget.AdapterView;

class AgencyListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAgencyList agencyList;
    
    AgencyListItemClickListener(ActivityAgencyList agencyList) {
        this.agencyList = agencyList;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
