/*
 * Builds the HTTP body for operation "28009" from a single course id. The id is set directly on
 * the request bean, with no nested info bean. buildEntity adds client info and session fields,
 * then serializes, and returns null if anything throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PCancelSignUpAgencyCourseListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class CancelSignUpAgencyCourseListRequest extends BaseRequest {
	private String operationCode = "28009";
	private final PCancelSignUpAgencyCourseListReqBean request = new PCancelSignUpAgencyCourseListReqBean();
	
	public CancelSignUpAgencyCourseListRequest(Long course_id) {
		// The course id sits on the request bean itself, next to the session fields that
		// buildEntity sets later.
		request.setCourse_id(course_id);
	}

	@Override
	public HttpEntity buildEntity() {
		try {
			// Client info is applied before group, user name, token and operation are set.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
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
