/*
 * Carries one impression label for display, holding its id, text and count, with plain accessors
 * and no other logic.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 查看印象标签列表 PO
 */
public class PViewImpressionLabelInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
													//impress_label_id,impress_label_content,impress_label_nb	
	
	private Long impress_label_id;						// 标签id	
	private String impress_label_content;				// 标签组成字符串（人耐心）	
	private Long impress_label_nb;						// 标签组成的标签number
	/**
	 * Both numeric fields are boxed Longs, so a label whose count was never set returns null
	 * rather than zero.
	 */
	public Long getImpress_label_id() {
		return impress_label_id;
	}
	public String getImpress_label_content() {
		return impress_label_content;
	}
	public Long getImpress_label_nb() {
		return impress_label_nb;
	}
	public void setImpress_label_id(Long impress_label_id) {
		this.impress_label_id = impress_label_id;
	}
	public void setImpress_label_content(String impress_label_content) {
		this.impress_label_content = impress_label_content;
	}
	public void setImpress_label_nb(Long impress_label_nb) {
		this.impress_label_nb = impress_label_nb;
	}
	
}
