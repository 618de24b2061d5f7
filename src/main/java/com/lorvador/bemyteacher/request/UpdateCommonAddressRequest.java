/*
 * Sends a change to one saved address, identified by its id. The constructor puts the id, address
 * text, longitude, latitude, address code and default flag into an info bean inside the request
 * bean. buildEntity then adds client info and the session data before serializing the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PUpdateCommonAddressInfoBean;
import com.lorvador.bemyteacher.bean.req.PUpdateCommonAddressReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class UpdateCommonAddressRequest extends BaseRequest {

    private String operationCode = "20013"; // 修改常用地址
    private final PUpdateCommonAddressReqBean request = new PUpdateCommonAddressReqBean();
    private final PUpdateCommonAddressInfoBean infoBean = new PUpdateCommonAddressInfoBean();

    /***
     * 修改常用地址
     * 
     * @param oua_id 地址id
     * @param address 详细地址
     * @param longitude 经度
     * @param latitude 纬度
     * @param addresscode 地址编码
     * @param isdefault 是否为默认地址
     */
    public UpdateCommonAddressRequest(Long oua_id, String address,
            Double longitude, Double latitude, String addresscode,
            String isdefault) {

        infoBean.setOua_id(oua_id);
        infoBean.setAddress(address);
        // Longitude and latitude are boxed Double values passed on as given, so null or
        // out-of-range coordinates are not rejected here.
        infoBean.setLongitude(longitude);
        infoBean.setLatitude(latitude);
        infoBean.setAddresscode(addresscode);
        // The default flag is a String, not a boolean, and the constructor does not restrict its
        // values.
        infoBean.setIsdefault(isdefault);
        request.setInfobean(infoBean);

    }

    @Override
    public HttpEntity buildEntity() {
        StringEntity entity = null;
        try {
            // Runs first, so the setters below decide the group, user name, token and operation.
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
