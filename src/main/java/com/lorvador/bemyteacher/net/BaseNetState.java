package com.lorvador.bemyteacher.net;

/**
 * 网络状态
 */
public interface BaseNetState {

	/**
	 * @return true 当前有可用的网络连接
	 */
	public boolean isNetworkAvailable();
}
