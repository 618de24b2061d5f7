package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;

import java.util.List;

/**
 * The code ("22000" or "22001", the operation the list was asked for) starts as an empty string,
 * so getCode is non-null until someone sets null; getValue stays null.
 */
public class AppScrollListHolder extends BaseDataHolder {
	private List<PAppScrollListInfoBean> scrollItems;
	private String code;

	public AppScrollListHolder() {
		this.code = "";
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public void setValue(Object value) {
		this.scrollItems = (List<PAppScrollListInfoBean>) value;
	}

	public List<PAppScrollListInfoBean> getScrollItems() {
		return scrollItems;
	}
}
