/*
 * Opens the course introduction for a clicked concerned-course row. The course id is taken from
 * the Long tag that ConcernedCourseAdapter.getView stores under album_list_view_img.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.hzganggangparents.R;

class ConcernedCourseClickListener implements View.OnClickListener {

    final ConcernedCourseAdapter owner;

    ConcernedCourseClickListener(ConcernedCourseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Long courseid = (Long) view.getTag(R.id.album_list_view_img);

        Intent intentCD = new Intent(owner.context,ActivityCourseIntroduction.class);
        intentCD.putExtra("courseid", courseid);
        owner.context.startActivity(intentCD);
    }
}
