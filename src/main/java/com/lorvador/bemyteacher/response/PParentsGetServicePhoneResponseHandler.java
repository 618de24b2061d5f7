/*
 * Makes the inherited parsing and caching produce a PParentsGetServicePhoneRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsGetServicePhoneRespBean;

/**
 * 家长_我的_课程_客服电话
 */
public class PParentsGetServicePhoneResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PParentsGetServicePhoneRespBean.class;
    }
}
