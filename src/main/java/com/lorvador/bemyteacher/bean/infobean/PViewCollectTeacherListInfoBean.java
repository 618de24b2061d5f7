/*
 * Describes one teacher in a user's saved-teachers list. It holds the id, current identity,
 * nickname, thumbnail reference, affiliation category, subjects, sold class hours, price, praise
 * degree and teaching area codes. The bean does no parsing: subjects and area codes stay
 * comma-separated text, and the praise degree stays a preformatted string. Every field is a Long
 * or String and starts as null.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 查看收藏的老师列表 PO
 */
public class PViewCollectTeacherListInfoBean implements Serializable {

	private static final long	serialVersionUID	= 1L;
	
															// tutorid,nickname,smallhead,
															// universityname,teachingsubject,
															// soldclasshour,price,praisedegree
														 
	private Long						tutorid;								// 老师用户id
	
	/**
	 * A free String, with no fixed set of values enforced by this bean.
	 */
	private String						current_identity;						// 老师当前身份

	private String						nickname;								// 老师用户见名知意的昵称

	private String						smallhead;								// 缩略图标识

	private String						universityname;						// 老师所属单位 Four:四大天王;Elite
																					// 985:第一梯队;QS:QS中的一个;None
																					// 985:无四大天王和985；TeachAll：全职老师；非四大天王:非四大天王

	private String						teachingsubject;						// 讲课科目（多个科目，逗号分隔）

	/**
	 * Boxed Long, so a teacher with no recorded hours may read as null rather than zero.
	 */
	private Long						soldclasshour;							// 老师全职课程卖出的课时

	private Long						price;									// 老师每个课程的费用设置（价格）,精确到分

	/**
	 * Kept as preformatted text rather than two numbers, so comparing or sorting teachers by
	 * praise requires the caller to parse the string.
	 */
	private String						praisedegree;							// 老师全局赞扬度（‘分母/分子’显示）

	/**
	 * One String holding every code. Callers split it on commas to get each code, since the bean
	 * never splits it.
	 */
	private String						teach_address_code;					// 上课的地址（区域编码，多个编码，逗号分割）

	public String getCurrent_identity() {
		return current_identity;
	}

	public void setCurrent_identity(String current_identity) {
		this.current_identity = current_identity;
	}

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

	public String getTeachingsubject() {
		return teachingsubject;
	}

	public Long getSoldclasshour() {
		return soldclasshour;
	}

	public Long getPrice() {
		return price;
	}

	public String getTeach_address_code() {
		return teach_address_code;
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

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	public void setSoldclasshour(Long soldclasshour) {
		this.soldclasshour = soldclasshour;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public String getPraisedegree() {
		return praisedegree;
	}

	public void setPraisedegree(String praisedegree) {
		this.praisedegree = praisedegree;
	}

	public void setTeach_address_code(String teach_address_code) {
		this.teach_address_code = teach_address_code;
	}

}
