/*
 * Builds a body for operation 22003 that is nothing but a BaseClientInfoBean: client info plus
 * group, user name and operation, with no token and no request-specific fields.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ClientInfoRequest extends BaseRequest
{
    private String operation = "22003";
    private final BaseClientInfoBean request = new BaseClientInfoBean();
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
            // With no DataCener instance, only client info is copied onto the bean before
            // serialising.
            if (dt != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName((dt.getUsername()));
                request.setOperation(operation);
            }
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
