/*
 * Watches incoming SMS broadcasts for the login activity and fills its password field with a code
 * taken from the message body. onReceive ignores other actions and turns the broadcast's PDUs into
 * SmsMessage objects with getMessagesFromIntent. It logs each sender and timestamp, then writes
 * the six characters after a full-width colon into passwordEdit when they are digits.
 */
package com.lorvador.bemyteacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

class SmsReceiver2 extends BroadcastReceiver{
	
	final ActivityLogin activity;

	SmsReceiver2(ActivityLogin activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED"))
        {
                SmsMessage[] messages = getMessagesFromIntent(intent);
                for (SmsMessage message : messages)
                {
                    Log.i("SMSReceiver", message.getOriginatingAddress() + " : "
                            + message.getDisplayOriginatingAddress()
                            + " : " + message.getTimestampMillis());
                    
                    // 这里分析短信内容..            
                    String str = message.getDisplayMessageBody();    
                    // 验证码为全角冒号后的6个字符
                    if (str != null && str.indexOf("：") >= 0 && str.indexOf("：") + 7 <= str.length()) {
                    // Takes the six characters after the first full-width colon: for "验证码：123456"
                    // the colon is at 3, giving substring(4, 10). A message without a colon is
                    // skipped.
                    String codes = str.substring(str.indexOf("：") + 1, str.indexOf("：") + 7);
                    // Only a six-character slice that ActivityLogin.isDigits accepts is used; each
                    // message in the broadcast is tried in order, so the last accepted one is what
                    // stays in the field.
                    if (ActivityLogin.isDigits(codes)) {
                    	activity.passwordEdit.setText(codes);
					}                    
                    }
                }
       }    
	}
	
	public final SmsMessage[] getMessagesFromIntent(Intent intent)  
    {  
        // The pdus extra holds one byte array per PDU; each is cast and passed to
        // SmsMessage.createFromPdu, giving one SmsMessage per PDU in the same order.
        Object[] messages = (Object[]) intent.getSerializableExtra("pdus");  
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
