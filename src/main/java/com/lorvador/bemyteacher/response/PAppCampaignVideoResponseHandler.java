/*
 * Makes the inherited parsing deserialize this response into a PAppCampaignVideoRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAppCampaignVideoRespBean;

/**
 * APP活动视频推广
 */

public class PAppCampaignVideoResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PAppCampaignVideoRespBean.class;
    }
}
