/*
 * Builds a parameterless body for operation 20004; unlike the other parameterless requests it also
 * sets the session token, so the bean carries client info, group, user name, token and operation.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PBeHaviourCountReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class BehaviourCountRequest extends BaseRequest
{
    private String operation = "20004";
    private final PBeHaviourCountReqBean request = new PBeHaviourCountReqBean();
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
                // The token is read from DataCener when buildEntity runs, not at construction, so
                // a token changed in between is the one used.
                request.setToken(dt.getToken());
                request.setOperation(operation);
            }
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
