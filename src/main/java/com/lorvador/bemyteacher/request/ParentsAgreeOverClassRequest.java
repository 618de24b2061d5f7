/*
 * Builds the body for operation 25008, keyed by an out_trade_no passed to the constructor;
 * buildEntity merges client info and session credentials into the bean and turns it into an
 * entity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PParentsAgreeOverClassReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsAgreeOverClassRequest extends BaseRequest {

	private final PParentsAgreeOverClassReqBean request = new PParentsAgreeOverClassReqBean();

	private String operationCode = "25008";

	public ParentsAgreeOverClassRequest(String out_trade_no) {

		// The only caller-supplied field; everything else is added at build time.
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
			entity = toStringEntity(request);
		} catch (Exception e) {
			// Errors are swallowed here: the trace is printed and null is returned instead of an
			// entity.
			e.printStackTrace();
		}
		return entity;
	}

}
