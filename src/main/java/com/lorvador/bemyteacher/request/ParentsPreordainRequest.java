/*
 * Carries a ParentsPreordainBean inside a request bean sent as operation 25000; the constructor
 * attaches it and buildEntity completes the outer bean and serializes it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.ParentsPreordainBean;
import com.lorvador.bemyteacher.bean.req.ParentsPreordainReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsPreordainRequest extends BaseRequest {
	private final ParentsPreordainReqBean request = new ParentsPreordainReqBean();

	/**
	 * Not final, but nothing in this class reassigns it.
	 */
	private String operationCode = "25000";

	public ParentsPreordainRequest(ParentsPreordainBean infobean) {

		request.setInfobean(infobean);

	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			// Order matters: copier first, then the DataCener setters, so the session values are
			// the last writes.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setToken(d.getToken());
				request.setOperation(operationCode);
			}
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on failure.
		return entity;
	}
}
