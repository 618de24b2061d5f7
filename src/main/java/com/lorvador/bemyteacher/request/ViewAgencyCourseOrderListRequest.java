/*
 * Asks for an agency's list of course orders. The empty constructor leaves the request bean blank,
 * so buildEntity fills all of its fields, from client info first and then from DataCener, before
 * the bean becomes an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewAgencyCourseOrderListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewAgencyCourseOrderListRequest extends BaseRequest {

    private String operationCode = "28016"; // 机构查看课程订单列表
    /**
     * Apart from the session fields, this request is filled only from getClientInfo(), since the
     * constructor sets nothing.
     */
    private final PViewAgencyCourseOrderListReqBean request = new PViewAgencyCourseOrderListReqBean();

    /***
     * 机构查看课程订单列表
     */
    public ViewAgencyCourseOrderListRequest() {
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            // Without a DataCener instance the session fields and the operation code stay unset,
            // and the entity is built from the rest.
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
