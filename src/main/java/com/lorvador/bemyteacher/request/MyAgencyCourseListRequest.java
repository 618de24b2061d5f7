/*
 * Builds the paged HTTP body for operation "28007" from offset and count, set directly on the
 * request bean. buildEntity adds client info and the session's group, user name and token before
 * serializing the bean, returning null on any exception.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PMyAgencyCourseListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MyAgencyCourseListRequest extends BaseRequest {
	private String operationCode = "28007";
	private final PMyAgencyCourseListReqBean request = new PMyAgencyCourseListReqBean();
	
	/**
	 * @param offset 分页起始
	 * @param count 分页大小
	 */
	public MyAgencyCourseListRequest(Long offset, Long count) {
		request.setOffset(offset);
		// Offset and count are not validated here; nulls or negatives are stored as passed.
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		try {
			// Client info is copied first, so the session setters below decide overlapping fields.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// With no DataCener instance, the page request is built without session fields or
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
