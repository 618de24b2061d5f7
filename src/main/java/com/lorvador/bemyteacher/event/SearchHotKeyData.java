/*
 * Keeps the hot key list given to setValue; each call replaces the previous list, and null is
 * accepted by the cast.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherHotKeyInfoBean;

import java.util.List;

/**
 * 搜索热词。
 */
public class SearchHotKeyData extends BaseDataHolder {
	private List<PSearchTeacherHotKeyInfoBean> hotKeys;

	@Override
	public void setValue(Object value) {
		this.hotKeys = (List<PSearchTeacherHotKeyInfoBean>) value;
	}

	public List<PSearchTeacherHotKeyInfoBean> getHotKeys() {
		return hotKeys;
	}
}
