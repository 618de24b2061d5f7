/*
 * Button handler that opens ActivityReleaseRecruit from the FragmentCourseToActivity it was built
 * with. That object serves as the Intent context, and no extras are attached.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityReleaseRecruit;

class ReleaseRecruitClickListener2 implements View.OnClickListener {
    final FragmentCourseToActivity activity;

    ReleaseRecruitClickListener2(FragmentCourseToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent mIntent = new Intent(activity, ActivityReleaseRecruit.class);
        activity.startActivity(mIntent);
    }
}
