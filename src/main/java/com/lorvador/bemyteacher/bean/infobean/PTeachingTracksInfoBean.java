/*
 * Holds one class-session record from a teaching track as a serializable bean. The record covers
 * the planned-time id, the tutor's content note, score and evaluation, the student's sign-in and
 * sign-out, the student's online evaluation with its icon flag, the record status and the last
 * update time. Values are only stored and returned, with nothing computed or checked, so any field
 * stays null until its setter runs.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 教学跟踪上课信息
 * @category 教学跟踪
 */
public class PTeachingTracksInfoBean implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long	serialVersionUID	= 1L;
	
															// updatetime,teachplantimeid,tutorcoursecontent,
															// tutorcoursescore,curriculumevaluations,signin,
															// signout,personevaluationicon,personevaluations

	private Long							teachplantimeid;					// 教学计划时间id

	private String						tutorcoursecontent;				// 主讲老师对课程内容的描述

	/**
	 * Boxed Double, so an unset score reads as null, and unboxing it into a double throws
	 * NullPointerException.
	 */
	private Double						tutorcoursescore;					// 主讲老师对课程内容的评分

	private String						curriculumevaluations;			// 主讲老师对该课程的评价

	/**
	 * Sign-in and sign-out are separate boxed Longs with no ordering check between them, so a
	 * record can hold a sign-out without a sign-in, or an earlier sign-out than sign-in.
	 */
	private Long							signin;								// 学生签到时间

	private Long							signout;								// 学生签退时间

	private String						personevaluationicon;				// 在线评价icon(非deleted:VALID;，删除:INVALID)

	private String						personevaluations;				// 学生在线评论（逻辑删除后deleted字段变为INVALID，并且该字段为null）

	/**
	 * Status is a plain String, so callers must compare it with equals, and any text is accepted.
	 */
	private String						status;								// 该记录的有效状态(有效:VALID，非有效:INVALID;)

	private Long							updatetime;							// 最近一次更新本次历史记录的时间

	public Long getTeachplantimeid() {
		return teachplantimeid;
	}

	public void setTeachplantimeid(Long teachplantimeid) {
		this.teachplantimeid = teachplantimeid;
	}

	public String getTutorcoursecontent() {
		return tutorcoursecontent;
	}

	public void setTutorcoursecontent(String tutorcoursecontent) {
		this.tutorcoursecontent = tutorcoursecontent;
	}

	public Double getTutorcoursescore() {
		return tutorcoursescore;
	}

	public void setTutorcoursescore(Double tutorcoursescore) {
		this.tutorcoursescore = tutorcoursescore;
	}

	public String getCurriculumevaluations() {
		return curriculumevaluations;
	}

	public void setCurriculumevaluations(String curriculumevaluations) {
		this.curriculumevaluations = curriculumevaluations;
	}

	public Long getSignin() {
		return signin;
	}

	public void setSignin(Long signin) {
		this.signin = signin;
	}

	public Long getSignout() {
		return signout;
	}

	public void setSignout(Long signout) {
		this.signout = signout;
	}

	public String getPersonevaluationicon() {
		return personevaluationicon;
	}

	public void setPersonevaluationicon(String personevaluationicon) {
		this.personevaluationicon = personevaluationicon;
	}

	public String getPersonevaluations() {
		return personevaluations;
	}

	public void setPersonevaluations(String personevaluations) {
		this.personevaluations = personevaluations;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Long updatetime) {
		this.updatetime = updatetime;
	}

}
