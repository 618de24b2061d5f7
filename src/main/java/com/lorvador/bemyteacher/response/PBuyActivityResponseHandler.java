/*
 * Makes the inherited parsing deserialize this response into a PBuyActivityRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PBuyActivityRespBean;

/**
 * 机构_活动_购买访问
 */

public class PBuyActivityResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PBuyActivityRespBean.class;
    }
}
