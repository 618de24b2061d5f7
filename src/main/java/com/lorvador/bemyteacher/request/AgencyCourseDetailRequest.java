/*
 * Builds the body for operation 28002 from a course id. buildEntity copies client info, then sets
 * group, user name and operation but no token, and serialises the bean; if getInstance returns
 * null, only the client info and course id remain on it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyCourseDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyCourseDetailRequest extends BaseRequest
{
    private String operation = "28002";
    private final PAgencyCourseDetailReqBean request = new PAgencyCourseDetailReqBean();
    public AgencyCourseDetailRequest(Long course_id) {
        request.setCourse_id(course_id);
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
            // toStringEntity runs whether or not the session branch ran, and an exception from it
            // leaves entity null.
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
