/*
 * Makes the inherited parsing and caching produce a PAgencyAppraisalListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyAppraisalListRespBean;

/**
 * 家长_发现_机构_机构经典评价
 */
public class PAgencyAppraisalListResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PAgencyAppraisalListRespBean.class;
    }
}
