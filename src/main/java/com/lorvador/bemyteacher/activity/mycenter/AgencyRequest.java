package com.lorvador.bemyteacher.activity.mycenter;

import android.app.Activity;
import android.app.Dialog;

import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;

/**
 * 教学日志页面的请求入口：日志列表、日志详情、上课轨迹，以及加载对话框。
 */
public class AgencyRequest {

	private static AgencyRequest instance = null;

	public static synchronized AgencyRequest getInstance() {
		if (instance == null) {
			instance = new AgencyRequest();
		}
		return instance;
	}

	public static Dialog createLoadingDialog(Activity activity) {
		return DataCener.getInstance().createLoadingDialog(activity);
	}

	private DataCenter session() {
		return DataCener.getInstance().getCometManager();
	}

	/** 教学日志列表 */
	public void requestDiaryList(String tradeNo, Long offset, Long count) {
		session().requestParentsViewTeachingDiary(tradeNo, offset, count);
	}

	/** 教学日志详情 */
	public void requestDiaryDetail(String ordersNumber) {
		session().requestByBean(ordersNumber);
	}

	/** 上课轨迹列表 */
	public void requestTrackList(String ordersNumber, Long offset, Long count) {
		session().requestByIds(ordersNumber, offset, count);
	}
}
