/*
 * Asks for the details of one course order by its trade number. The constructor sets only the
 * trade number. buildEntity adds client info and session fields to the same bean and serializes
 * it, returning null if any step throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewAgencyCourseOrderDetailReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewAgencyCourseOrderDetailRequest extends BaseRequest {

    private String operationCode = "28017"; // 查看课程订单详情
    private final PViewAgencyCourseOrderDetailReqBean request = new PViewAgencyCourseOrderDetailReqBean();

    /***
     * 查看课程订单详情
     * 
     * @param out_trade_no 订单号
     */
    public ViewAgencyCourseOrderDetailRequest(String out_trade_no) {

        // The trade number is stored as given; a null or empty value is not rejected here.
        request.setOut_trade_no(out_trade_no);

    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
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
