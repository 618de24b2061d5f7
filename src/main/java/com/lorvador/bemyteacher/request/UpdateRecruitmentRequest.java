/*
 * Sends a change to one recruitment posting, chosen by demand id. The constructor spreads its
 * twelve arguments over an info bean, which it nests in the request bean. buildEntity fills the
 * outer bean with client info and session fields and then serializes it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PUpdateRecruitmentInfoBean;
import com.lorvador.bemyteacher.bean.req.PUpdateRecruitmentReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class UpdateRecruitmentRequest extends BaseRequest {

    private String operationCode = "20019"; // 修改招聘信息
    private final PUpdateRecruitmentReqBean request = new PUpdateRecruitmentReqBean();
    private final PUpdateRecruitmentInfoBean infoBean = new PUpdateRecruitmentInfoBean();

    /***
     * 修改招聘信息
     * 
     * @param demand_id 需求id
     * @param grade 年级
     * @param title 标题
     * @param teachingsubject 授课科目
     * @param teachingmethod 授课方式
     * @param sex 性别
     * @param description 描述
     * @param teach_address 上课地点
     * @param address 地址
     * @param longitude 经度
     * @param latitude 纬度
     * @param addresscode 地址编码
     */
    public UpdateRecruitmentRequest(Long demand_id, String grade, String title,
            String teachingsubject, String teachingmethod, String sex,
            String description, String teach_address, String address,
            Double longitude, Double latitude, String addresscode) {

        // Callers must keep the parameter order: teach_address and address are adjacent Strings,
        // as are grade and title, so swapped arguments still compile without error.
        infoBean.setDemand_id(demand_id);
        infoBean.setGrade(grade);
        infoBean.setTitle(title);
        infoBean.setTeachingsubject(teachingsubject);
        infoBean.setTeachingmethod(teachingmethod);
        infoBean.setSex(sex);
        infoBean.setDescription(description);
        infoBean.setTeach_address(teach_address);
        infoBean.setAddress(address);
        // Coordinates are Double objects that may be null; they are passed on without range
        // checks.
        infoBean.setLongitude(longitude);
        infoBean.setLatitude(latitude);
        infoBean.setAddresscode(addresscode);
        request.setInfobean(infoBean);

    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // This step must come before the setters below, otherwise it could overwrite the
            // group, user name, token or operation they set.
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
