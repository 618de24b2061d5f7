/*
 * Builds the request body for sending one chat message. The constructor packs recipient, content,
 * type and timestamp into an inner info bean. buildEntity then fills the outer bean with client
 * info, group, user name, token and operation code 40001, and serializes it. DataCener is read
 * when buildEntity runs, so the session values are the ones current at that moment, not at
 * construction.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.ChatMessageReqBean;
import com.lorvador.bemyteacher.bean.req.ChatMessageReqInfoBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.common.AppConstants;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 发送聊天消息（消息放在 infobean 中）
 */
public class ChatMessageRequest extends BaseUrlRequest {

	private String operationCode = "40001";
	private final ChatMessageReqBean requestBean = new ChatMessageReqBean();

	/**
	 * @param pushuserid 接收方的推送用户id
	 * @param content 消息内容
	 * @param msgtype 消息类型（0 文本、1 图片、2 语音）
	 * @param createtime 发送时间戳，回复按它对应到消息
	 */
	public ChatMessageRequest(String pushuserid, String content, String msgtype, Long createtime) {
		ChatMessageReqInfoBean infobean = new ChatMessageReqInfoBean();
		infobean.setPushuserid(pushuserid);
		infobean.setContent(content);
		infobean.setMsgtype(msgtype);
		infobean.setCreatetime(createtime);
		requestBean.setInfobean(infobean);
	}
	
	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		
		try {		
			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
			// Without a DataCener instance the body is still serialized, just without the group,
			// user name, token and operation set here.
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

		// Null when copying or serializing throws; the exception is only printed.
		return entity;
	}

}
