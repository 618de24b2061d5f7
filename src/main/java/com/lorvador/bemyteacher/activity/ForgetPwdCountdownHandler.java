/*
 * Updates the forgot-password verification button on each message, showing the seconds left from
 * the activity's countdown field and re-enabling the button once that count reaches zero.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Handler;
import android.os.Message;

import com.hzganggangparents.R;

class ForgetPwdCountdownHandler extends Handler {
    final ActivityForgetPwd activity;

    ForgetPwdCountdownHandler(ActivityForgetPwd activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored, and the countdown is never decremented here.
        if (msg.what == 4659) {
            String second = String.valueOf(activity.countdown);
            activity.getVerifyBtn.setText(second + "秒后重发");
            // At zero or below, codeSent is cleared and fromUser picks the restored label.
            if (activity.countdown <= 0) {
                activity.codeSent = false;
                if (!activity.fromUser) {
                    activity.getVerifyBtn.setText("重新发送");
                } else {
                    activity.getVerifyBtn.setText("获取验证码");
                }
                activity.getVerifyBtn.setEnabled(true);
                activity.getVerifyBtn.setBackgroundResource(R.drawable.big_yellow_radius);
            }
        }
    }
    
}
