/*
 * Handles a teacher row's unsubscribe button: it starts the row's removal and, when the host is
 * ActivityConcernedTeacher, asks the host and the comet manager to cancel following that tutor.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityConcernedTeacher;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

class UnsubscribeClickListener implements View.OnClickListener {

    final TeacherListAdapter adapter;

    UnsubscribeClickListener(TeacherListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.address_arrow);
        // The bounds check skips a position tag that is past the end of the list. The bean is
        // removed only when the collapse ends, so getTeacher(position) below still returns the
        // teacher whose button was pressed.
        if (position < adapter.teachers.size()) {
            adapter.removeItem(v, position);
            if (adapter.context instanceof ActivityConcernedTeacher) {
                ((ActivityConcernedTeacher) adapter.context).unfollowTeacher(adapter.getTeacher(position).getTutorid());
                DataCener.getInstance().getCometManager().requestCancelCollection(adapter.getTeacher(position).getTutorid(), "0", null);
            }
        }
    }
}
