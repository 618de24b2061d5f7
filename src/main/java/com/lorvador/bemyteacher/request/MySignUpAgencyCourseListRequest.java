/*
 * Serializes a paged request for signed-up agency courses, filling the bean from the constructor's
 * offset and count, from client info and from the current DataCener session.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PMySignUpAgencyCourseListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MySignUpAgencyCourseListRequest extends BaseRequest {

	/**
	 * Written as the operation field, and only when a DataCener instance exists.
	 */
	private String operationCode = "28008";
	private final PMySignUpAgencyCourseListReqBean request = new PMySignUpAgencyCourseListReqBean();

	public MySignUpAgencyCourseListRequest(Long offset, Long count) {
		request.setOffset(offset);
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// Without an instance the bean is still serialized, just with group, user name, token
			// and operation left as the copier or the bean had them.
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
