/*
 * Makes the inherited parsing and caching produce a PParentsGetTeacherPhoneRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsGetTeacherPhoneRespBean;

/**
 *  家长_我的_课程_老师电话
 */
public class PParentsGetTeacherPhoneResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return PParentsGetTeacherPhoneRespBean.class;
    }
}
