package com.lorvador.bemyteacher.bean.infobean;

import com.lorvador.bemyteacher.bean.location.LocationBean;
import com.lorvador.bemyteacher.bean.qiniu.ImageBean;

import java.io.Serializable;

/**
 * 保存个人信息
 */
public class PersonInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 用户头像 **/
	private ImageBean personheadphoto;
	/** 用户昵称 **/
	private String nickname;
	/** 用户性别 **/
	private String personsex;
	/** 用户年龄 **/
	private String personage;
	/** 用户邮箱 **/
	private String personemail;
	/** 用户个性签名 **/
	private String personsignature;
	/** 用户家庭住址 **/
	private LocationBean homebean;
	private ChildInfoBean child;

	public PersonInfoBean() {

	}

	public ImageBean getPersonheadphoto() {
		return personheadphoto;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPersonsex() {
		return personsex;
	}

	public String getPersonage() {
		return personage;
	}

	public String getPersonemail() {
		return personemail;
	}

	public String getPersonsignature() {
		return personsignature;
	}

	public LocationBean getHomebean() {
		return homebean;
	}

	public ChildInfoBean getChild() {
		return child;
	}

	public void setPersonheadphoto(ImageBean personheadphoto) {
		this.personheadphoto = personheadphoto;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPersonsex(String personsex) {
		this.personsex = personsex;
	}

	public void setPersonage(String personage) {
		this.personage = personage;
	}

	public void setPersonemail(String personemail) {
		this.personemail = personemail;
	}

	public void setPersonsignature(String personsignature) {
		this.personsignature = personsignature;
	}

	public void setHomebean(LocationBean homebean) {
		this.homebean = homebean;
	}

	public void setChild(ChildInfoBean child) {
		this.child = child;
	}
}
