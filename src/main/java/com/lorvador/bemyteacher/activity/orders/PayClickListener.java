/*
 * Opens the payment-method screen for the loaded course, passing type 1 and the course-details
 * bean as extras, the same intent ActivityBookingSuccess.pay builds. Without course details the
 * click is ignored.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.other.ActivityPayMethod;

class PayClickListener implements View.OnClickListener {

    final ActivityCourseDetail courseDetail;

    PayClickListener(ActivityCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void onClick(View v) {
        if (courseDetail.courseDetails != null) {
            Intent pay = new Intent(courseDetail, ActivityPayMethod.class);
            pay.putExtra("type", 1);
            pay.putExtra("bean", courseDetail.courseDetails);
            courseDetail.startActivity(pay);
        }
    }

}
