/*
 * Asks for a page of collected teachers. The constructor stores offset and count on the request
 * bean. buildEntity adds client info and the session fields before serializing the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PViewCollectTeacherListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ViewCollectTeacherListRequest extends BaseRequest {

    private String operationCode = "24007"; // 查看收藏老师列表
    private final PViewCollectTeacherListReqBean request = new PViewCollectTeacherListReqBean();

    /***
     * 
     * 查看收藏老师列表
     * 
     * @param offset 分页起始偏移量
     * @param count 分页每页显示的数量
     */
    public ViewCollectTeacherListRequest(Long offset, Long count) {
        // Both are boxed Long values passed through unchanged, so null or negative paging values
        // are not checked here.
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
