/*
 * Builds the body for operation 29009 from a voucher number, praise_degree and content text. These
 * three Strings are placed on an info bean that the constructor attaches to the outer request
 * bean; buildEntity then adds client info, group, user name, token and operation to the outer bean
 * and serialises it, returning null if anything throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PAppraisalActivitysInfoBean;
import com.lorvador.bemyteacher.bean.req.PAppraisalActivitysReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AppraisalActivitysRequest extends BaseRequest
{
    private String operation = "29009";
    private final PAppraisalActivitysReqBean request = new PAppraisalActivitysReqBean();
    private final PAppraisalActivitysInfoBean infoBean = new PAppraisalActivitysInfoBean();

    /**
     * All three arguments are stored unchecked, so empty or null content reaches the bean as
     * given.
     */
    public AppraisalActivitysRequest(String voucher_number, String praise_degree, String content)
    {
        infoBean.setVoucher_number(voucher_number);
        infoBean.setPraise_degree(praise_degree);
        infoBean.setContent(content);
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
