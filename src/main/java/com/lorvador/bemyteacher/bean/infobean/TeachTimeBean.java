package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 教授时间
 */
public class TeachTimeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long teachplantimeid; // 课程时间id(老师创建后数据库返回给APP)
	private Long starttime; // 课程开始时间
	private Long endtime; // 课程结束时间

	public Long getTeachplantimeid() {
		return teachplantimeid;
	}

	public Long getStarttime() {
		return starttime;
	}

	public Long getEndtime() {
		return endtime;
	}

	public void setTeachplantimeid(Long teachplantimeid) {
		this.teachplantimeid = teachplantimeid;
	}

	public void setStarttime(Long starttime) {
		this.starttime = starttime;
	}

	public void setEndtime(Long endtime) {
		this.endtime = endtime;
	}
}
