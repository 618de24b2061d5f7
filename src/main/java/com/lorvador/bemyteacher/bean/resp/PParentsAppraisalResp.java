/*
 * Handler for parent appraisal replies whose getRespClass reports plain BaseRespBean rather than a
 * subclass.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.response.BaseResponseHandler;

 public class PParentsAppraisalResp extends BaseResponseHandler {

	    @Override
	    public Class<?> getRespClass() {
		return BaseRespBean.class;
	    }
	  
}
