package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 家长端查看校机构首页列表需要获取的字段
 */
public class ParentsViewAgencyListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long course_id;
	private String smallhead;
	private String course_name;
	private String teachingsubject;
	private String eduorg_name;
	private String eduorg_type;
	private String praiserate;
	private String teachingaddress;
	private Long original_course_price; // 原课程价格
	private Long bymyteacher_course_price; // bmt课程价格
	private String eduorg_type_img;
	private String isrecommend;

	public String getEduorg_type_img() {
		return eduorg_type_img;
	}

	public void setEduorg_type_img(String eduorg_type_img) {
		this.eduorg_type_img = eduorg_type_img;
	}

	public String getIsrecommend() {
		return isrecommend;
	}

	public void setIsrecommend(String isrecommend) {
		this.isrecommend = isrecommend;
	}

	/**
	 * 课程id
	 */
	public Long getCourse_id() {
		return course_id;
	}

	/**
	 * 课程对应的校机构的头像
	 */
	public String getSmallhead() {
		return smallhead;
	}

	/**
	 * 课程名称
	 */
	public String getCourse_name() {
		return course_name;
	}

	/**
	 * 受教对象
	 */
	public String getTeachingsubject() {
		return teachingsubject;
	}

	/**
	 * 校机构名称
	 */
	public String getEduorg_name() {
		return eduorg_name;
	}

	/**
	 * 校机构类型
	 */
	public String getEduorg_type() {
		return eduorg_type;
	}

	/**
	 * 好评率
	 */
	public String getPraiserate() {
		return praiserate;
	}

	/**
	 * 授课地址
	 */
	public String getTeachingaddress() {
		return teachingaddress;
	}

	/**
	 * 原课程价格
	 */
	public Long getOriginal_course_price() {
		return original_course_price;
	}

	/**
	 * bmt课程价格
	 */
	public Long getBymyteacher_course_price() {
		return bymyteacher_course_price;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	public void setEduorg_name(String eduorg_name) {
		this.eduorg_name = eduorg_name;
	}

	public void setEduorg_type(String eduorg_type) {
		this.eduorg_type = eduorg_type;
	}

	public void setPraiserate(String praiserate) {
		this.praiserate = praiserate;
	}

	public void setTeachingaddress(String teachingaddress) {
		this.teachingaddress = teachingaddress;
	}

	public void setOriginal_course_price(Long original_course_price) {
		this.original_course_price = original_course_price;
	}

	public void setBymyteacher_course_price(Long bymyteacher_course_price) {
		this.bymyteacher_course_price = bymyteacher_course_price;
	}
}
