/*
 * Keeps a list of recommended bean items from setValue; read it with getRecommendations, since the
 * inherited getValue returns null.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean2;

import java.util.List;

public class RecommendedListHolder extends BaseDataHolder {
	private List<PAppRecommendedListInfoBean2> recommendations;

	@Override
	public void setValue(Object value) {
		this.recommendations = (List<PAppRecommendedListInfoBean2>) value;
	}

	public List<PAppRecommendedListInfoBean2> getRecommendations() {
		return recommendations;
	}
}
