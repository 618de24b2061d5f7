/*
 * Holds one captioned picture entry for an agency, with an order number, an image address, a
 * title, a description and a creation time. It is a serializable bean whose setters store values
 * unchecked, so unset fields read as null.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAgencyTeachersListInfoBean implements Serializable {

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
	 * 图片标题
	 */
	private String img_title;
	/**
	 * 图片描述
	 */
	private String img_description;
	
	/**
	 * 创建时间
	 */
	private Long createtime;

	/**
	 * The serial number is a Long that the bean neither assigns nor checks for uniqueness; any
	 * ordering by it is up to the caller.
	 */
	public Long getSerial_number() {
		return serial_number;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getImg_title() {
		return img_title;
	}

	public String getImg_description() {
		return img_description;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setSerial_number(Long serial_number) {
		this.serial_number = serial_number;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setImg_title(String img_title) {
		this.img_title = img_title;
	}

	public void setImg_description(String img_description) {
		this.img_description = img_description;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
}
