/*
 * Builds a BaseClientInfoBean body for whatever operation code the caller supplies, otherwise
 * matching ClientInfoRequest: client info, group, user name and operation, with no token.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class OperationRequest extends BaseRequest
{
    /**
     * The empty initial value is always replaced by the constructor argument, and a null ope
     * leaves operation null.
     */
    private String operation = "";
    public OperationRequest(String ope) {
        operation = ope;
    }

    /**
     * Declared after the constructor, this field is still initialised before the constructor body
     * runs, because Java runs field initialisers first.
     */
    private final BaseClientInfoBean request = new BaseClientInfoBean();
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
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
