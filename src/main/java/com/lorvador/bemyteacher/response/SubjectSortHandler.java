/*
 * Overrides getRespClass to return SubjectSortRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.SubjectSortRespBean;

public class SubjectSortHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return SubjectSortRespBean.class;
	}

}
