/*
 * Keeps the running Application in a static field that is set during onCreate.
 */
package com.lorvador.bemyteacher.eduparents;

import android.app.Application;

import com.lorvador.bemyteacher.datacenter.DataCener;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationInfoHolder;

/**
 * 家长端应用：启动时建立数据中心（设备信息、网络、缓存），启动页再请求服务器配置
 */
public class EduParentsApplication extends Application {

	private static EduParentsApplication instance = null;

	/**
	 * Returns null until onCreate has run.
	 */
	public static EduParentsApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 每个界面在onCreate中都要用到数据中心，因此在应用启动时创建
		new DataCener(this);
	}

	/**
	 * 启动页调用：请求服务器配置（/config）；数据中心及缓存已在创建时初始化
	 */
	public void initApp() {
		// Depends on onCreate having run first, because this file reaches the DataCener it built
		// only through the static getInstance.
		DataCener.getInstance().getCometManager().requestServerConfig();
	}

	/**
	 * 本机没有定位服务：发出不带位置的定位结果，各界面沿用已保存（或默认）的位置
	 */
	public void startLocation() {
		// The holder is freshly constructed, with nothing set on it here.
		EventBus.getDefault().post(new LocationInfoHolder());
	}
}
