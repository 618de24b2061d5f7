/*
 * Holds the impression label list passed to setValue; the cast accepts any List or null and leaves
 * element types unchecked until the items are read.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewImpressionLabelInfoBean;

import java.util.List;

/**
 * 印象标签列表。
 */
public class ImpressionLabelData extends BaseDataHolder {
	private List<PViewImpressionLabelInfoBean> data;

	@Override
	public void setValue(Object value) {
		this.data = (List<PViewImpressionLabelInfoBean>) value;
	}

	public List<PViewImpressionLabelInfoBean> getData() {
		return data;
	}
}
