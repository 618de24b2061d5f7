/*
 * Each payOrder call starts its own thread, so overlapping orders all report to the one callback
 * in whatever order they finish. The callback is read only when a result arrives, so one set after
 * payOrder but before the reply is still used.
 */
package com.lorvador.bemyteacher.common.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;

/**
 * 支付宝付款：拼订单信息，交给支付宝（PayTask，在后台线程里），结果回到主线程经 PayCallback 告知。
 */
public class AlipayUtils {

	/** 付款结果：true 表示已付款（resultStatus 9000） */
	public interface PayCallback {
		void onResult(boolean isSuccess);
	}

	private static final String SUCCESS_STATUS = "9000";

	private final Activity activity;
	/**
	 * Main looper handler so the callback runs on the UI thread and can touch views.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PayCallback payCallback;

	public AlipayUtils(Activity activity) {
		this.activity = activity;
	}

	public void setPayCallback(PayCallback callback) {
		this.payCallback = callback;
	}

	public void payOrder(String subject, String body, Double price, String notifyUrl, String outTradeNo) {
		final String orderInfo = getOrderInfo(subject, body, price, notifyUrl, outTradeNo);
		new Thread() {
			@Override
			public void run() {
				// pay blocks until the payment page returns, which is why it runs off the main
				// thread.
				String result = new PayTask(activity).pay(orderInfo);
				// Any status other than 9000, including a missing one, counts as not paid: a reply
				// of resultStatus={6001};memo={};result={} yields 6001 and false.
				final boolean isSuccess = SUCCESS_STATUS.equals(getResultStatus(result));
				handler.post(new Runnable() {
					@Override
					public void run() {
						// With no callback set the result is dropped.
						if (payCallback != null) {
							payCallback.onResult(isSuccess);
						}
					}
				});
			}
		}.start();
	}

	/** 订单信息，支付宝移动支付的格式 */
	private String getOrderInfo(String subject, String body, Double price, String notifyUrl, String outTradeNo) {
		StringBuilder sb = new StringBuilder();
		sb.append("out_trade_no=\"").append(outTradeNo).append("\"");
		sb.append("&subject=\"").append(subject).append("\"");
		sb.append("&body=\"").append(body).append("\"");
		// Locale.US with %.2f gives two decimals and a dot: 12.5 becomes 12.50, and a null price
		// is printed as the text null.
		sb.append("&total_fee=\"").append(String.format(Locale.US, "%.2f", price)).append("\"");
		sb.append("&notify_url=\"").append(notifyUrl).append("\"");
		sb.append("&service=\"mobile.securitypay.pay\"");
		sb.append("&payment_type=\"1\"");
		sb.append("&_input_charset=\"utf-8\"");
		sb.append("&it_b_pay=\"30m\"");
		return sb.toString();
	}

	/** 从 resultStatus={9000};memo={...};result={...} 中取出 resultStatus */
	private String getResultStatus(String result) {
		if (result == null) {
			return null;
		}
		// Splits on semicolons; the first part that starts with resultStatus= wins.
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus=")) {
				String value = part.substring("resultStatus=".length());
				// Braces are stripped: {9000} becomes 9000.
				return value.replace("{", "").replace("}", "");
			}
		}
		// No resultStatus part gives null, which payOrder treats as not paid.
		return null;
	}
}
