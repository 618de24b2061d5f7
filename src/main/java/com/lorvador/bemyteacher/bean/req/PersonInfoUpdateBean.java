/*
 * Request carrying a person's updated profile as one PersonInfoBean on top of the inherited client
 * info.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PersonInfoBean;

public class PersonInfoUpdateBean extends BaseClientInfoBean {
	private PersonInfoBean infobean;

	/**
	 * The accessor names give a JavaBeans property called personInfoBean, although the field is
	 * infobean.
	 */
	public PersonInfoBean getPersonInfoBean() {
		return infobean;
	}

	public void setPersonInfoBean(PersonInfoBean infobean) {
		this.infobean = infobean;
	}

}
