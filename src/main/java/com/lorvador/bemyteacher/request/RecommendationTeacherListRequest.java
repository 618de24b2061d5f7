/*
 * Builds a teacher recommendation list request under operation 24006 with no caller input;
 * buildEntity fills the bean from client info and the DataCener session and serializes it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PRecommendationTeacherListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class RecommendationTeacherListRequest extends BaseRequest {
	private String operationCode = "24006";
	private final PRecommendationTeacherListReqBean request = new PRecommendationTeacherListReqBean();

	public RecommendationTeacherListRequest() {

	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener d = DataCener.getInstance();
			// Skipped when getInstance returns null, so this class then sets none of the session
			// fields.
			if (d != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(d.getUsername());
				request.setToken(d.getToken());
				request.setOperation(operationCode);
			}
			entity = toStringEntity(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null after any caught exception.
		return entity;
	}

}
