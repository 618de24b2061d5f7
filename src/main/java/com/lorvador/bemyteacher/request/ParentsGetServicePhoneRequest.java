/*
 * Builds a request with operation code 1005 that takes no caller input, so the body carries only
 * what the copier and the session setters supply.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PParentsGetServicePhoneReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsGetServicePhoneRequest extends BaseRequest {

	private final PParentsGetServicePhoneReqBean request = new PParentsGetServicePhoneReqBean();

	private String operationCode = "1005";

	/**
	 * Nothing to store; the bean stays untouched until buildEntity runs.
	 */
	public ParentsGetServicePhoneRequest() {

	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// With no DataCener instance, group, user name, token and operation are not set by
			// this class.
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
		return entity;
	}

}
