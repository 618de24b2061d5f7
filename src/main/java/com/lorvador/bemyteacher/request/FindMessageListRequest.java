/*
 * Builds the paged HTTP body for operation "20023" from a demand id, the sex and contact filters,
 * and offset and count. All five are set directly on the request bean. buildEntity adds client
 * info, group, user name, token and operation before serializing, returning null if anything
 * throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PFindMessageListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class FindMessageListRequest extends BaseRequest {

	private String operationCode = "20023"; //查找留言接口
	
	private final PFindMessageListReqBean request = new PFindMessageListReqBean();
	
	/**
	 * @param demand_id
	 * @param sex 留言者的性别
	 * @param iscontact 是否有联系信息
	 * @param offset 分页起始
	 * @param count 分页大小
	 */
	public FindMessageListRequest(Long demand_id, String sex, String iscontact, Long offset, Long count) {
		request.setDemand_id(demand_id);
		request.setSex(sex);
		request.setIscontact(iscontact);
		// Offset and count are not validated here; null or negative values are stored as passed.
		request.setOffset(offset);
		request.setCount(count);
	}

	@Override
	public HttpEntity buildEntity() {
		try {

			// Client info is copied first; the session setters then decide any field both write.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// A missing DataCener instance leaves the session fields and operation code unset.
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
