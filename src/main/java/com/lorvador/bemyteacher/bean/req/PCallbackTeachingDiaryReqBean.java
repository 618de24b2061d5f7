/*
 * Extends BaseClientInfoBean with a single PCallbackTeachingDiaryInfoBean payload. setInfobean
 * stores the object as given, and getInfobean returns null until then.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PCallbackTeachingDiaryInfoBean;

public class PCallbackTeachingDiaryReqBean extends BaseClientInfoBean{
	
	
	private PCallbackTeachingDiaryInfoBean infobean;


	public PCallbackTeachingDiaryInfoBean getInfobean() {
		return infobean;
	}


	public void setInfobean(PCallbackTeachingDiaryInfoBean infobean) {
		this.infobean = infobean;
	}

}
