/*
 * Any message delivered here, whatever its content, saves the advert key and then jumps to the
 * main screen, in that order.
 */
package com.lorvador.bemyteacher.activity.start;

import android.os.Handler;
import android.os.Message;

class AdvertHandler extends Handler {
    final ActivityAdvert advertActivity;
    AdvertHandler(ActivityAdvert advertActivity) {
        this.advertActivity = advertActivity;
    }
    @Override
    public void handleMessage(Message msg){
        advertActivity.saveAdvertKey();
        advertActivity.jumpToMain();
    }
}
