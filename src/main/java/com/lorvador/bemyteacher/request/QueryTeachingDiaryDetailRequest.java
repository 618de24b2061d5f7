/*
 * Targets the main server's personqueryteachingdiarydetail path with an ordersnumber; getUrl
 * builds that address and buildEntity fills the bean with client info and session credentials and
 * serializes it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PQueryTeachingDiaryDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class QueryTeachingDiaryDetailRequest extends BaseRequest {
	private final PQueryTeachingDiaryDetailReqBean request = new PQueryTeachingDiaryDetailReqBean();

	public QueryTeachingDiaryDetailRequest(String ordersnumber) {
		request.setOrdersnumber(ordersnumber);
	}

	@Override
	public String getUrl() {
		DataCener d = DataCener.getInstance();
		if (d != null) {
			String serverDomain = d.getMainServerDomain();
			if (!serverDomain.startsWith("http://")) {
				serverDomain = "http://" + serverDomain;
			}
			return new StringBuilder(serverDomain)
					.append("/personqueryteachingdiarydetail").toString();
		}
		return null;
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// No operation field is set; only group, user name and token.
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setToken(d.getToken());
			}
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
