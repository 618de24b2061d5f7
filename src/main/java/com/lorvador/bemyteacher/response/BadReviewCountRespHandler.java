package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 重保服務差評数量返回
 */

public class BadReviewCountRespHandler extends BaseResponseHandler {
    /**
     * Uses the generic BaseRespBean as the Gson target for both paths.
     */
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
