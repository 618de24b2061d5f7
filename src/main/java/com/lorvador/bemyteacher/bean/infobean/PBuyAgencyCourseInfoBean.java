/*
 * Holds one student entry, with name, grade, voucher code and the voucher-use and evaluation
 * flags. Elements of this type fill the students list of PBuyAgencyCourseInfoBean2.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PBuyAgencyCourseInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 学生名字
	 */
	private String name;
	/**
	 * 年级
	 */
	private String grade;
	
	/**
	 * 代金券代码
	 */
	private String  voucher_number;
	
	/**
	 * 是否使用代金券
	 */
	private String  isuse_voucher;
	/**
	 * 是否已经评价
	 */
	private String is_evaluation;
	
	public String getVoucher_number() {
		return voucher_number;
	}

	/**
	 * Both flags are Strings, so the text meaning yes or no is fixed by the code that sets them,
	 * and null means unset.
	 */
	public String getIsuse_voucher() {
		return isuse_voucher;
	}

	public String getIs_evaluation() {
		return is_evaluation;
	}

	public void setVoucher_number(String voucher_number) {
		this.voucher_number = voucher_number;
	}

	public void setIsuse_voucher(String isuse_voucher) {
		this.isuse_voucher = isuse_voucher;
	}

	public void setIs_evaluation(String is_evaluation) {
		this.is_evaluation = is_evaluation;
	}

	public String getName() {
		return name;
	}

	public String getGrade() {
		return grade;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
