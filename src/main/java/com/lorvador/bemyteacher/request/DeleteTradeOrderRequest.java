/*
 * Builds the HTTP body for operation "25010", carrying only out_trade_no on a PDeleteOrderReqBean.
 * DeleteOrderRequest shares the bean type and setup but sends "25011".
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PDeleteOrderReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class DeleteTradeOrderRequest extends BaseRequest {

	private String operationCode = "25010";//删除订单接口
	
	private final PDeleteOrderReqBean request = new PDeleteOrderReqBean();
	
	public DeleteTradeOrderRequest(String out_trade_no) {
		// The trade number is not checked here; null is stored as passed.
		request.setOut_trade_no(out_trade_no);
	}
	
	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info first, then session fields, so the session values win on overlap.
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
