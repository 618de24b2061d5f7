/*
 * Builds the body for operation 28014, a paged list for one eduorg id filtered by praise_degree.
 * Unlike the requests that carry a token, buildEntity here sets only group, user name and
 * operation after the client-info copy, then serialises the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyAppraisalListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyAppraisalListRequest extends BaseRequest
{
    private String operation = "28014";
    private final PAgencyAppraisalListReqBean request = new PAgencyAppraisalListReqBean();
    /**
     * praise_degree is a String passed through unchanged; offset and count are stored as given
     * without range checks.
     */
    public AgencyAppraisalListRequest(Long eduorg_id, Long offset, Long count,String praise_degree) {
        request.setEduorg_id(eduorg_id);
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
