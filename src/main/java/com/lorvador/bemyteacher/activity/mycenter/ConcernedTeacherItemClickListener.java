/*
 * Item click listener for the followed teacher list. It holds the activity, and its onItemClick
 * body is empty.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;
import android.widget.AdapterView;

class ConcernedTeacherItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityConcernedTeacher concernedTeacher;
    
    ConcernedTeacherItemClickListener(ActivityConcernedTeacher concernedTeacher) {
        this.concernedTeacher = concernedTeacher;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
