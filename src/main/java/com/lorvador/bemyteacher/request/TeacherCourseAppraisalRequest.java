/*
 * Builds a paged request for one course's appraisals, filtered by praise degree. The constructor
 * stores the course id, offset, count and praise_degree in the bean. buildEntity adds client info,
 * group, user name and operation 24002 from DataCener at call time, then serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewTeacherCourseAppraisalReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 老师课程评价分页列表（course_id），按 praise_degree 过滤，不带token
 */
public class TeacherCourseAppraisalRequest extends BaseRequest
{
    private String operation = "24002";
    private final PViewTeacherCourseAppraisalReqBean request = new PViewTeacherCourseAppraisalReqBean();
    /**
     * Arguments go into the bean as given, with no null or range checks, so offset and count reach
     * the server unchanged.
     */
    public TeacherCourseAppraisalRequest(Long course_id, Long offset, Long count, String praise_degree) {
        request.setCourse_id(course_id);
        request.setOffset(offset);
        request.setCount(count);
        request.setPraise_degree(praise_degree);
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
        // Null when copying or serialization throws; the stack trace is the only trace of the
        // failure.
        return entity;
    }
}
