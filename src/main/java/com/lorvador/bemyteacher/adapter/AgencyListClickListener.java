/*
 * Opens the course introduction for a clicked agency row. The position comes from the arrow2 tag
 * that AgencyListAdapter2.getView sets. The course id is read from the adapter's list at that
 * index, so that bean's course id must not be null.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.hzganggangparents.R;

class AgencyListClickListener implements View.OnClickListener {
    final AgencyListAdapter2 owner;

    AgencyListClickListener(AgencyListAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Integer index = (Integer) v.getTag(R.id.arrow2);
        Intent intent = new Intent(owner.context, ActivityCourseIntroduction.class);
        intent.putExtra("courseid", owner.agencies.get(index).getCourse_id().longValue());
        owner.context.startActivity(intent);
    }
}
