package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class TeacherSuccessCaseList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String grade;
	private String school_name;
	private String description;
	private Long createtime;

	public String getName() {
		return name;
	}

	public String getGrade() {
		return grade;
	}

	public String getSchool_name() {
		return school_name;
	}

	public String getDescription() {
		return description;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
}
