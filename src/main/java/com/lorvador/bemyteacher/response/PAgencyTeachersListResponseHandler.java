/*
 * Makes the inherited parsing and caching produce a PAgencyTeachersListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyTeachersListRespBean;

/**
 * 教师_机构老师查询返回接口响应处理
 */

public class PAgencyTeachersListResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PAgencyTeachersListRespBean.class;
    }
}
