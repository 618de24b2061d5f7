/*
 * Builds the HTTP body for operation "25009" from an out_trade_no and a text content. The
 * constructor puts both into an info bean nested in the request bean. buildEntity adds client info
 * and session fields, sets the operation code and serializes the bean, returning null if anything
 * throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PCallbackTeachingDiaryInfoBean;
import com.lorvador.bemyteacher.bean.req.PCallbackTeachingDiaryReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class CallbackTeachingDiaryRequest extends BaseRequest {

	private String operationCode = "25009";
	
	private final PCallbackTeachingDiaryReqBean request = new PCallbackTeachingDiaryReqBean();
	private final PCallbackTeachingDiaryInfoBean infoBean = new PCallbackTeachingDiaryInfoBean();
	
	public CallbackTeachingDiaryRequest(String out_trade_no, String content) {
		infoBean.setOut_trade_no(out_trade_no);
		infoBean.setContent(content);
		// Nesting happens once here; buildEntity only sets top-level fields and never touches the
		// info bean.
		request.setInfobean(infoBean);
	}
	
	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info goes in before the session setters, so those setters decide any field
			// both write.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// Without a DataCener instance the body is still built, but it lacks group, user name,
			// token and operation code.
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
