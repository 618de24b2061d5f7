/*
 * Builds the operation 20018 request whose nested info bean holds the eleven constructor
 * arguments; buildEntity adds client info and session credentials to the outer bean and serializes
 * it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PReleaseRecruitmentInfoBean;
import com.lorvador.bemyteacher.bean.req.PReleaseRecruitmentReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ReleaseRecruitmentRequest extends BaseRequest {

	private String operationCode = "20018";
	private final PReleaseRecruitmentReqBean request = new PReleaseRecruitmentReqBean();
	/**
	 * Created once per request and reached only through the request bean after the constructor
	 * attaches it.
	 */
	private final PReleaseRecruitmentInfoBean info = new PReleaseRecruitmentInfoBean();

	public ReleaseRecruitmentRequest(String grade, String title,
			String teachingsubject, String teachingmethod, String sex,
			String description, String teach_address, String address,
			Double longitude, Double latitude, String addresscode) {
		info.setGrade(grade);
		info.setTitle(title);
		info.setTeachingsubject(teachingsubject);
		info.setTeachingmethod(teachingmethod);
		info.setSex(sex);
		info.setDescription(description);
		// teach_address and address are separate fields, each taken from its own argument.
		info.setTeach_address(teach_address);
		info.setAddress(address);
		info.setLongitude(longitude);
		info.setLatitude(latitude);
		info.setAddresscode(addresscode);
		// Attached after every field is set; buildEntity makes no direct changes to info.
		request.setInfobean(info);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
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
		// Null if the copier or serialization threw.
		return entity;
	}

}
