/*
 * Makes the inherited parsing deserialize this response into a PBeHaviourCountRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PBeHaviourCountRespBean;

/**
 * 学生_我的_生涯管理_行为统计
 */
public class PBeHaviourCountResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PBeHaviourCountRespBean.class ;
    }
}
