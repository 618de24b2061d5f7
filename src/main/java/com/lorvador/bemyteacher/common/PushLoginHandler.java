/*
 * Runs the steps after a login. It copies the parent info and phone into shared state, then
 * compares the phone with the one last stored under the frompushuserid preference. When that
 * account is new or has changed, it marks a first login and asks the comet manager for the message
 * user list; a changed account first wipes the cached chat users and messages. Behaviour counts
 * are requested for any non-empty phone, and a DefaultLocationHolder event is posted when
 * MainActivityParent.fourthFragment is not empty.
 */
package com.lorvador.bemyteacher.common;

import android.content.Context;

import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.ChatUsersBeanDao;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.DefaultLocationHolder;

import java.sql.SQLException;

public class PushLoginHandler {
	
	private Long startDelay = 0L;
	/**
	 * Passed together with startDelay to every requestMessageUserList call.
	 */
	private Long retryDelay = 10L;
	
	private Context context;
	private DataCener dataCenter;
	private ParentProfileHolder loginInfo;
	
	public PushLoginHandler(Context context, DataCener dataCenter, ParentProfileHolder loginInfo) {
		this.context = context;
		this.dataCenter = dataCenter;
		this.loginInfo = loginInfo;
	}
	
	public void handleLogin(){
		dataCenter.setParentInfo(loginInfo.getParentInfo());
		String phone = loginInfo.getPhone();
		FilterConfig.loginPhone = phone;
		dataCenter.setSessionKey(phone);
		//判断是否来自推送的userId,如果不是，添加推送标识
		String pushUserId = CommonUtils.getPreference(context, "frompushuserid");
		if (!CommonUtils.isEmpty(phone)) {
			if (CommonUtils.isEmpty(pushUserId)) {
				CommonUtils.savePreference(context, "frompushuserid", phone);
				CommonUtils.savePreference(context, "firstlogin", "firstlogin");
				dataCenter.getCometManager().requestMessageUserList("ActivityLogin", startDelay, retryDelay);
			} else {
				// The same phone means the same account, so nothing is stored, cleared or
				// requested again.
				if (!pushUserId.equals(phone)) {
					CommonUtils.savePreference(context, "frompushuserid", phone);
					DataCener.getInstance().setSessionKey(phone);
					CommonUtils.savePreference(context, "firstlogin", "firstlogin");
					ChatUsersBeanDao chatUserDao = ChatUsersBeanDao.getInstance(context);
					MessageSerializableBeanDao msgDao = MessageSerializableBeanDao.getInstance(context);
					try {
						chatUserDao.deleteAllUsers();
						msgDao.deleteAllMsg();
					} catch (SQLException e) {
						// A failed delete is only logged, and the user list is still requested.
						e.printStackTrace();
					}
					dataCenter.getCometManager().requestMessageUserList("ActivityLogin", startDelay, retryDelay);
				}
			}
			dataCenter.getCometManager().requestBehaviourCount();
		}
		if(!CommonUtils.isEmpty(MainActivityParent.fourthFragment)){
			EventBus.getDefault().post(new DefaultLocationHolder());
		}
	}
}
