/*
 * Makes the inherited parsing and caching produce a PCollectionInterfaceRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PCollectionInterfaceRespBean;

/**
 * 收藏课程返回接口响应处理
 */
public class PCollectionInterfaceResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return PCollectionInterfaceRespBean.class;
    }
}
