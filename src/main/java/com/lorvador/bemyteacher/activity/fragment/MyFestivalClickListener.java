/*
 * Opens the teaching log list on click, started through the owning fragment.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityMyFestivalListShow;

/**
 * Description :点击教学日志布局监听
 */
class MyFestivalClickListener implements View.OnClickListener{
    final MineFragment fragment;

    MyFestivalClickListener(MineFragment mfragment){
        fragment=mfragment;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ActivityMyFestivalListShow.class);
        // Passes true under the key "flage"; any reader of this extra has to use that exact
        // spelling.
        intent.putExtra("flage",true);
        fragment.startActivity(intent);
    }
}
