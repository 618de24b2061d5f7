/*
 * Handles a filter change on the single-list screen: it stores the option as filterType, empties
 * the shown lists and restarts paging.
 */
package com.lorvador.bemyteacher.activity.info;

import com.lorvador.bemyteacher.view.usesimplify.EvaluationSwitch;

class EvaluationTypeListener implements EvaluationSwitch.OnOptionSelectedListener {

    final	ActivityEvaluationList	activity;

    EvaluationTypeListener(ActivityEvaluationList a){
        activity = a;
    }

    @Override
    public void onOptionSelected(int options) {
        activity.filterType = options;
        activity.agencyAppraisalList.clear();
        activity.agencyEvaluateList.clear();
        activity.teacherAppraisalList.clear();
        activity.adapter.notifyDataSetChanged();
        // Setting lastId to 0 makes the next response count as a first page, so the handler clears
        // the list before adding.
        activity.lastId = 0l;
        activity.loadEvaluations();
    }
}
