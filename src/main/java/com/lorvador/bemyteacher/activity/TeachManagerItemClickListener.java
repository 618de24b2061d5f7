/*
 * Item-click listener for ActivityTeachManager whose handler is empty, so tapping a row has no
 * effect.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;
import android.widget.AdapterView;

class TeachManagerItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityTeachManager activity;

    TeachManagerItemClickListener(ActivityTeachManager activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
