/*
 * Builds the body for operation 20022 from one demand id; buildEntity sets client info, group,
 * user name, token and operation on the bean, then serialises it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgainRecruitmentReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgainRecruitmentRequest extends BaseRequest
{
    private String operation = "20022";
    private final PAgainRecruitmentReqBean request = new PAgainRecruitmentReqBean();
    public AgainRecruitmentRequest(Long demand_id) {
        request.setDemand_id(demand_id);
    }
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            // Each call to buildEntity works on the same final bean, so calling it twice repeats
            // the copy and setters on one object rather than starting fresh.
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
            if (dt != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName((dt.getUsername()));
                request.setToken(dt.getToken());
                request.setOperation(operation);
            }
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
