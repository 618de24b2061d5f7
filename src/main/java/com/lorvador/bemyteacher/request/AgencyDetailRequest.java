/*
 * Builds the body for operation 28006 from an eduorg id; buildEntity sets client info, group, user
 * name and operation, without a token, and serialises the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyDetailRequest extends BaseRequest
{
    private String operation = "28006";
    private final PAgencyDetailReqBean request = new PAgencyDetailReqBean();
    public AgencyDetailRequest(Long eduorg_id) {
        request.setEduorg_id(eduorg_id);
    }
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
            // The session fields are set only when a DataCener instance exists; otherwise the body
            // is still returned, with just client info and the eduorg id, instead of failing.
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
