package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 获取老师获得过的成就
 */
public class TeacherAchievementList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String achievement_name;
	private String description;
	private Long createtime;
	private Long take_time;

	public Long getTake_time() {
		return take_time;
	}

	public String getAchievement_name() {
		return achievement_name;
	}

	public String getDescription() {
		return description;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setTake_time(Long take_time) {
		this.take_time = take_time;
	}

	public void setAchievement_name(String achievement_name) {
		this.achievement_name = achievement_name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
}
