/*
 * Keeps a list of campaign video beans received through setValue; getValue is inherited and
 * returns null, so use getVideos.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.start.CampaignVideoBean;

import java.util.List;

public class CampaignVideoHolder extends BaseDataHolder {
	private List<CampaignVideoBean> videos;

	@Override
	public void setValue(Object value) {
		this.videos = (List<CampaignVideoBean>) value;
	}

	public List<CampaignVideoBean> getVideos() {
		return videos;
	}
}
