/*
 * Submits a demand with a contact name, a phone number and a description. The constructor puts the
 * three values into an info bean and nests it in the request bean. buildEntity then completes the
 * outer bean with client info and the group, user name, token and operation code before turning it
 * into an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PSubmitDemandInfoBean;
import com.lorvador.bemyteacher.bean.req.PSubmitDemandReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SubmitDemandRequest extends BaseRequest {

    private String operationCode = "22004"; // 提交需求信息
    private final PSubmitDemandReqBean request = new PSubmitDemandReqBean();
    private final PSubmitDemandInfoBean infoBean = new PSubmitDemandInfoBean();

    /***
     * 提交需求
     * 
     * @param contact_name 联系人姓名
     * @param contact_number 联系人电话
     * @param description 需求描述
     */
    public SubmitDemandRequest(String contact_name, String contact_number,
            String description) {
        infoBean.setContact_name(contact_name);
        infoBean.setContact_number(contact_number);
        infoBean.setDescription(description);
        request.setInfobean(infoBean);
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Client info is applied before the session setters, so the group, user name, token
            // and operation set below take precedence over any values this call wrote to the same
            // fields.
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
