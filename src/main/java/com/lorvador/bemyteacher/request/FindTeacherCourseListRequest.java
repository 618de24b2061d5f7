/*
 * Builds the paged HTTP body for operation "24000" from five filters (subject, price, area code,
 * sex, sold class hours) plus offset and count, all set directly on the request bean. buildEntity
 * adds client info, group, user name and operation, then serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PFindTeacherCourseListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class FindTeacherCourseListRequest extends BaseRequest {

	private String operationCode = "24000"; //查找老师课程列表接口
	
	private final PFindTeacherCourseListReqBean request = new PFindTeacherCourseListReqBean();
	
	/**
	 * @param subject 学科
	 * @param price 价格
	 * @param addresscode 区域
	 * @param sex 老师性别
	 * @param soldclasshour 已卖课时
	 * @param offset 分页起始
	 * @param count 分页大小
	 */
	public FindTeacherCourseListRequest(String subject, String price, String addresscode, String sex, String soldclasshour, Long offset, Long count) {
		request.setSubject(subject);
		request.setPrice(price);
		request.setAddresscode(addresscode);
		request.setSex(sex);
		request.setSoldclasshour(soldclasshour);
		request.setOffset(offset);
		// None of the seven values is checked; nulls are stored as passed.
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info is copied before the session setters below.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// This block sets group, user name and operation only; no token is set on this request
			// bean here.
			if (dataCener != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(dataCener.getUsername());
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
