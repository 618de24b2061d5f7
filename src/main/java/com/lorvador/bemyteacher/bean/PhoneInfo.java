/*
 * Fills a PhoneInfo through static methods: initPhoneInfo sets the SDK level and then the network
 * type, and setNetType can be called alone to refresh only the network field.
 */
package com.lorvador.bemyteacher.bean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 设备信息：系统SDK版本和当前网络类型。请求发出前被复制到 BaseClientInfoBean 的同名字段。
 */
public class PhoneInfo {

	/** 系统SDK版本 */
	private int sdkver;
	/** 网络类型（wifi、mobile…），无网络时为 null */
	private String nettype;

	/**
	 * 刷新设备信息
	 */
	public static void initPhoneInfo(Context context, PhoneInfo info) {
		info.sdkver = Build.VERSION.SDK_INT;
		setNetType(context, info);
	}

	/**
	 * 刷新网络类型
	 */
	public static void setNetType(Context context, PhoneInfo info) {
		// Stays null unless an active network reports itself connected, so a missing service, no
		// network or a still-connecting one all store null.
		String type = null;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null && ni.isConnected()) {
				type = ni.getTypeName();
			}
		}
		info.nettype = type;
	}

	public int getSdkVer() {
		return sdkver;
	}
}
