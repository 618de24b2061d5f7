/*
 * Opens the common address list screen when its view is clicked, starting it through the owning
 * MineFragment's context, which initData sets before this listener is attached.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityAddressList;

/**
 * Description :点击‘常用地址’监听
 */
class AddressListClickListener implements View.OnClickListener{
    final MineFragment fragment;

    AddressListClickListener(MineFragment mfragment){
        fragment=mfragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context,ActivityAddressList.class);
        fragment.context.startActivity(intent);
    }
}
