/*
 * Opens the agency course sign-up screen on click. Unlike the listeners that start screens from
 * the fragment's context field, it builds the intent from getActivity() and starts it through the
 * fragment itself.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityBookAgencyCourse;

/**
 * Description :点击‘报名机构课程’监听
 */
class BookAgencyCourseClickListener implements View.OnClickListener{
    final MineFragment fragment;

    BookAgencyCourseClickListener(MineFragment mfragment){
        fragment=mfragment;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ActivityBookAgencyCourse.class);
        fragment.startActivity(intent);
    }
}
