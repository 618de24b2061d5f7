/*
 * Makes the inherited parsing and caching produce a PParentsViewCourseListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsViewCourseListRespBean;

/**
 * 查看、取消约课教师列表
 */
public class PParentsViewCourseListResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PParentsViewCourseListRespBean.class;
    }
}
