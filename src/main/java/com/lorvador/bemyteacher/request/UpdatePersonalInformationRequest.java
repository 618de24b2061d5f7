/*
 * Sends a change of the user's nickname, small avatar, sex and email. The constructor nests an
 * info bean holding these four values in the request bean. buildEntity completes the bean with
 * client info and the group, user name and token from DataCener before producing an HttpEntity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PUpdatingPersonalInformationInfoBean;
import com.lorvador.bemyteacher.bean.req.PUpdatingPersonalInformationReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class UpdatePersonalInformationRequest extends BaseRequest {

    private String operationCode = "20010"; // 修改个人信息
    private final PUpdatingPersonalInformationReqBean request = new PUpdatingPersonalInformationReqBean();
    private final PUpdatingPersonalInformationInfoBean infoBean = new PUpdatingPersonalInformationInfoBean();

    /***
     * 修改个人信息
     * 
     * @param nickname 昵称
     * @param smallhead 个人小头像
     * @param sex 性别
     * @param email 邮箱
     */
    public UpdatePersonalInformationRequest(String nickname, String smallhead,
            String sex, String email) {

        // All four values are passed through unchanged; nothing here checks the email format or
        // requires a nickname.
        infoBean.setNickname(nickname);
        infoBean.setSmallhead(smallhead);
        infoBean.setSex(sex);
        infoBean.setEmail(email);
        request.setInfobean(infoBean);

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
