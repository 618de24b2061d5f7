/*
 * Builds the body for operation 28012, which takes the same eduorg id, offset and count as
 * operation 28013 but uses a different request bean; buildEntity adds client info, group, user
 * name and operation without a token and serialises the result.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyTeachersListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyTeachersListRequest extends BaseRequest
{
    private String operation = "28012";
    private final PAgencyTeachersListReqBean request = new PAgencyTeachersListReqBean();
    public AgencyTeachersListRequest(Long eduorg_id, Long offset, Long count) {
        request.setEduorg_id(eduorg_id);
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
                request.setOperation(operation);
            }
            // Serialisation happens even when DataCener.getInstance returned null, yielding a body
            // without session fields.
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
