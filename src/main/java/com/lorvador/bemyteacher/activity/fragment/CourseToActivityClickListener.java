/*
 * On click, starts FragmentCourseToActivity through the owning MineFragment, building the intent
 * from the fragment's context field, which initData sets before the listener is attached.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

/**
 * Description :点击个人中心布局，跳转到FragmentCourseToActivity
 */
class CourseToActivityClickListener implements View.OnClickListener{
    final MineFragment fragment;

    CourseToActivityClickListener(MineFragment mfragment){
        fragment=mfragment;
    }


    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, FragmentCourseToActivity.class));
    }
}
