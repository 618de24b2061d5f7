/*
 * Builds the body for a paged activity list under operation "29000". Offset and count are fixed in
 * the constructor. Each buildEntity call writes client info, group, user name, token and operation
 * code into that same bean before serializing it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PActivityListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 获取活动列表信息请求
 */
public class ActivityListRequest extends BaseRequest {
	private String operationCode = "29000";
	
	private final PActivityListReqBean requestBean = new PActivityListReqBean();

	public ActivityListRequest(Long offset, Long count) {
		requestBean.setOffset(offset);
		requestBean.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {

			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			// With no DataCener instance, the session fields stay unset, and the bean goes out
			// with only client info, offset and count.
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
