/*
 * Requests the server configuration. getUrl appends DataCener's main URL path to the inherited
 * base URL. buildEntity sends client info plus group and user name, with no token and no operation
 * code.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.ServerConfigQueryReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 向服务器请求配置（主服务器的配置路径，不带操作代码）
 */
public class ServerConfigRequest extends BaseRequest {
	private final ServerConfigQueryReqBean requestBean = new ServerConfigQueryReqBean();

	@Override
	public String getUrl() {
		DataCener d = DataCener.getInstance();
		// Null when no DataCener instance exists; otherwise the two strings are joined as they
		// are, with no separator added.
		return d == null ? null : super.getUrl() + d.getMainUrl();
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
			// Only group and user name come from the session here; a missing DataCener leaves both
			// unset by this method.
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
