/*
 * Wraps a caller-built ParentsAppraisalBean in a request bean, and on buildEntity stamps client
 * info, group, user name, token and operation 25004 onto it before serialization.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.ParentsAppraisalBean;
import com.lorvador.bemyteacher.bean.req.PParentsAppraisalReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsAppraisalRequest extends BaseRequest {

	private final PParentsAppraisalReqBean request = new PParentsAppraisalReqBean();

	private String operationCode = "25004";

	public ParentsAppraisalRequest(ParentsAppraisalBean infobean) {

		request.setInfobean(infobean);

	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			// The copier runs first so the session setters that follow take precedence over
			// anything it wrote.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setToken(d.getToken());
				request.setOperation(operationCode);
			}
			// Each call reruns the copier and setters on the same bean, so calling buildEntity
			// twice rebuilds from the latest session values.
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

}
