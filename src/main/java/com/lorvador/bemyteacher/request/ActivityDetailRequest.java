/*
 * Builds the POST body that asks for one activity's details under operation code "29002". The
 * constructor stores the activity id in a request bean that lives as long as the request.
 * buildEntity then adds client info, the group, the session user name and the operation code, and
 * serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PActivityListDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 获取活动详情请求
 */
public class ActivityDetailRequest extends BaseRequest {
	private String operationCode = "29002";

	private final PActivityListDetailReqBean requestBean = new PActivityListDetailReqBean();

	public ActivityDetailRequest(Long activity_id) {
		requestBean.setActivity_id(activity_id);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;

		try {

			BeanCopier.cpoyObjAttr(getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
				requestBean.setOperation(operationCode);
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null if any step above throws, because the exception is only printed.
		return entity;
	}

}
