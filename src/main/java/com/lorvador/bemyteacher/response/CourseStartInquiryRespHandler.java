package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 课程开始询问数据
 */

public class CourseStartInquiryRespHandler extends BaseResponseHandler {
    /**
     * Maps responses onto the shared BaseRespBean instead of a dedicated bean.
     */
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }
}
