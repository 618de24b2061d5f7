/*
 * Builds the HTTP body for operation "1007" from one upload type, set directly on the request
 * bean. buildEntity adds client info and the session's group, user name and token, then
 * serializes; failures yield null.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PGetQiNiuCoadReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class GetQiNiuTokenRequest extends BaseRequest {
	private String operationCode = "1007";//接口操作代码
	private final PGetQiNiuCoadReqBean request = new PGetQiNiuCoadReqBean();

	public GetQiNiuTokenRequest(String uploadtype) {
		// The upload type is the only caller-supplied field; it is not checked here.
		request.setUploadtype(uploadtype);
	}

	@Override
	public HttpEntity buildEntity() {
		try {

			// Session setters run after this copy, so their values win on overlap.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// Without a DataCener instance, the body has no session fields or operation code.
			if (dataCener != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(dataCener.getUsername());
				request.setToken(dataCener.getToken());
				request.setOperation(operationCode);
			}

			strEntity = toStringEntity(request);
			return strEntity;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
