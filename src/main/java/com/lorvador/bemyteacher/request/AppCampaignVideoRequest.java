/*
 * Builds a parameterless body for operation 20001: there is no constructor, so the request bean
 * carries only what buildEntity adds, namely client info, group, user name and the operation code,
 * with no token.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAppCampaignVideoReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AppCampaignVideoRequest extends BaseRequest
{
    private String operation = "20001";
    private final PAppCampaignVideoReqBean request = new PAppCampaignVideoReqBean();
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
            // Without a DataCener instance the serialised bean holds client info alone.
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
