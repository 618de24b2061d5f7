/*
 * Builds a login request sent to the main server's "/login" path. Its body carries client info,
 * the group, and the DataCener user name and password.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.LoginReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class LoginRequest extends BaseRequest {
	private final String operationCode = "1000";

	@Override
	public String getUrl() {
		String url = null;

		final DataCener dc = DataCener.getInstance();
		if (dc != null) {
			final String server = dc.getMainServerDomain();
			String url_prefix = null;
			if (!server.startsWith("http://")) {
				url_prefix = "http://" + server;
			}else{
				url_prefix = server;
			}
			
			StringBuilder sb = new StringBuilder(url_prefix);
			sb.append("/login");
			url = sb.toString();
		}

		return url;
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		// A new bean is built on each call, so nothing set by one buildEntity call carries into
		// the next.
		LoginReqBean requestBean = new LoginReqBean();
		
		try {		
			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
				requestBean.setPassword(dc.getPassword());
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}

}
