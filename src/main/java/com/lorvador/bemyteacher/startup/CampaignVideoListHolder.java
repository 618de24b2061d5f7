/*
 * Event holder that takes a campaign video list through the generic setValue and returns it typed.
 */
package com.lorvador.bemyteacher.startup;

import com.lorvador.bemyteacher.bean.start.CampaignVideoBean;
import com.lorvador.bemyteacher.event.BaseDataHolder;

import java.util.List;

public class CampaignVideoListHolder extends BaseDataHolder {
	
	private List<CampaignVideoBean> videoList;

	@Override
	public void setValue(Object value) {
		// This is an unchecked cast: a value that is not a List throws ClassCastException, and
		// element types are checked only when items are read.
		videoList = (List<CampaignVideoBean>)value;
	}

	public List<CampaignVideoBean> getCampaignVideos() {
		return videoList;
	}

}
