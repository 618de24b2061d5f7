package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 开始课程返回接口响应处理
 */

public class StartCourseRespHandler extends BaseResponseHandler {

    /**
     * Maps responses onto the shared BaseRespBean instead of a dedicated bean.
     */
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
