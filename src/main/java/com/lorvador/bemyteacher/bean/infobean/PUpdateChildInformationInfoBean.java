/*
 * Carries the editable profile of a child as a serializable bean: name, small head image
 * reference, sex code, grade and interests. Each String is stored exactly as set and none is
 * validated here, so the sex code is not limited to M or F by this class.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 更新孩子资料  PO
 */
public class PUpdateChildInformationInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;

												// childname,childsmallhead,childsex,grade,interests
	private String childname;					// 用户见名知意的昵称
		
	private String childsmallhead;				// 返回小图标识
	
	private String childsex;					// M 男性 F 女性
	
	/**
	 * Grade and interests are free-form Strings with no format enforced.
	 */
	private String grade;	
		
	private String interests;
	
	public String getChildname() {
		return childname;
	}

	public void setChildname(String childname) {
		this.childname = childname;
	}
	
	public String getChildsmallhead() {
		return childsmallhead;
	}

	public void setChildsmallhead(String childsmallhead) {
		this.childsmallhead = childsmallhead;
	}

	public String getChildsex() {
		return childsex;
	}

	public void setChildsex(String childsex) {
		this.childsex = childsex;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getInterests() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}
	
}
