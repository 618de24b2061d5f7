/*
 * Builds the HTTP body for a message to a tutor, operation "24005". The tutor id and content go
 * into an info bean nested in the request bean. buildEntity adds client info and the session's
 * group, user name and token, sets the operation code and serializes, returning null if anything
 * throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PLeaveMessageInfoBean;
import com.lorvador.bemyteacher.bean.req.PLeaveMessageReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class LeaveMessageRequest extends BaseRequest {

	private String operationCode = "24005";//老师留言接口
	
	private final PLeaveMessageReqBean request = new PLeaveMessageReqBean();
	private final PLeaveMessageInfoBean infoBean = new PLeaveMessageInfoBean();
	
	/**
	 * @param tutorid 老师id
	 * @param content 留言内容
	 */
	public LeaveMessageRequest(Long tutorid, String content) {
		infoBean.setTutorid(tutorid);
		infoBean.setContent(content);
		// Attached after both setters, so the request bean holds the filled info bean.
		request.setInfobean(infoBean);
	}
	
	@Override
	public HttpEntity buildEntity() {
		try {

			// The client-info copy precedes the session setters, which decide shared fields.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// If DataCener.getInstance() is null, the message is serialized without session fields
			// or operation code.
			if (dataCener != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(dataCener.getUsername());
				request.setToken(dataCener.getToken());
				request.setOperation(operationCode);
			}

			strEntity = toStringEntity(request);
			return strEntity;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
