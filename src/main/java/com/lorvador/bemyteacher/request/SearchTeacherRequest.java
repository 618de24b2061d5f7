/*
 * Wraps a paged teacher search by keyword into an HttpEntity. The constructor stores keyword,
 * offset and count in the request bean. buildEntity then adds client info, the group, the user
 * name and the operation code, but no token, and serializes the bean with toStringEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PSearchTeacherReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SearchTeacherRequest extends BaseRequest {

    private String operationCode = "26000"; // 搜索关键词
    private final PSearchTeacherReqBean request = new PSearchTeacherReqBean();

    public SearchTeacherRequest(String keyword, Long offset, Long count) {
        request.setKeyword(keyword);
        request.setOffset(offset);
        request.setCount(count);
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            if (dataCener != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName(dataCener.getUsername());
                // Set only when DataCener has an instance, so without one the body carries no
                // operation code.
                request.setOperation(operationCode);
            }
            entity = toStringEntity(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

}
