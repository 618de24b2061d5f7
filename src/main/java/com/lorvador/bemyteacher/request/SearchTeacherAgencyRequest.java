/*
 * Builds a paged keyword search for agencies under operation 26002: keyword, offset and count come
 * from the constructor and buildEntity adds client info, group, user name and operation.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PSearchTeacherAgencyReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SearchTeacherAgencyRequest extends BaseRequest {

	private String operationCode = "26002";
	private final PSearchTeacherAgencyReqBean request = new PSearchTeacherAgencyReqBean();

	public SearchTeacherAgencyRequest(String keyword, Long offset, Long count) {
		request.setKeyword(keyword);
		request.setOffset(offset);
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// The token is left out here, unlike the requests that call setToken.
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setOperation(operationCode);
			}
			// Serialized whether or not the instance existed; on failure null is returned.
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
