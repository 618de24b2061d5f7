/*
 * Builds the body that withdraws the DataCener user's sign-up for one activity under operation
 * "29005". The activity id comes from the constructor. buildEntity layers on client info, then the
 * group, user name and token, and then the operation code.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PActivityCancelSignUpReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 取消活动报名请求
 */
public class CancelActivitySignUpRequest extends BaseRequest {
	private String operationCode = "29005";

	private final PActivityCancelSignUpReqBean requestBean = new PActivityCancelSignUpReqBean();

	public CancelActivitySignUpRequest(Long activity_id) {
		requestBean.setActivity_id(activity_id);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;

		try {

			// Runs ahead of the setters below, so any field that both write ends up holding the
			// setters' value.
			BeanCopier.cpoyObjAttr(getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
				requestBean.setToken(dc.getToken());
				requestBean.setOperation(operationCode);
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}
	
}
