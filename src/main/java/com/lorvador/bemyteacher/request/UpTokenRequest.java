package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.UpTokenReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 请求七牛上传用的uptoken（uploadtype 为 "image" 或 "voice"）
 */
public class UpTokenRequest extends BaseRequest {
	private String operationCode = "1007";//接口操作代码
	private final UpTokenReqBean request = new UpTokenReqBean();

	public UpTokenRequest(String uploadtype) {
		request.setUploadtype(uploadtype);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity strEntity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			if (dataCener != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(dataCener.getUsername());
				request.setToken(dataCener.getToken());
				request.setOperation(operationCode);
			}
			strEntity = toStringEntity((Object) request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strEntity;
	}

}
