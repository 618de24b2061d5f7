/*
 * Builds a filtered, paged agency listing for operation 28001: the constructor loads every search
 * argument into the bean, and buildEntity adds client info and session data before serializing.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PParentsViewAgencyListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsViewAgencyListRequest extends BaseRequest {

	private final PParentsViewAgencyListReqBean request = new PParentsViewAgencyListReqBean();

	private String operationCode = "28001";

	/**
	 * Coordinates are boxed Doubles and paging values boxed Longs, so each can be passed as null;
	 * subject, price, distance and praise are stored as the Strings given.
	 */
	public ParentsViewAgencyListRequest(String subject, String price,
			String distance, String praise, Double longitude, Double latitude,
			String addresscode, Long offset, Long count) {
		request.setDistance(distance);
		request.setSubject(subject);
		request.setPrice(price);
		request.setAddresscode(addresscode);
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
			// No token is written here; only group, user name and operation are set when the
			// instance exists.
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setOperation(operationCode);
			}
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if any step in the try block threw.
		return entity;
	}

}
