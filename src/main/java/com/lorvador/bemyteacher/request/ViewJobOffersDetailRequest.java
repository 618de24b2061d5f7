/*
 * Asks for the details of one recruitment posting by demand id. The constructor sets the id.
 * buildEntity completes the bean with client info and session fields and serializes it, returning
 * null if any step throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewJobOffersDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewJobOffersDetailRequest extends BaseRequest {

    private String operationCode = "20017"; // 查看招聘详情
    private final PViewJobOffersDetailReqBean request = new PViewJobOffersDetailReqBean();

    /***
     * 查看招聘详情
     * 
     * @param demand_id 招聘信息 id
     */
    public ViewJobOffersDetailRequest(Long demand_id) {
        request.setDemand_id(demand_id);
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            // If DataCener has no instance, the group, user name, token and operation code all
            // stay unset.
            if (dataCener != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName(dataCener.getUsername());
                request.setToken(dataCener.getToken());
                request.setOperation(operationCode);
            }
            entity = toStringEntity(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

}
