/*
 * Makes the inherited parsing and caching produce a PParentsPreordainRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsPreordainRespBean;

/**
 * 家长_我的_课程_查看预约
 */
public class PParentsPreordainResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PParentsPreordainRespBean.class;
    }
}
