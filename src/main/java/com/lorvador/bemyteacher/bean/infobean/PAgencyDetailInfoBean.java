/*
 * Carries the profile of one agency for display: identity, images, address, homepage and review
 * and sign-up counters, as a serializable bean with a plain getter and setter per field. Nothing
 * is computed or validated; each setter stores its argument and the matching getter returns it.
 * Unset fields read as null because all fields are object types.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAgencyDetailInfoBean implements Serializable {
	/**
	 * Fixed at 1L, so serialized forms stay readable after fields change; fields absent from an
	 * older stream come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 机构类型图片
	 */
	private String eduorg_type_img;
	/**
	 * 机构类型
	 */
	private String eduorg_type;

	/**
	 * 机构主键
	 */
	private Long eduorg_id;
	/**
	 * 机构背景图片
	 */
	private String bgpicture;
	/**
	 * 机构头像
	 */
	private String smallhead;
	/**
	 * 机构地址
	 */
	private String eduorg_address;
	/**
	 * 机构名称
	 */
	private String eduorg_name;
	/**
	 * 机构主页
	 */
	private String eduorg_homepage;
	/**
	 * 机构的唯一id
	 */
	private String eduorg_unique_id;
	/**
	 * 报名人数
	 */
	private Long signup_people_nb;
	/**
	 * 收藏人数
	 */
	private Long collect_nb;
	/**
	 * 好评率
	 */
	private String praiserate;
	/**
	 * 评价人数
	 */
	private Long evaluation_nb;
	/**
	 * 很赞人数
	 */
	private Long evaluation_perfect_nb;
	/**
	 * 推荐人数
	 */
	private Long evaluation_notbad_nb;
	/**
	 * 不很赞人数
	 */
	private Long evaluation_bad_nb;

	public String getEduorg_type_img() {
		return eduorg_type_img;
	}

	public void setEduorg_type_img(String eduorg_type_img) {
		this.eduorg_type_img = eduorg_type_img;
	}

	public String getEduorg_type() {
		return eduorg_type;
	}

	public void setEduorg_type(String eduorg_type) {
		this.eduorg_type = eduorg_type;
	}

	/**
	 * eduorg_id and eduorg_unique_id are stored separately, and the bean does not keep them
	 * consistent with each other.
	 */
	public Long getEduorg_id() {
		return eduorg_id;
	}

	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}

	public String getBgpicture() {
		return bgpicture;
	}

	public void setBgpicture(String bgpicture) {
		this.bgpicture = bgpicture;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public String getEduorg_address() {
		return eduorg_address;
	}

	public void setEduorg_address(String eduorg_address) {
		this.eduorg_address = eduorg_address;
	}

	public String getEduorg_name() {
		return eduorg_name;
	}

	public void setEduorg_name(String eduorg_name) {
		this.eduorg_name = eduorg_name;
	}

	public String getEduorg_homepage() {
		return eduorg_homepage;
	}

	public void setEduorg_homepage(String eduorg_homepage) {
		this.eduorg_homepage = eduorg_homepage;
	}

	public String getEduorg_unique_id() {
		return eduorg_unique_id;
	}

	public void setEduorg_unique_id(String eduorg_unique_id) {
		this.eduorg_unique_id = eduorg_unique_id;
	}

	public Long getSignup_people_nb() {
		return signup_people_nb;
	}

	public void setSignup_people_nb(Long signup_people_nb) {
		this.signup_people_nb = signup_people_nb;
	}

	public Long getCollect_nb() {
		return collect_nb;
	}

	public void setCollect_nb(Long collect_nb) {
		this.collect_nb = collect_nb;
	}

	/**
	 * The praise rate is kept as text and is not derived from the evaluation counts. For example,
	 * with 8 perfect and 2 bad set, this still returns whatever string was last set, or null.
	 */
	public String getPraiserate() {
		return praiserate;
	}

	public void setPraiserate(String praiserate) {
		this.praiserate = praiserate;
	}

	/**
	 * The total and the three breakdown counts are independent fields, so a caller changing one
	 * must update the others itself if they should agree.
	 */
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
}
