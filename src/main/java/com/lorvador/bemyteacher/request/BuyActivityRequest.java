/*
 * Builds the body for operation 29006, a purchase with an activity id, purchase count, and contact
 * name and number. The constructor puts these on an info bean and attaches it to the outer request
 * bean, and buildEntity adds client info, group, user name, token and operation to that outer bean
 * before serialising it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PBuyActivityInfoBean;
import com.lorvador.bemyteacher.bean.req.PBuyActivityReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class BuyActivityRequest extends BaseRequest
{
    private String operation = "29006";
    private final PBuyActivityReqBean request = new PBuyActivityReqBean();
    private final PBuyActivityInfoBean infoBean = new PBuyActivityInfoBean();

    /**
     * purchase_nb is a Long that is neither range-checked nor null-checked here; zero or negative
     * counts go into the info bean unchanged.
     */
    public BuyActivityRequest(Long activity_id, Long purchase_nb, String signup_contact_name, String signup_contact_number)
    {
        infoBean.setActivity_id(activity_id);
        infoBean.setPurchase_nb(purchase_nb);
        infoBean.setSignup_contact_name(signup_contact_name);
        infoBean.setSignup_contact_number(signup_contact_number);
        request.setInfobean(infoBean);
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
