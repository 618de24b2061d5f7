/*
 * Item-click listener that IndexFragment installs on the recommended list; a tap on a row leads to
 * no action here.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final IndexFragment home;

    ListItemClickListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0,
                            View view, int index, long arg3) {
    }
}
