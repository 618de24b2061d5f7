/*
 * Makes the inherited parsing deserialize this response into a PMyAgencyListRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PMyAgencyListRespBean;

/**
 * 教師楷模機構列表返回接口響應處理
 */

public class PMyAgencyListResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PMyAgencyListRespBean.class;
    }
}
