/*
 * Requests a page of reviews for one activity, filtered by a praise degree. The constructor sets
 * the activity id, degree, offset and count directly on the request bean, with no nested info
 * bean. buildEntity adds client info and session fields before serializing the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewActivityAppraisalReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewActivityAppraisalRequest extends BaseRequest {

    private String operationCode = "29010"; // 查看活动评价
    private final PViewActivityAppraisalReqBean request = new PViewActivityAppraisalReqBean();

    /***
     * 查看活动评价
     *
     * @param activity_id 活动id
     * @param praise_degree 评价程度
     * @param offset 从第几条数据开始
     * @param count 查多少条数据
     */
    public ViewActivityAppraisalRequest(Long activity_id,String praise_degree,Long offset,Long count) {
        // Values are passed on unchanged; nothing here keeps offset or count non-negative.
        request.setActivity_id(activity_id);
        request.setPraise_degree(praise_degree);
        request.setOffset(offset);
        request.setCount(count);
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
