/*
 * Opens the evaluation list screen for the current course, passing its id and the whole course
 * bean; both are read from the adapter at click time, so a rebound course is used.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.info.ActivityEvaluationList;

class EvaluationClickListener implements View.OnClickListener {

    final CourseIntroductionAdapter adapter;

    EvaluationClickListener(CourseIntroductionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ActivityEvaluationList.class);
        intent.putExtra("courseid", adapter.courseBean.getCourse_id());
        intent.putExtra("agencycoursebean", adapter.courseBean);
        adapter.context.startActivity(intent);
    }
}
