/*
 * Response with the server's campaign video list; getBeanEntity and getInfobeans both return the
 * same CampaignVideoBean list, and setInfobeans replaces it.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.start.CampaignVideoBean;

import java.util.List;

/**
 * @描述：获取服务器上招工视频信息
 */
public class PAppCampaignVideoRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<CampaignVideoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}

	public List<CampaignVideoBean> getInfobeans() {
		return infobeans;
	}

	public void setInfobeans(List<CampaignVideoBean> infobeans) {
		this.infobeans = infobeans;
	}

}
