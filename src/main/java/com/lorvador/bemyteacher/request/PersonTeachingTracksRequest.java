/*
 * Builds the request for teaching tracks, chosen by order number and paged by offset and count.
 * The constructor fills the request bean once. getUrl builds the address from the main server
 * domain held by DataCener. buildEntity adds client info and session fields to the same bean and
 * turns it into an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PTeachingTracksReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class PersonTeachingTracksRequest extends BaseRequest {

    private final PTeachingTracksReqBean request = new PTeachingTracksReqBean();

    public PersonTeachingTracksRequest(String ordersnumber, Long offset,
            Long count) {
        request.setOrdersnumber(ordersnumber);
        request.setOffset(offset);
        request.setCount(count);
    }

    @Override
    public String getUrl() {
        DataCener dataCener = DataCener.getInstance();
        // Returned as null when DataCener has no instance.
        String url = null;
        if (dataCener != null) {
            String domain = dataCener.getMainServerDomain();
            if (!domain.startsWith("http://")) {
                domain = "http://" + domain;
            }
            url = new StringBuilder(domain).append("/personteachingtracks")
                    .toString();
        }
        return url;
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Client info goes in first, so the group, user name and token set below win over
            // anything this call put in those fields.
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            if (dataCener != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName(dataCener.getUsername());
                request.setToken(dataCener.getToken());
            }
            entity = toStringEntity(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

}
