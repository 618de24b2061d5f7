/*
 * Reports BaseRespBean as the response class to BaseResponseHandler and adds nothing else.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 删除招聘返回接口响应处理
 */

public class DeleteRecruitmentResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
