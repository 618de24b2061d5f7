/*
 * Asks for the list of recruitment postings. With no constructor, the request bean starts empty
 * and gets all its values inside buildEntity, which then serializes it into an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewJobOffersListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewJobOffersListRequest extends BaseRequest {

    private String operationCode = "20016"; // 查看招聘所有列表
    /**
     * The request is filled only from getClientInfo() and the session fields below.
     */
    private final PViewJobOffersListReqBean request = new PViewJobOffersListReqBean();

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Client info is applied first, so the setters below have the last word on the group,
            // user name, token and operation.
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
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
