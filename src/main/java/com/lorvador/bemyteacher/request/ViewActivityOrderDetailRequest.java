/*
 * Asks for the details of one activity order by its trade number. The constructor stores the trade
 * number on the request bean. buildEntity adds client info plus the group, user name, token and
 * operation code from DataCener before turning the bean into an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewActivityOrederDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewActivityOrderDetailRequest extends BaseRequest {

    private String operationCode = "29008"; // 查看活动订单详情
    private final PViewActivityOrederDetailReqBean request = new PViewActivityOrederDetailReqBean();

    /***
     * 查看活动订单详情
     * 
     * @param out_trade_no 订单编号
     */
    public ViewActivityOrderDetailRequest(String out_trade_no) {
        request.setOut_trade_no(out_trade_no);
    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            // Without a DataCener instance the operation code is not set either, although the
            // entity is still built.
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
