/*
 * Builds a parameterless body for operation 20002; in buildEntity the bean receives only client
 * info, group, user name and operation, with no token, before toStringEntity serialises it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAppVideoListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AppVideoListRequest extends BaseRequest
{
    private String operation = "20002";
    private final PAppVideoListReqBean request = new PAppVideoListReqBean();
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
        // Null is returned here whenever the copy, a setter or serialisation threw.
        return entity;
    }
}
