/*
 * Makes the inherited parsing deserialize this response into a PAppScrollListRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAppScrollListRespBean;

/**
 * 查询APP滚动标题
 */

public class PAppScrollListResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PAppScrollListRespBean.class;
    }
}
