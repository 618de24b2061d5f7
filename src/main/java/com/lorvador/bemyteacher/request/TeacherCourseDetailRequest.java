/*
 * Builds the request for one course's details. The constructor stores the course id. buildEntity
 * copies client info, then sets group, user name and operation 24001 when DataCener exists, and
 * serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewTeacherCourseDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 查看老师课程详情（course_id），不带token
 */
public class TeacherCourseDetailRequest extends BaseRequest
{
    private String operation = "24001";
    private final PViewTeacherCourseDetailReqBean request = new PViewTeacherCourseDetailReqBean();
    /**
     * The course id is stored without a null check.
     */
    public TeacherCourseDetailRequest(Long course_id) {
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
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Null when copying or serialization throws, so callers must handle a missing body.
        return entity;
    }
}
