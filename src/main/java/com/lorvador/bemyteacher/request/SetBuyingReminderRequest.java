/*
 * Builds the body that sets a purchase reminder for one purchase id and reminder type. The
 * constructor puts both values in an info bean nested in the request bean. buildEntity then adds
 * client info and, when DataCener has an instance, the group, user name, token and operation code,
 * and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;
import com.lorvador.bemyteacher.bean.req.PSetBuyingReminderReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SetBuyingReminderRequest extends BaseRequest {

    private String operationCode = "20025";// 20025
                                           // 设置购买提醒
    private final PSetBuyingReminderReqBean request = new PSetBuyingReminderReqBean();
    private final PSetBuyingReminderInfoBean infoBean = new PSetBuyingReminderInfoBean();

    /**
     * 
     * 设置购买提醒
     * 
     * @param Purchase_id 购买id
     * @param Remind_type 提醒类型
     */
    public SetBuyingReminderRequest(Long Purchase_id, String Remind_type) {
        infoBean.setPurchase_id(Purchase_id);
        infoBean.setRemind_type(Remind_type);
        // The info bean is attached here once; buildEntity only touches the outer request bean.
        request.setInfobean(infoBean);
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
