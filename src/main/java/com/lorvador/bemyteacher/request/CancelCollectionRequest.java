/*
 * Builds the HTTP body for removing a collection entry, operation "20015". The collected item's id
 * and the collection type go into an info bean nested in the request bean. buildEntity then adds
 * client info and the session's group, user name and token, sets the operation code and serializes
 * the request bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PCancelCollectionInterfaceInfoBean;
import com.lorvador.bemyteacher.bean.req.PCancelCollectionInterfaceReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class CancelCollectionRequest extends BaseRequest{

	private String operationCode = "20015";//取消收藏接口
	
	private final PCancelCollectionInterfaceReqBean request = new PCancelCollectionInterfaceReqBean();
	private final PCancelCollectionInterfaceInfoBean infoBean = new PCancelCollectionInterfaceInfoBean();
	
	/**
	 * Unlike CollectionRequest, no course_id is sent here; only the id and type identify the
	 * entry.
	 */
	public CancelCollectionRequest(Long becollect_id, String collect_type) {
		infoBean.setBecollect_id(becollect_id);
		infoBean.setCollect_type(collect_type);
		request.setInfobean(infoBean);

	}
	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info is copied before the session setters, which therefore decide shared
			// fields.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// If DataCener.getInstance() is null, the entity is built without session fields or
			// operation code.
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
