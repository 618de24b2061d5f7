/*
 * Makes the inherited parsing and caching produce a PParentsViewAgencyListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsViewAgencyListRespBean;

/**
 * 家长视角返回接口响应处理_我的机构
 */

public class PParentsViewAgencyListResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PParentsViewAgencyListRespBean.class;
    }
}
