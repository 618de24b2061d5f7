/*
 * Answers network availability by asking the system ConnectivityManager on every call rather than
 * caching a result.
 */
package com.lorvador.bemyteacher.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态管理器：由 ConnectivityManager 判断当前是否有可用网络
 */
public class NetState implements BaseNetState {
	private final Context context;

	public NetState(Context context) {
		this.context = context;
	}

	@Override
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, which counts as
		// unavailable here.
		return info != null && info.isConnected();
	}
}
