/*
 * Summarises one teaching diary entry: tutor name, image, order number, status, subject, an
 * evaluation value and timestamps. Getters and setters pass values through unchanged. Fields are
 * declared both before and after some methods, which Java permits; declaration position does not
 * affect the class.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PQueryTeachingDiaryInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 导师的名字(nickname) */
	private String tutornickname;
	/** 教学日志头像 */
	private String smallhead;
	/** 订单号 */
	private String ordersnumber;

	/**
	 * ordersnumber is a String, so leading zeros or letters in an order number are kept exactly.
	 */
	public String getOrdersnumber() {
		return ordersnumber;
	}

	public void setOrdersnumber(String ordersnumber) {
		this.ordersnumber = ordersnumber;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	/**
	 * 教学日志状态 created 新建, predesigned 预习中, teaching 授课中, evaluating 评价中,
	 * completed 已经完成
	 */
	private String status;
	/** 条目名称 */
	private String teachingsubject;
	/** 课程评凭证 */
	private String curriculumevaluations;
	/** 创建时间 */
	private Long createtime;
	/** 修改时间 */
	private Long updatetime;

	public String getTutornickname() {
		return tutornickname;
	}

	public void setTutornickname(String tutornickname) {
		this.tutornickname = tutornickname;
	}

	public String getTeachingsubject() {
		return teachingsubject;
	}

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	/**
	 * curriculumevaluations is stored as plain text; nothing here parses or validates it.
	 */
	public String getCurriculumevaluations() {
		return curriculumevaluations;
	}

	public void setCurriculumevaluations(String curriculumevaluations) {
		this.curriculumevaluations = curriculumevaluations;
	}

	/**
	 * A Long that stays null until set; callers formatting it as a time must check for null first.
	 */
	public Long getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Long updatetime) {
		this.updatetime = updatetime;
	}

	/**
	 * The status value is not checked against any list here, so any string, including null, is
	 * stored.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
