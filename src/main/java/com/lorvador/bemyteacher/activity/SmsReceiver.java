/*
 * Broadcast receiver for ActivityForgetPwd that fills the verification-code field from incoming
 * SMS. It builds SmsMessage objects from the "pdus" extra and takes the six characters after the
 * first full-width colon "：" in each body. Those characters go into verifyEdit only when
 * ActivityForgetPwd.isNumeric accepts them.
 */
package com.lorvador.bemyteacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

class SmsReceiver  extends BroadcastReceiver{
    final ActivityForgetPwd activity;

    SmsReceiver(ActivityForgetPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                "android.provider.Telephony.SMS_RECEIVED")) {
            SmsMessage[] messages = getSmsMessages(intent);
            for (SmsMessage message : messages) {
                String txt = message.getDisplayMessageBody();
                // 内容不足以截取验证码时跳过
                if (txt.indexOf("：") < 0 || txt.indexOf("：") + 7 > txt.length()) {
                    continue;
                }
                String substring = txt.substring(txt.indexOf("：") + 1,
                        txt.indexOf("：") + 7);
                // With several messages, each accepted code overwrites the field, so the last one
                // wins.
                if (ActivityForgetPwd.isNumeric(substring)) {
                    activity.verifyEdit.setText(substring);
                }
            }
        }
    }
    /**
     * 把得到的数据封装成SmsMessage[] 形式
     *
     * @param intent
     * @return
     */
    public final SmsMessage[] getSmsMessages(Intent intent) {
        // Each PDU is copied into a byte array in two passes, then parsed with
        // SmsMessage.createFromPdu, giving one message per PDU.
        Object messages[] = (Object[]) intent.getSerializableExtra("pdus");
        byte[][] pduObjs = new byte[messages.length][];

        for (int i = 0; i < messages.length; i++) {
            pduObjs[i] = (byte[]) messages[i];
        }
        byte[][] pdus = new byte[pduObjs.length][];
        int pduCount = pdus.length;
        SmsMessage[] msgs = new SmsMessage[pduCount];
        for (int i = 0; i < pduCount; i++) {
            pdus[i] = pduObjs[i];
            msgs[i] = SmsMessage.createFromPdu(pdus[i]);
        }
        return msgs;
    }
}
