/*
 * Carries the settings for one reminder: a purchase id, a reminder time, reminder text and a type
 * string. All four start null and are stored unchanged by their setters.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PSetBuyingReminderInfoBean
 * @Description: 设置供应码提醒时间实体类
 */
public class PSetBuyingReminderInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 我的选课ID */
	private Long purchase_id;
	/** 提醒时间 */
	private Long remind_time;
	/** 提醒内容 */
	private String remind_content;
	/** 提醒时间类型 */
	private String remind_type;

	public Long getRemind_time() {
		return remind_time;
	}

	/**
	 * remind_time is a Long that is null until set; the class applies no unit or range check, so
	 * any value, including a negative one, is kept.
	 */
	public void setRemind_time(Long remind_time) {
		this.remind_time = remind_time;
	}

	public String getRemind_content() {
		return remind_content;
	}

	public void setRemind_content(String remind_content) {
		this.remind_content = remind_content;
	}

	public Long getPurchase_id() {
		return purchase_id;
	}

	public String getRemind_type() {
		return remind_type;
	}

	public void setPurchase_id(Long purchase_id) {
		this.purchase_id = purchase_id;
	}

	/**
	 * remind_type is free text, so it is not limited to a fixed set of values here.
	 */
	public void setRemind_type(String remind_type) {
		this.remind_type = remind_type;
	}

}
