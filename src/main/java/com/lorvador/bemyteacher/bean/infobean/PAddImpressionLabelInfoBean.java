/*
 * Pairs a tutor id with an impression label id as two nullable Longs. The setters accept any
 * value, including null, and the bean checks neither.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAddImpressionLabelInfoBean  implements Serializable{

	private static final long serialVersionUID = 1L;

	private Long tutorid;
	
	private Long impress_label_id;
	
	public Long getTutorid() {
		return tutorid;
	}

	public Long getImpress_label_id() {
		return impress_label_id;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public void setImpress_label_id(Long impress_label_id) {
		this.impress_label_id = impress_label_id;
	}
	
	

}
