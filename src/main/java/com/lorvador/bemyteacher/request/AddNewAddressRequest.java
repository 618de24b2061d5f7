/*
 * Builds the body for operation 20012, adding an address. The constructor fills an info bean with
 * the address text, coordinates, address code and default flag, then attaches it to the outer
 * request bean; buildEntity stamps client info, group, user name, token and the operation code on
 * that outer bean and serialises it, returning null if any step throws.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PAddNewAddressInfoBean;
import com.lorvador.bemyteacher.bean.req.PAddNewAddressReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AddNewAddressRequest extends BaseRequest
{
    private String operation = "20012";
    private final PAddNewAddressReqBean request = new PAddNewAddressReqBean();

    private final PAddNewAddressInfoBean infoBean = new PAddNewAddressInfoBean();

    /**
     * Note the parameter order: longitude comes before latitude. The default flag is a String
     * rather than a boolean, and no value is validated here.
     */
    public AddNewAddressRequest(String address, Double longitude, Double latitude ,String addresscode, String isdefault)
    {
        infoBean.setAddress(address);
        infoBean.setLongitude(longitude);
        infoBean.setLatitude(latitude);
        infoBean.setAddresscode(addresscode);
        infoBean.setIsdefault(isdefault);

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
