/*
 * Builds a no-argument request under operation 20005; the bean receives client info and, when a
 * DataCener instance exists, group, user name, token and operation before serialization.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PPendingCountReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class PendingCountRequest extends BaseRequest {
	private String operationCode = "20005";
	private final PPendingCountReqBean request = new PPendingCountReqBean();

	/**
	 * Nothing to set up; all content comes from buildEntity.
	 */
	public PendingCountRequest() {

	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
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
			// The exception is printed and null returned.
			e.printStackTrace();
		}
		return entity;
	}

}
