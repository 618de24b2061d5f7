/*
 * Opens the evaluation list when the agency's evaluation row is clicked. It passes the agency bean
 * and, under the key courseid, the agency's eduorg id. The context and bean are read from the
 * owning adapter on each click.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.info.ActivityEvaluationList;

class AgencyEvaluationClickListener implements View.OnClickListener {
    final AgencyDetailAdapter2 owner;

    AgencyEvaluationClickListener(AgencyDetailAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intentCD = new Intent(owner.context, ActivityEvaluationList.class);
        intentCD.putExtra("agency", owner.agency_detail);
        intentCD.putExtra("courseid", owner.agency_detail.getEduorg_id());
        owner.context.startActivity(intentCD);
    }
}
