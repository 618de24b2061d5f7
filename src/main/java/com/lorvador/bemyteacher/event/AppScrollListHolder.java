package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;

import java.util.List;

/**
 * Scroll text starts as an empty string, so getScrollText is non-null until someone sets null;
 * getValue stays null.
 */
public class AppScrollListHolder extends BaseDataHolder {
	private List<PAppScrollListInfoBean> scrollItems;
	private String text;

	public AppScrollListHolder() {
		this.text = "";
	}

	public String getScrollText() {
		return text;
	}

	public void setScrollText(String text) {
		this.text = text;
	}

	@Override
	public void setValue(Object value) {
		this.scrollItems = (List<PAppScrollListInfoBean>) value;
	}

	public List<PAppScrollListInfoBean> getScrollItems() {
		return scrollItems;
	}
}
