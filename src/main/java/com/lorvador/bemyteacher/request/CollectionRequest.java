/*
 * Builds the HTTP body that adds a collection entry, operation "20014". The collected item's id,
 * the collection type and a course id go into an info bean nested in the request bean. buildEntity
 * adds client info and the session's group, user name and token before serializing.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PCollectionInterfaceInfoBean;
import com.lorvador.bemyteacher.bean.req.PCollectionInterfaceReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class CollectionRequest extends BaseRequest{

	private String operationCode = "20014";//接口操作代码
	
	private final PCollectionInterfaceReqBean request = new PCollectionInterfaceReqBean();
	private final PCollectionInterfaceInfoBean infoBean = new PCollectionInterfaceInfoBean();
	
	public CollectionRequest(Long becollect_id, String collect_type, Long course_id) {
		infoBean.setBecollect_id(becollect_id);
		infoBean.setCollect_type(collect_type);
		infoBean.setCourse_id(course_id);
		// The info bean is attached only after its three fields are filled.
		request.setInfobean(infoBean);
	}
	
	@Override
	public HttpEntity buildEntity() {
		try {

			// Session setters run after the client-info copy, so their values are the ones
			// serialized.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// With no DataCener instance, the body still goes out without session fields or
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
