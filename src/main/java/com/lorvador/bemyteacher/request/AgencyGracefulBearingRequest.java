/*
 * Builds the body for operation 28011 from a course id plus offset and count; buildEntity adds
 * client info, group, user name and operation, without a token, then serialises the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyGracefulBearingReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyGracefulBearingRequest extends BaseRequest
{
    private String operation = "28011";
    private final PAgencyGracefulBearingReqBean request = new PAgencyGracefulBearingReqBean();
    public AgencyGracefulBearingRequest(Long course_id, Long offset, Long count) {
        request.setCourse_id(course_id);
        request.setOffset(offset);
        request.setCount(count);
    }
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            // Client info is applied first so that the session values set afterwards take
            // precedence for any field both write.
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
