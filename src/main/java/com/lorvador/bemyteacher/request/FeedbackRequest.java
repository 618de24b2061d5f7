/*
 * Builds the HTTP body for feedback, operation "1008", from one content string set directly on the
 * request bean. buildEntity adds client info and session fields and serializes it, returning null
 * on any exception.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PFeedbackReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class FeedbackRequest extends BaseRequest{

	private String operationCode = "1008";
	
	private final PFeedbackReqBean request = new PFeedbackReqBean();
	
	/**
	 * @param content 意见反馈内容
	 */
	public FeedbackRequest(String content) {
		// The content is not checked; empty or null text is stored as passed.
		request.setContent(content);
	}

	@Override
	public HttpEntity buildEntity() {
		try {

			// Session setters run after this copy and so decide any overlapping field.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// Without a DataCener instance, the feedback is built without session fields or
			// operation code.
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
