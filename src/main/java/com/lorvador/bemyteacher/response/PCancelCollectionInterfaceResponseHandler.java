/*
 * Makes the inherited JSON parsing and caching produce a PCancelCollectionInterfaceRespBean, which
 * is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PCancelCollectionInterfaceRespBean;

/**
 * 取消收藏返回接口响应处理
 */

public class PCancelCollectionInterfaceResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PCancelCollectionInterfaceRespBean.class;
    }
}
