/*
 * Builds the body for operation 29003 from a single activity id, following the same sequence as
 * the other request classes: the id is set in the constructor, and buildEntity layers client info,
 * group, user name, token and the operation code onto the bean before serialising it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PActivitySignUpReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ActivitySignUpRequest extends BaseRequest
{
    private String operation = "29003";
    private final PActivitySignUpReqBean request = new PActivitySignUpReqBean();
    public ActivitySignUpRequest(Long activity_id) {
        request.setActivity_id(activity_id);
    }
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
            // When getInstance returns null none of the four session fields are set, yet the bean
            // is still serialised and returned.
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
