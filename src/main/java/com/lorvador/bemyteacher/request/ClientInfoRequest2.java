package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

// 信息采集请求类

public class ClientInfoRequest2 extends BaseRequest {

    private String operationCode = "26004";
    private final BaseClientInfoBean request = new BaseClientInfoBean();

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Fills the request from getParams() first, so the group, user name and operation set
            // below win over anything copied.
            BeanCopier.cpoyObjAttr(getParams(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            if (dataCener != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName(dataCener.getUsername());
                request.setOperation(operationCode);
            }
            entity = toEntity(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if building the entity throws; only the stack trace is printed.
        return entity;
    }
}
