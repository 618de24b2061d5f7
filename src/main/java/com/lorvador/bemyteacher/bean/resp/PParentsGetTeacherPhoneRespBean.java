/*
 * Response giving a teacher's phone number; getTelephone and getBeanEntity both return the same
 * telephone string, which setTelephone replaces.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 获取老师电话返回值
 */
public class PParentsGetTeacherPhoneRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private String telephone;

	@Override
	public Object getBeanEntity() {
		return telephone;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
