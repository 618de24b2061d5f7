/*
 * Asks the owning adapter's data center to cancel one course signup, passing the course id and the
 * row position captured when the row was bound. A new instance is made on each bind, so each
 * button carries its own course and position.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

class CancelSignupClickListener implements View.OnClickListener {
    final ConcernedCourseAdapter owner;
    final ParentsViewAgencyListBean course;
    final int position;

    CancelSignupClickListener(ConcernedCourseAdapter owner, ParentsViewAgencyListBean course, int position) {
        this.owner = owner;
        this.course = course;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.dataCenterInfo.requestCancelAgencyCourseSignUp(course.getCourse_id(), position);
    }
}
