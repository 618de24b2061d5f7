/*
 * Item-click listener for the evaluation list of ActivityTProductEvaluationList; its handler is
 * empty, so a tap on a row does nothing.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;
import android.widget.AdapterView;

class EvaluationItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityTProductEvaluationList activity;

    EvaluationItemClickListener(ActivityTProductEvaluationList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
