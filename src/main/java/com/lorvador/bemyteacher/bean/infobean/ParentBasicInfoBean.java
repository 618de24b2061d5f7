/*
 * Profile holding scalar fields, one nested ParentsPersonalChildInfoBean and a list of
 * ParentsPersonalAddressInfoBean. Both nested types are Serializable, so the whole object graph
 * can pass through Java serialization.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

/**
 * 家长基本信息（登录返回的 infobean，保存在 DataCener 并序列化到本地）
 */
public class ParentBasicInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户id */
	private String userid;
	/** 昵称 */
	private String nickname;
	/** 头像 */
	private String smallhead;
	/** 性别 */
	private String sex;
	/** 邮箱 */
	private String email;
	/** 孩子信息 */
	private ParentsPersonalChildInfoBean child;
	/** 常用地址 */
	private List<ParentsPersonalAddressInfoBean> address_infobeans;

	public String getUserid() {
		return userid;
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Returns null until a child is filled in, and this class has no setter for it.
	 */
	public ParentsPersonalChildInfoBean getChild() {
		return child;
	}

	public List<ParentsPersonalAddressInfoBean> getAddress_infobeans() {
		return address_infobeans;
	}

	/**
	 * Stores the list by reference, so later changes to the caller's list show here. A list
	 * implementation that is not serializable would make writing the bean fail.
	 */
	public void setAddress_infobeans(List<ParentsPersonalAddressInfoBean> address_infobeans) {
		this.address_infobeans = address_infobeans;
	}
}
