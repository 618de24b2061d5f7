/*
 * Opens the settings page on click, started from the owning MineFragment's context field rather
 * than through the fragment, so it relies on initData having run first.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.setup.ActivitySetUpPage;

/**
 * Description :点击‘设置’监听
 */
class SetUpClickListener implements View.OnClickListener{
    final MineFragment fragment;

    SetUpClickListener(MineFragment mfragment){
        fragment=mfragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context,ActivitySetUpPage.class);
        fragment.context.startActivity(intent);
    }
}
