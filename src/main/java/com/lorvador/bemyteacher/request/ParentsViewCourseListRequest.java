/*
 * Builds an argument-free course-list request under operation 25001, whose bean is filled entirely
 * at buildEntity time from client info and the current session.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.ParentsViewCourseListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsViewCourseListRequest extends BaseRequest {

	private final ParentsViewCourseListReqBean request = new ParentsViewCourseListReqBean();

	private String operationCode = "25001";

	public ParentsViewCourseListRequest() {
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			// The copier writes first; the four session setters that follow override it when the
			// instance exists.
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
		// A null return means the build failed.
		return entity;
	}

}
