/*
 * Builds a paged request for the messages left for one teacher. The constructor stores tutorid,
 * offset and count. buildEntity copies client info, adds group, user name and operation 24004 from
 * DataCener, and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewTeacherMessageListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 老师留言分页列表（tutorid），不带token
 */
public class TeacherMessageListRequest extends BaseRequest
{
    private String operation = "24004";
    private final PViewTeacherMessageListReqBean request = new PViewTeacherMessageListReqBean();
    /**
     * Paging values are stored unchecked, e.g. offset 20 with count 10 is sent exactly so.
     */
    public TeacherMessageListRequest(Long tutorid, Long offset, Long count) {
        request.setTutorid(tutorid);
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
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Null when copying or serialization throws, so callers must handle a missing body.
        return entity;
    }
}
