/*
 * Stand-in for the Alipay SDK's PayTask (billing; no registry serves the SDK). It takes no money:
 * pay() answers "not paid" (resultStatus 6001, cancelled) unless a test's own call to
 * setPaidForTest(true) made it answer paid. Only then does it do what the billing side does after
 * a payment: it tells the order's notify_url (the app's server) that the trade succeeded, and
 * answers resultStatus 9000. No start, setting or class of the app sets paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class PayTask {

	private static volatile boolean paid = false;

	/** For tests only: whether the next payments are taken as paid. */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public PayTask(Activity activity) {
	}

	/** Blocking, as the SDK's: call it off the main thread. */
	public String pay(String orderInfo) {
		Map<String, String> order = parse(orderInfo);
		if (!paid) {
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		try {
			notifyServer(order.get("notify_url"), order.get("out_trade_no"));
		} catch (Exception e) {
			return "resultStatus={6002};memo={网络连接出错};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	private static Map<String, String> parse(String orderInfo) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				String value = pair.substring(i + 1);
				if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
					value = value.substring(1, value.length() - 1);
				}
				map.put(pair.substring(0, i), value);
			}
		}
		return map;
	}

	private static void notifyServer(String notifyUrl, String outTradeNo) throws Exception {
		String body = "out_trade_no=" + URLEncoder.encode(outTradeNo, "UTF-8")
				+ "&trade_status=TRADE_SUCCESS";
		HttpURLConnection conn = (HttpURLConnection) new URL(notifyUrl).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		if (conn.getResponseCode() != 200) {
			throw new IllegalStateException("notify " + conn.getResponseCode());
		}
		conn.getInputStream().close();
		conn.disconnect();
	}
}
