package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

/**
 * 家长端查看拉取某个老师详细信息的时候使用的bean
 */
public class PViewTeacherDetialInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nickname;
	private String smallhead;
	private String bgpicture;
	private String idcard_authentication;
	private String teacher_certif_authentication;
	private String specialty_certif_authentication;

	private String sex;
	private String age;
	private Double longitude; // 经度
	private Double latitude; // 纬度
	private String brief; // 简介

	private Long collect_nb;
	private Long soldclasshour;
	private String praiserate; // 好评率
	private String uniqueuserid;
	private String current_identity;
	private String tutor_serial_number;

	private String cultural_level; // 文化水平
	private String hometown; // 故乡
	private String byscience; // 毕业专业
	private String teach_age; // 从教年限
	private String universityname; // 毕业学校
	private String address; // 地址
	private String cultural_level_authentication;
	private Long tutorid;

	private List<TeacherTeachingExperienceBean> teach_experience_list;
	/** 课程列表 **/
	private List<TeacherCourseList> courselist;
	/** 成功案例 **/
	private List<TeacherSuccessCaseList> successful_case_list;
	/** 所获得成就 **/
	private List<TeacherAchievementList> achievement_list;
	/** 老师相册 **/
	private List<TeacherAlbumInfobean> tutor_album_photos;

	public List<TeacherAlbumInfobean> getTutor_album_photos() {
		return tutor_album_photos;
	}

	public void setTutor_album_photos(List<TeacherAlbumInfobean> tutor_album_photos) {
		this.tutor_album_photos = tutor_album_photos;
	}

	public String getCurrent_identity() {
		return current_identity;
	}

	public void setCurrent_identity(String current_identity) {
		this.current_identity = current_identity;
	}

	public String getTutor_serial_number() {
		return tutor_serial_number;
	}

	public void setTutor_serial_number(String tutor_serial_number) {
		this.tutor_serial_number = tutor_serial_number;
	}

	public String getCultural_level() {
		return cultural_level;
	}

	public void setCultural_level(String cultural_level) {
		this.cultural_level = cultural_level;
	}

	public String getTeach_age() {
		return teach_age;
	}

	public void setTeach_age(String teach_age) {
		this.teach_age = teach_age;
	}

	public String getUniqueuserid() {
		return uniqueuserid;
	}

	public void setUniqueuserid(String uniqueuserid) {
		this.uniqueuserid = uniqueuserid;
	}

	public String getCultural_level_authentication() {
		return cultural_level_authentication;
	}

	public void setCultural_level_authentication(
			String cultural_level_authentication) {
		this.cultural_level_authentication = cultural_level_authentication;
	}

	public Long getTutorid() {
		return tutorid;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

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

	public String getBgpicture() {
		return bgpicture;
	}

	public void setBgpicture(String bgpicture) {
		this.bgpicture = bgpicture;
	}

	/**
	 * 身份认证状态（ 1 未认证 2 认证中 3 未通过 4 已认证）
	 */
	public String getIdcard_authentication() {
		return idcard_authentication;
	}

	public void setIdcard_authentication(String idcard_authentication) {
		this.idcard_authentication = idcard_authentication;
	}

	/**
	 * 教师原始凭证认证状态（ 1 未认证 2 认证中 3 未通过 4 已认证）
	 */
	public String getTeacher_certif_authentication() {
		return teacher_certif_authentication;
	}

	public void setTeacher_certif_authentication(
			String teacher_certif_authentication) {
		this.teacher_certif_authentication = teacher_certif_authentication;
	}

	/**
	 * 专业资格证书凭证认证状态（ 1 未认证 2 认证中 3 未通过 4 已认证）
	 */
	public String getSpecialty_certif_authentication() {
		return specialty_certif_authentication;
	}

	public void setSpecialty_certif_authentication(
			String specialty_certif_authentication) {
		this.specialty_certif_authentication = specialty_certif_authentication;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHometown() {
		return hometown;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getByscience() {
		return byscience;
	}

	public void setByscience(String byscience) {
		this.byscience = byscience;
	}

	public String getUniversityname() {
		return universityname;
	}

	public void setUniversityname(String universityname) {
		this.universityname = universityname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public Long getCollect_nb() {
		return collect_nb;
	}

	public void setCollect_nb(Long collect_nb) {
		this.collect_nb = collect_nb;
	}

	public Long getSoldclasshour() {
		return soldclasshour;
	}

	public void setSoldclasshour(Long soldclasshour) {
		this.soldclasshour = soldclasshour;
	}

	public String getPraiserate() {
		return praiserate;
	}

	public void setPraiserate(String praiserate) {
		this.praiserate = praiserate;
	}

	public List<TeacherCourseList> getCourselist() {
		return courselist;
	}

	public void setCourselist(List<TeacherCourseList> courselist) {
		this.courselist = courselist;
	}

	public List<TeacherTeachingExperienceBean> getTeach_experience_list() {
		return teach_experience_list;
	}

	public void setTeach_experience_list(
			List<TeacherTeachingExperienceBean> teach_experience_list) {
		this.teach_experience_list = teach_experience_list;
	}

	public List<TeacherSuccessCaseList> getSuccessful_case_list() {
		return successful_case_list;
	}

	public void setSuccessful_case_list(
			List<TeacherSuccessCaseList> successful_case_list) {
		this.successful_case_list = successful_case_list;
	}

	public List<TeacherAchievementList> getAchievement_list() {
		return achievement_list;
	}

	public void setAchievement_list(List<TeacherAchievementList> achievement_list) {
		this.achievement_list = achievement_list;
	}

}
