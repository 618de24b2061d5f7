/*
 * Sends client information as operation "1011". buildEntity passes getClientInfo and a fresh
 * BaseClientInfoBean to BeanCopier.cpoyObjAttr, then adds the group, user name and operation code.
 * It returns the result as a string entity, or null if any step throws. It needs no constructor
 * arguments.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 客户端信息接口
 */
public class ClientInfoRequest3 extends BaseRequest {
	private String operationCode = "1011";
	private final BaseClientInfoBean requestBean = new BaseClientInfoBean();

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
		return entity;
	}
}
