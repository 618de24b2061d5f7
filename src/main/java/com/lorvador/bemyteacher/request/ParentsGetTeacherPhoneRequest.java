/*
 * Builds the operation 25007 request from an out_trade_no and a tutor_unique_id given at
 * construction, then at buildEntity adds client info and session credentials and serializes the
 * result.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PParentsGetTeacherPhoneReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsGetTeacherPhoneRequest extends BaseRequest {

	private final PParentsGetTeacherPhoneReqBean request = new PParentsGetTeacherPhoneReqBean();

	private String operationCode = "25007";

	public ParentsGetTeacherPhoneRequest(String out_trade_no,
			String tutor_unique_id) {

		// Both identifiers are stored as passed, null included; nothing here checks them.
		request.setOut_trade_no(out_trade_no);
		request.setTutor_unique_id(tutor_unique_id);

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
			// Returns null rather than throwing when serialization or any earlier step fails.
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

}
