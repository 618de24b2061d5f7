/*
 * Builds the HTTP body for a course evaluation, operation "28004". The voucher number, course id,
 * praise degree and content go into an info bean nested in the request bean. buildEntity adds
 * client info and session fields, sets the operation code and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PEvaluateCourseInfoBean;
import com.lorvador.bemyteacher.bean.req.PEvaluateCourseReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class EvaluateCourseRequest extends BaseRequest {
	private String operationCode = "28004";
	private final PEvaluateCourseReqBean request = new PEvaluateCourseReqBean();
	private final PEvaluateCourseInfoBean infoBean = new PEvaluateCourseInfoBean();

	/**
	 * 课程评价请求
	 * @param voucher_number 
	 * @param course_id
	 * @param praise_degree
	 * @param content
	 */
	public EvaluateCourseRequest(String voucher_number, Long course_id, String praise_degree, String content) {
		infoBean.setVoucher_number(voucher_number);
		infoBean.setCourse_id(course_id);
		infoBean.setPraise_degree(praise_degree);
		infoBean.setContent(content);
		// The info bean is attached after all four values are set; none is validated here, so
		// nulls are stored as passed.
		request.setInfobean(infoBean);
	}

	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info is copied before the session setters, so session values win on shared
			// fields.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// If DataCener.getInstance() is null, the evaluation is serialized without group, user
			// name, token or operation code.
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
