package com.lorvador.bemyteacher.activity.start;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler{
    final ActivitySplash splashActivity;
    SplashHandler(ActivitySplash act){
        splashActivity = act;
    }
    @Override
    public void handleMessage(Message msg) {
        // These literals must equal the msg* constants in ActivitySplash. 1003 routes the same way
        // as 1000, and unknown codes fall through to the base handler.
        switch (msg.what){
            case 1000: /*进入城市选择*/
                splashActivity.resolveCity();
                break;
            case 1001:/*进入引导页*/
                splashActivity.gotoGuide();
                break;
            case 1002:
                //更新版本后进入
                splashActivity.gotoVersionGuide();
                break;
            case 1003:
                splashActivity.resolveCity();
                break;
            case 1004:/* 进入广告页 */
                splashActivity.gotoAdvert();
                break;
        }
        super.handleMessage(msg);
    }
}
