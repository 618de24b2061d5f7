/*
 * Asks for purchase reminders. The constructor takes no arguments, so the request bean is filled
 * entirely in buildEntity: client info first, then the group, user name, token and operation code.
 * The bean is then serialized with toStringEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewBuyingReminderReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewBuyingReminderRequest extends BaseRequest {

    private String operationCode = "20027";// 20027
                                           // 查看购买提醒
    private final PViewBuyingReminderReqBean request = new PViewBuyingReminderReqBean();

    /**
     * 查看购买提醒
     */
    public ViewBuyingReminderRequest() {
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Runs before the setters, so the group, user name, token and operation end up with
            // the DataCener values.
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
