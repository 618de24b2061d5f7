/*
 * Asks for the list of activity orders. It has no constructor of its own, so the request bean
 * starts empty. buildEntity sets client info and then the group, user name, token and operation
 * code before serializing it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewActivityOrederListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewActivityOrderListRequest extends BaseRequest {

    private String operationCode = "29007"; // 查看活动订单列表
    /**
     * No constructor arguments; apart from the session fields, the request holds only what
     * getClientInfo() supplies.
     */
    private final PViewActivityOrederListReqBean request = new PViewActivityOrederListReqBean();

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Must run before the session setters so that their values are the ones serialized.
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
