/*
 * Builds a paged evaluation lookup for an out_trade_no under operation 25006; constructor
 * arguments fill the bean and buildEntity adds client and session fields before serializing.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PParentsViewEvaluationReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsViewEvaluationRequest extends BaseRequest {
	private final PParentsViewEvaluationReqBean request = new PParentsViewEvaluationReqBean();

	private String operationCode = "25006";

	public ParentsViewEvaluationRequest(String out_trade_no, Long offset,
			Long count) {

		// out_trade_no, offset and count are stored without checks here.
		request.setOut_trade_no(out_trade_no);
		request.setOffset(offset);
		request.setCount(count);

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
			// A failure anywhere in the try block is printed and turns into a null entity.
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

}
