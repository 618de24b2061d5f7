package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 获取视频详情
 */
public class CampaignVideoReqBean extends BaseClientInfoBean {
}
