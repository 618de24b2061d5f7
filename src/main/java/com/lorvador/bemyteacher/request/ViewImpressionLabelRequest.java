/*
 * Asks for the impression labels of one tutor. The constructor sets the tutor id on the request
 * bean. buildEntity adds client info and the group, user name, token and operation code from
 * DataCener before turning the bean into an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewImpressionLabelReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewImpressionLabelRequest extends BaseRequest {

    private String operationCode = "24008"; // 查看印象标签
    private final PViewImpressionLabelReqBean request = new PViewImpressionLabelReqBean();

    /***
     * 
     * 查看授课老师印象标签列表
     * 
     * @param tutorid 导师id
     */
    public ViewImpressionLabelRequest(Long tutorid) {
        // The id is a boxed Long, so null is accepted here without a check.
        request.setTutorid(tutorid);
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
                request.setToken(dataCener.getToken());
                request.setOperation(operationCode);
            }
            entity = toStringEntity(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

}
