/*
 * Builds the body for operation 28003, a course-scoped paged list filtered by praise_degree; it
 * mirrors AgencyAppraisalListRequest except that the key is course_id instead of eduorg_id, and it
 * likewise sends no token.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyEvaluateListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyEvaluateListRequest extends BaseRequest
{
    /**
     * Field order here differs from the other classes, but both initialisers run before the
     * constructor body, so request exists when the constructor sets its values.
     */
    private final PAgencyEvaluateListReqBean request = new PAgencyEvaluateListReqBean();
    private String operation = "28003";
    public AgencyEvaluateListRequest(Long course_id, Long offset, Long count,String praise_degree) {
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
        return entity;
    }
}
