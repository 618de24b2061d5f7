/*
 * Builds the request body for operation 29004, a paged list query: the constructor puts offset and
 * count on a request bean, and buildEntity fills in client info and the session's group, user name
 * and token, then serialises the bean with toStringEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PActivitySignUpListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ActivitySignUpListRequest extends BaseRequest
{
    private String operation = "29004";
    private final PActivitySignUpListReqBean request = new PActivitySignUpListReqBean();
    /**
     * Offset and count are stored unchecked; null values pass straight to the bean.
     */
    public ActivitySignUpListRequest(Long offset, Long count) {
        request.setOffset(offset);
        request.setCount(count);
    }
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
