/*
 * Holds one picture entry for an agency, with an order number, an image address and a creation
 * time, as a serializable bean whose setters store values without checks.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAgencyGracefulBearingInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 编号
	 */
	private Long serial_number;

	/**
	 * 图片url
	 */
	private String img_url;
	/**
	 * 创建时间
	 */
	private Long createtime;

	public Long getSerial_number() {
		return serial_number;
	}

	public String getImg_url() {
		return img_url;
	}

	/**
	 * Creation time is a Long whose unit the bean does not fix; null means it was never set.
	 */
	public Long getCreatetime() {
		return createtime;
	}

	public void setSerial_number(Long serial_number) {
		this.serial_number = serial_number;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

}
