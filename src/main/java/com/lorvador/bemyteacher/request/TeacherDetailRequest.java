/*
 * Builds the request for one teacher's details. The constructor stores tutorid. buildEntity copies
 * client info, sets group, user name and operation 24003 from DataCener at call time, and
 * serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewTeacherDetialReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 查看老师详情（tutorid），不带token
 */
public class TeacherDetailRequest extends BaseRequest
{
    private String operation = "24003";
    private final PViewTeacherDetialReqBean request = new PViewTeacherDetialReqBean();
    /**
     * The tutor id is stored as given, null included.
     */
    public TeacherDetailRequest(Long tutorid) {
        request.setTutorid(tutorid);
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
