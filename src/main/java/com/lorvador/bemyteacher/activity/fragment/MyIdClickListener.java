/*
 * Opens the personal ID screen, passing along the ID that MineFragment last wrote into its myId
 * text view.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.qrcode.ActivityMyId;

/**
 * Description :点击‘我的ID’监听
 */
class MyIdClickListener implements View.OnClickListener{
    final MineFragment fragment;

    MyIdClickListener(MineFragment mfragment){
        fragment=mfragment;
    }

    @Override
    public void onClick(View v) {

        // The text view is the only source of the ID here; updateUserInfo fills it with the user
        // ID or an empty string.
        String myIdStr=fragment.myId.getText().toString();

        // With empty text the click does nothing and no screen opens.
        if(myIdStr!=null &&!"".equals(myIdStr)){
            Intent intent = new Intent(fragment.getActivity(), ActivityMyId.class);
            intent.putExtra("id",myIdStr);
            fragment.startActivity(intent);
        }

    }
}
