package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 验证手机号是否被占用
 */
public class CheckPhoneOccupiedRespHandler extends BaseResponseHandler {

    /**
     * Uses the generic BaseRespBean as the Gson target for both paths.
     */
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }
}
