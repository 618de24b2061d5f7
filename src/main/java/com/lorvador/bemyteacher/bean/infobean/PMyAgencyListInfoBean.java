/*
 * Describes one organisation entry with an id, a separate unique-id string, and a head image,
 * name, type, type image and address. Every property is a plain getter and setter pair with no
 * checks, and all start null. Callers decide which fields to fill.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PMyAgencyListInfoBean
 * @Description: 我关注的机构实体类
 */
public class PMyAgencyListInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 机构的id */
	private Long eduorg_id;
	/** 机构的唯一标识 */
	private String eduorg_unique_id;
	/** 机构小头像 */
	private String smallhead;
	/** 机构名称 */
	private String eduorg_name;
	/** 机构类型 */
	private String eduorg_type;
	/** 机构类型图标 */
	private String eduorg_type_img;
	/** 机构地址 */
	private String eduorg_address;

	/**
	 * eduorg_type_img is an independent String; nothing here derives it from eduorg_type, so the
	 * two can disagree if set separately.
	 */
	public String getEduorg_type_img() {
		return eduorg_type_img;
	}

	public void setEduorg_type_img(String eduorg_type_img) {
		this.eduorg_type_img = eduorg_type_img;
	}

	public String getEduorg_type() {
		return eduorg_type;
	}

	public void setEduorg_type(String eduorg_type) {
		this.eduorg_type = eduorg_type;
	}

	/**
	 * eduorg_id is a Long and eduorg_unique_id is a String; the class keeps them as two unrelated
	 * identifiers and never checks that they match.
	 */
	public Long getEduorg_id() {
		return eduorg_id;
	}

	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public String getEduorg_address() {
		return eduorg_address;
	}

	public void setEduorg_address(String eduorg_address) {
		this.eduorg_address = eduorg_address;
	}

	public String getEduorg_name() {
		return eduorg_name;
	}

	public void setEduorg_name(String eduorg_name) {
		this.eduorg_name = eduorg_name;
	}

	/**
	 * Returned exactly as set, with no trimming or case change, so equality checks on it are exact
	 * string matches.
	 */
	public String getEduorg_unique_id() {
		return eduorg_unique_id;
	}

	public void setEduorg_unique_id(String eduorg_unique_id) {
		this.eduorg_unique_id = eduorg_unique_id;
	}
}
