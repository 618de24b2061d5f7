/*
 * Builds the HTTP body for operation "20020" from a single demand id on the request bean.
 * buildEntity layers client info and the session's group, user name, token and operation code onto
 * it and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PEndReleaseRecruitmentReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class EndReleaseRecruitmentRequest extends BaseRequest{
	
	private String operationCode = "20020";
	
	private final PEndReleaseRecruitmentReqBean request = new PEndReleaseRecruitmentReqBean();
	
	public EndReleaseRecruitmentRequest(Long demand_id) {
		// Only the demand id is supplied by the caller; every other field comes from buildEntity.
		request.setDemand_id(demand_id);
	}
	
	@Override
	public HttpEntity buildEntity() {
		try {

			// The client-info copy precedes the session setters, which decide any field both
			// write.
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
