/*
 * Write-only form for editing nickname, smallhead, sex and email. ParentBasicInfoBean has setters
 * with the same names, so an edit can be mirrored field by field.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 修改个人信息
 */
public class PUpdatingPersonalInformationInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 昵称 */
	private String nickname;
	/** 头像 */
	private String smallhead;
	/** 性别 */
	private String sex;
	/** 邮箱 */
	private String email;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
