package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 统计分享维修次数
 */

public class ShareCountRespHandler extends BaseResponseHandler {
    /**
     * Uses the generic BaseRespBean as the Gson target for both paths.
     */
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
