/*
 * Sends an update of a child's name, avatar, sex, grade and interests. The constructor copies all
 * five values into an info bean and nests it in the request bean. buildEntity later adds client
 * info and the group, user name, token and operation code taken from DataCener, then serializes
 * the result.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PUpdateChildInformationInfoBean;
import com.lorvador.bemyteacher.bean.req.PUpdateChildInformationReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class UpdateChildInformationRequest extends BaseRequest {

    private String operationCode = "20011"; // 修改孩子信息
    private final PUpdateChildInformationReqBean request = new PUpdateChildInformationReqBean();
    private final PUpdateChildInformationInfoBean infoBean = new PUpdateChildInformationInfoBean();

    /***
     * 修改孩子信息
     * 
     * @param childname 孩子名字
     * @param childsmallhead 孩子的头像
     * @param childsex 孩子性别
     * @param grade 年级
     * @param interests 兴趣爱好
     */
    public UpdateChildInformationRequest(String childname,
            String childsmallhead, String childsex, String grade,
            String interests) {

        // Each argument goes to its setter unchanged, with no null or empty check here.
        infoBean.setChildname(childname);
        infoBean.setChildsmallhead(childsmallhead);
        infoBean.setChildsex(childsex);
        infoBean.setGrade(grade);
        infoBean.setInterests(interests);
        request.setInfobean(infoBean);

    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dataCener = DataCener.getInstance();
            // When DataCener.getInstance() returns null, the session fields and the operation code
            // stay unset, yet the entity is still built and returned.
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
