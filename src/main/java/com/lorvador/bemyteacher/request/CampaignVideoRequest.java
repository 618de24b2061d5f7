/*
 * Builds a parameterless body for operation 20000 using CampaignVideoReqBean; buildEntity adds
 * client info, group, user name and operation, without a token, and serialises the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.CampaignVideoReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class CampaignVideoRequest extends BaseRequest
{
    /**
     * The bean is created once per instance and reused on every buildEntity call, so repeated
     * calls reapply the same values to one object.
     */
    private final CampaignVideoReqBean request = new CampaignVideoReqBean();
    private String operation = "20000";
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
