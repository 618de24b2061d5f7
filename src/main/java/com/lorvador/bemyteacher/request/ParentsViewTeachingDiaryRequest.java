/*
 * Builds a paged request for teaching diary entries of an out_trade_no under operation 25003,
 * adding client info and session credentials at buildEntity time.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.ParentsViewTeachingDiaryReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ParentsViewTeachingDiaryRequest extends BaseRequest {
	private final ParentsViewTeachingDiaryReqBean request = new ParentsViewTeachingDiaryReqBean();

	/**
	 * Applied as the operation field only inside the null check below.
	 */
	private String operationCode = "25003";

	public ParentsViewTeachingDiaryRequest(String out_trade_no, Long offset,
			Long count) {
		request.setOut_trade_no(out_trade_no);
		request.setOffset(offset);
		request.setCount(count);

	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			// Each call reruns the copier on the same bean, so repeated builds reflect the latest
			// client info and session values.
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
		return entity;
	}

}
