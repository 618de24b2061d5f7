/*
 * Builds the HTTP body for operation "20026" (取消订单提醒) from one purchase id and a reminder type. It
 * nests a PSetBuyingReminderInfoBean inside a PCancelBuyingReminderReqBean. buildEntity adds
 * client info and the session's group, user name and token before serializing.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;
import com.lorvador.bemyteacher.bean.req.PCancelBuyingReminderReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class CancelBuyingReminderRequest extends BaseRequest {
	
	private String operationCode = "20026";//取消订单提醒接口
	
	private final PCancelBuyingReminderReqBean request = new PCancelBuyingReminderReqBean();
	private final PSetBuyingReminderInfoBean infoBean = new PSetBuyingReminderInfoBean();
	
	/**
	 * Neither argument is checked here; a null purchase_id or remind_type is stored as passed.
	 */
	public CancelBuyingReminderRequest(Long purchase_id, String remind_type) {
		infoBean.setPurchase_id(purchase_id);
		infoBean.setRemind_type(remind_type);
		request.setInfobean(infoBean);
	}
	
	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info first, session fields second, so the session values win wherever the two
			// overlap.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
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
