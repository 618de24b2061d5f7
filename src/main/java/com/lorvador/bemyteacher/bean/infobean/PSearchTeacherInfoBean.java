/*
 * Describes one tutor search hit: id, nickname, head image, university, sold class hours, rating
 * text and identity text. Each value is a wrapper or String set and read through plain accessors,
 * with no validation and null as the starting state.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PSearchTeacherInfoBean
 * @Description: 搜索导师得到的实体类
 */
public class PSearchTeacherInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long tutorid;
	private String nickname;
	private String smallhead;
	private String universityname;
	private Long soldclasshour;
	private String praiserate;
	private String current_identity;

	public Long getTutorid() {
		return tutorid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public String getUniversityname() {
		return universityname;
	}

	/**
	 * Null until set; unboxing it for totals or sorting throws NullPointerException on rows that
	 * lack it.
	 */
	public Long getSoldclasshour() {
		return soldclasshour;
	}

	/**
	 * The rating is text, so numeric ordering needs parsing first; as strings, "9" sorts after
	 * "10".
	 */
	public String getPraiserate() {
		return praiserate;
	}

	/**
	 * current_identity accepts any string; nothing here limits its values.
	 */
	public String getCurrent_identity() {
		return current_identity;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public void setUniversityname(String universityname) {
		this.universityname = universityname;
	}

	public void setSoldclasshour(Long soldclasshour) {
		this.soldclasshour = soldclasshour;
	}

	public void setPraiserate(String praiserate) {
		this.praiserate = praiserate;
	}

	public void setCurrent_identity(String current_identity) {
		this.current_identity = current_identity;
	}
}
