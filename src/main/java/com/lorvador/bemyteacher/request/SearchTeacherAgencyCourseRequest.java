/*
 * Builds a keyword search for agency courses under operation 26003, with filters, coordinates,
 * addresscode and paging set at construction; buildEntity adds client and session fields and
 * serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PSearchTeacherAgencyCourseReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SearchTeacherAgencyCourseRequest extends BaseRequest {

	private String operationCode = "26003";
	private final PSearchTeacherAgencyCourseReqBean request = new PSearchTeacherAgencyCourseReqBean();

	/**
	 * Price, distance and praise are taken as Strings and stored unparsed; coordinates and paging
	 * are boxed and may be null.
	 */
	public SearchTeacherAgencyCourseRequest(String keyword, String price,
			String distance, String praise, Double longitude, Double latitude,
			String addresscode, Long offset, Long count) {
		request.setKeyword(keyword);
		request.setPrice(price);
		request.setDistance(distance);
		request.setPraise(praise);
		request.setLongitude(longitude);
		request.setLatitude(latitude);
		request.setAddresscode(addresscode);
		request.setOffset(offset);
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// No token is set for this search; only group, user name and operation are added.
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setOperation(operationCode);
			}
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if any step threw.
		return entity;
	}
}
