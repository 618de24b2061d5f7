/*
 * Builds the body for operation 26004. It copies the client info into a BaseClientInfoBean, sets
 * group, user name and operation, and serialises the bean as a StringEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

// 搜索热词请求类（请求体只有客户端信息）

public class SearchHotKeyRequest extends BaseRequest {

    private String operationCode = "26004";
    /**
     * The same bean is reused on every buildEntity call, so earlier values remain unless they are
     * overwritten.
     */
    private final BaseClientInfoBean request = new BaseClientInfoBean();

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Fills the request from getClientInfo() first, so the group, user name and operation set
            // below win over anything copied.
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            // With no DataCener instance, the body carries only the copied client info.
            if (dataCener != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName(dataCener.getUsername());
                request.setOperation(operationCode);
            }
            entity = toStringEntity(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when copying or serialising throws, since the catch only logs.
        return entity;
    }
}
