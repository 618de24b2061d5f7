/*
 * Read-only experience entry whose start and end times are nullable Longs. Nothing here checks
 * that start_time precedes end_time or that either one is set.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 老师的教学经历
 */
public class TeacherTeachingExperienceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 地点 */
	private String address;
	/** 描述 */
	private String description;
	/** 开始时间 */
	private Long start_time;
	/** 结束时间 */
	private Long end_time;

	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public Long getStart_time() {
		return start_time;
	}

	public Long getEnd_time() {
		return end_time;
	}
}
