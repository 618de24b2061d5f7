/*
 * Holds the detail of one teacher's course. Teacher fields come first: id, nickname, thumbnail,
 * user identifier and area codes. Course fields follow: id, subject, price, method and time. Four
 * evaluation counters come last. Every value is stored as given and nothing is computed, so the
 * counters are not kept consistent with one another by this class.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * view teacher course detail infobean
 * 
 */
public class PViewTeacherCourseDetailInfoBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The numeric tutorid and the String uniqueuserid are two separate identifiers, set
	 * independently, and nothing checks that they refer to the same teacher.
	 */
	private Long tutorid;						//老师id
	private String nickname;					//老师昵称
	private String smallhead;					//老师头像
	private String uniqueuserid;				//老师的用户标识
	private String teach_address_code;			//老师授课的区域编码
	private Long course_id;						//课程id
	private String teachingsubject;				//授课科目
	/**
	 * Boxed Long, so an unset price reads as null, not zero.
	 */
	private Long price;							//授课费用
	private String teachingmethod;				//授课方式（一对一，一对多）
	private String teachingtime;				//授课时间
	/**
	 * The total is held apart from the three category counts and is never summed from them. With 7
	 * perfect, 2 not-bad and 1 bad, it reads 10 only if the caller set 10.
	 */
	private Long evaluation_nb;					//全局评价的总数
	private Long evaluation_perfect_nb;			//全局评价的好评数量
	private Long evaluation_notbad_nb;			//全局评价的良好数量
	private Long evaluation_bad_nb;				//全局评价的差评数量
	
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getSmallhead() {
		return smallhead;
	}
	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}
	public String getUniqueuserid() {
		return uniqueuserid;
	}
	public void setUniqueuserid(String uniqueuserid) {
		this.uniqueuserid = uniqueuserid;
	}
	public String getTeach_address_code() {
		return teach_address_code;
	}
	public void setTeach_address_code(String teach_address_code) {
		this.teach_address_code = teach_address_code;
	}
	public Long getCourse_id() {
		return course_id;
	}
	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}
	public String getTeachingsubject() {
		return teachingsubject;
	}
	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}
	public Long getPrice() {
		return price;
	}
	public void setPrice(Long price) {
		this.price = price;
	}
	public String getTeachingmethod() {
		return teachingmethod;
	}
	public void setTeachingmethod(String teachingmethod) {
		this.teachingmethod = teachingmethod;
	}
	public String getTeachingtime() {
		return teachingtime;
	}
	public void setTeachingtime(String teachingtime) {
		this.teachingtime = teachingtime;
	}
	public Long getEvaluation_nb() {
		return evaluation_nb;
	}
	public void setEvaluation_nb(Long evaluation_nb) {
		this.evaluation_nb = evaluation_nb;
	}
	public Long getEvaluation_perfect_nb() {
		return evaluation_perfect_nb;
	}
	public void setEvaluation_perfect_nb(Long evaluation_perfect_nb) {
		this.evaluation_perfect_nb = evaluation_perfect_nb;
	}
	public Long getEvaluation_notbad_nb() {
		return evaluation_notbad_nb;
	}
	public void setEvaluation_notbad_nb(Long evaluation_notbad_nb) {
		this.evaluation_notbad_nb = evaluation_notbad_nb;
	}
	public Long getEvaluation_bad_nb() {
		return evaluation_bad_nb;
	}
	public void setEvaluation_bad_nb(Long evaluation_bad_nb) {
		this.evaluation_bad_nb = evaluation_bad_nb;
	}
	/**
	 * Accessors for tutorid sit last, though the field is declared first. Order has no effect on
	 * behaviour.
	 */
	public Long getTutorid() {
		return tutorid;
	}
	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}
	
}
