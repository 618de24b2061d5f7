/*
 * Builds the request for unread messages from one sender. The constructor stores the sender's
 * unique user id. buildEntity adds client info, group, user name, token and operation 40004, read
 * from DataCener when it runs, and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.getUNReadMsgReqBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.common.AppConstants;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 获取某个用户发来的未读消息
 */
public class UnreadMsgRequest extends BaseUrlRequest {

	private String operationCode = "40004";
	private final getUNReadMsgReqBean requestBean = new getUNReadMsgReqBean();

	/**
	 * The sender id is stored unchecked; a null id goes into the body as is.
	 */
	public UnreadMsgRequest(String from_uniqueuserid) {
		requestBean.setFrom_uniqueuserid(from_uniqueuserid);
	}
	
	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		
		try {		
			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
			if (dc != null) {
				this.requestBean.setGroup(AppConstants.getGroup());
				this.requestBean.setUserName(dc.getUsername());
				this.requestBean.setToken(dc.getToken());
				this.requestBean.setOperation(operationCode);
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null when copying or serializing throws.
		return entity;
	}

}
