/*
 * Opens the teacher detail screen for a tapped row.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.hzganggangparents.R;

class TeacherItemClickListener implements View.OnClickListener {

    final TeacherListAdapter adapter;

    TeacherItemClickListener(TeacherListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // getView stores the tutor id under this tag key as a Long; it is passed to
        // ActivityTProductDetail3 as the "tutorid" extra.
        Long teacherId = (Long) v.getTag(R.id.activity_partaddress);
        Intent intent = new Intent(adapter.context, ActivityTProductDetail3.class);
        intent.putExtra("tutorid", teacherId);
        adapter.context.startActivity(intent);
    }
}
