/*
 * Builds a paged keyword search for teacher courses under operation 26001, filtered by price,
 * addresscode, sex and soldclasshour; buildEntity merges client info and session data into the
 * bean and serializes it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PSearchTeacherCourseReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SearchTeacherCourseRequest extends BaseRequest {

	private String operationCode = "26001";
	private final PSearchTeacherCourseReqBean request = new PSearchTeacherCourseReqBean();

	/**
	 * All filters are Strings and paging values boxed Longs, stored without checks.
	 */
	public SearchTeacherCourseRequest(String keyword, String price,
			String addresscode, String sex, String soldclasshour, Long offset,
			Long count) {
		request.setKeyword(keyword);
		request.setPrice(price);
		request.setAddresscode(addresscode);
		request.setSex(sex);
		request.setSoldclasshour(soldclasshour);
		request.setOffset(offset);
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// Only group, user name and operation are set; no token is set for this search.
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setOperation(operationCode);
			}
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
