/*
 * Builds the body for operation 24009, which pairs a tutor id with an impression label id. Unlike
 * the flat request beans, these two ids live on a separate info bean that the constructor attaches
 * to the request bean; buildEntity then adds client info and session fields to the outer bean only
 * and serialises it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PAddImpressionLabelInfoBean;
import com.lorvador.bemyteacher.bean.req.PAddImpressionLabelReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AddImpressionLabelRequest extends BaseRequest
{
    private String operation = "24009";
    private final PAddImpressionLabelReqBean request = new PAddImpressionLabelReqBean();

    private final PAddImpressionLabelInfoBean infoBean = new PAddImpressionLabelInfoBean();

    public AddImpressionLabelRequest(Long tutorid, Long impress_label_id)
    {
        infoBean.setTutorid(tutorid);
        infoBean.setImpress_label_id(impress_label_id);
        request.setInfobean(infoBean);
    }

    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            // The client-info copy runs before the session setters, so any value it writes to
            // group, user name, token or operation is replaced by the ones set below.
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
