/*
 * Builds the body for a paged activity list under operation "29001". Offset and count are set in
 * the constructor. buildEntity adds client info, then the group, the DataCener user name and the
 * operation code, and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PActivityNormalListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 获取活动列表信息请求(不带令牌)
 */
public class NormalActivityListRequest extends BaseRequest {
	private String operationCode = "29001";
	
	private final PActivityNormalListReqBean requestBean = new PActivityNormalListReqBean();

	public NormalActivityListRequest(Long offset, Long count) {
		requestBean.setOffset(offset);
		requestBean.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {

			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			// If DataCener has no instance, the group, user name and operation code are all left
			// unset.
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
				requestBean.setOperation(operationCode);
			}

			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}
	
}
