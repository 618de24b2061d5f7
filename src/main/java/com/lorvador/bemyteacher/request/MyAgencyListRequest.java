/*
 * Builds the body of a paged agency-list request: the constructor stores offset and count, and
 * buildEntity adds client info and session fields before serializing the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PMyAgencyListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MyAgencyListRequest extends BaseRequest {

	private String operationCode = "28010";
	private final PMyAgencyListReqBean request = new PMyAgencyListReqBean();

	public MyAgencyListRequest(Long offset, Long count) {
		request.setOffset(offset);
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			// Runs before the setters, so when an instance exists, group, user name, token and
			// operation end up as set below whatever the copier put there.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setToken(d.getToken());
				request.setOperation(operationCode);
			}
			// On any exception the trace is printed and null returned.
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
