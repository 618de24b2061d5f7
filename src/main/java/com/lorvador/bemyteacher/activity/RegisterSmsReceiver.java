/*
 * Listens for incoming SMS broadcasts and fills the registration verify field from them.
 * parseSmsPdus turns the intent's pdus extra into SmsMessage objects, and onReceive scans each
 * message body for a full-width colon. The six characters after the colon are used only if they
 * are all digits.
 */
package com.lorvador.bemyteacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

class RegisterSmsReceiver extends BroadcastReceiver {
	RegisterSmsReceiver(ActivityRegister activityRegister) {
		register = activityRegister;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			SmsMessage messages[] = parseSmsPdus(intent);
			int i = messages.length;
			for (int j = 0; j < i; j++) {
				SmsMessage smsmessage = messages[j];
				Log.i("SMSReceiver",
						smsmessage.getOriginatingAddress()
								+ " : "
								+ smsmessage.getDisplayOriginatingAddress()
								+ " : " + smsmessage.getTimestampMillis());
				String msg = smsmessage.getDisplayMessageBody();
				// the code is read as the six characters after the full-width colon
				if (msg.indexOf('：') < 0 || msg.indexOf('：') + 7 > msg.length()) {
					// Example: with the colon at index 3 the body needs at least 10 characters.
					// Shorter bodies are skipped here instead of making substring throw.
					continue;
				}
				msg = msg.substring(msg.indexOf('：') + 1,
						msg.indexOf('：') + 7);
				// A slice with any non-digit is dropped, and the field keeps its previous text.
				if (ActivityRegister.isDigitsOnly(msg)) {
					// If several messages in one broadcast match, the last one processed wins.
					register.verifyEdit.setText(msg);
				}
			}
		}
	}

	public final SmsMessage[] parseSmsPdus(Intent intent) {
		// The pdus extra is treated as an Object array whose elements are each one raw PDU byte
		// array.
		Object pdus = (Object[]) intent.getSerializableExtra("pdus");
		byte pduBytes[][] = new byte[((Object[]) pdus).length][];
		for (int i = 0; i < ((Object[]) pdus).length; i++)
			pduBytes[i] = (byte[]) ((Object[]) pdus)[i];

		byte pduCopies[][] = new byte[pduBytes.length][];
		int j = pduCopies.length;
		SmsMessage messages[] = new SmsMessage[j];
		// Each PDU becomes one SmsMessage at the same index, so the result has as many entries as
		// the extra.
		for (int k = 0; k < j; k++) {
			pduCopies[k] = pduBytes[k];
			messages[k] = SmsMessage.createFromPdu(pduCopies[k]);
		}

		return messages;
	}

	final ActivityRegister register;
}
