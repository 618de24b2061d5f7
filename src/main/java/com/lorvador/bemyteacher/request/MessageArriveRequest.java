/*
 * Builds the body for operation "40005", carrying one message id and type set in the constructor.
 * The URL comes from the BaseUrlRequest parent. buildEntity adds client info, group, user name,
 * token and the operation code to the bean that holds the message fields.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MessageArriveBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MessageArriveRequest extends BaseUrlRequest{
	private final MessageArriveBean requestBean = new MessageArriveBean();
	private String operationCode = "40005";
	
	public MessageArriveRequest(Long msgId, String msgType){
		requestBean.setMsgid(msgId);
		requestBean.setMsgtype(msgType);
	}
	
	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		
		try {		
			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
			// Without a DataCener instance, only client info and the message fields are
			// serialized.
			if (dc != null) {
				this.requestBean.setGroup(AppConstants.getGroup());
				this.requestBean.setUserName(dc.getUsername());
				this.requestBean.setToken(dc.getToken());
				this.requestBean.setOperation(operationCode);
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}
}
