/*
 * Receives row taps from the single-list evaluation screen. The handler takes no action, so
 * tapping a row does nothing.
 */
package com.lorvador.bemyteacher.activity.info;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityEvaluationList activity;

    ListItemClickListener(ActivityEvaluationList a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
    }
}
