/*
 * Makes the inherited parsing and caching produce a PAgencyEvaluateListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyEvaluateListRespBean;

/**
 * 教师_机构评价查询返回接口响应处理
 */

public class PAgencyEvaluateListResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PAgencyEvaluateListRespBean.class;
    }
}
