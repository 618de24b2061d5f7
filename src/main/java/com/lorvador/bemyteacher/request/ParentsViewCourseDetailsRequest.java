/*
 * Requests course details for one out_trade_no under operation 25002, merging client info and the
 * DataCener user name and token into the bean at build time.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.ParentsViewCourseDetailsReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsViewCourseDetailsRequest extends BaseRequest {
	private final ParentsViewCourseDetailsReqBean request = new ParentsViewCourseDetailsReqBean();

	private String operationCode = "25002";

	public ParentsViewCourseDetailsRequest(String out_trade_no) {

		// Stored at construction; it is the only field the caller controls.
		request.setOut_trade_no(out_trade_no);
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
			// Serialization runs even when the instance is missing, producing a body without the
			// session fields set here.
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

}
