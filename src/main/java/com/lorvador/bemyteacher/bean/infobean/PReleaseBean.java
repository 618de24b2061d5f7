/*
 * Models one entry in a list of course demands: id, title, release status text, sign-up count and
 * update time. The class stores each value as given and derives nothing.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PReleaseBean
 * @Description: 我的选课实体类
 */
public class PReleaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 选课ID */
	private Long demand_id;
	/** 选课标题 */
	private String title;
	/** 是否 报名中 */
	private String release_status;
	/** 已报名 */
	private Long signup_people_nb;
	/** 更新时间 */
	private Long update_time;

	public Long getDemand_id() {
		return demand_id;
	}

	public void setDemand_id(Long demand_id) {
		this.demand_id = demand_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRelease_status() {
		return release_status;
	}

	/**
	 * release_status is a String rather than a boolean, so compare it by content with equals; null
	 * is allowed and means never set.
	 */
	public void setRelease_status(String release_status) {
		this.release_status = release_status;
	}

	public Long getSignup_people_nb() {
		return signup_people_nb;
	}

	/**
	 * A Long count, so null and 0 are distinct; for example, incrementing a never-set count by
	 * unboxing throws NullPointerException instead of giving 1.
	 */
	public void setSignup_people_nb(Long signup_people_nb) {
		this.signup_people_nb = signup_people_nb;
	}

	public Long getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(Long update_time) {
		this.update_time = update_time;
	}

}
