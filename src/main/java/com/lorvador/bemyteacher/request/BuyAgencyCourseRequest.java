/*
 * Builds the HTTP body for the agency-course purchase call, operation code "28015". The
 * constructor fills an info bean with the course id, purchase count, sign-up contact name and
 * number, and the student list, then nests it in the request bean. buildEntity adds client info
 * and the session's group, user name and token to that bean and serializes it.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean2;
import com.lorvador.bemyteacher.bean.req.PBuyAgencyCourseReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class BuyAgencyCourseRequest extends BaseRequest {
	private String operationCode = "28015";
	private final PBuyAgencyCourseReqBean request = new PBuyAgencyCourseReqBean();
	private PBuyAgencyCourseInfoBean2 infoBean = new PBuyAgencyCourseInfoBean2();
	
	public BuyAgencyCourseRequest(Long eduorg_course_id, Long purchase_nb, String signup_contact_name, String signup_contact_number,
			List<PBuyAgencyCourseInfoBean> students) {
		infoBean.setEduorg_course_id(eduorg_course_id);
		infoBean.setPurchase_nb(purchase_nb);
		infoBean.setSignup_contact_name(signup_contact_name);
		infoBean.setSignup_contact_number(signup_contact_number);
		infoBean.setStudents(students);
		// The info bean is attached only after all five fields are set, so the request bean holds
		// the filled instance from construction on.
		request.setInfobean(infoBean);
	}

	@Override
	public HttpEntity buildEntity() {
		try {
			// Client info is applied first. Any field it shares with the setters below ends up
			// with the session value.
			BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
			DataCener dataCener = DataCener.getInstance();
			StringEntity strEntity = null;
			// When there is no DataCener instance, group, user name, token and operation stay
			// unset, but an entity is still built.
			if (dataCener != null) {
				request.setGroup(AppConstants.getGroup());
				request.setUserName(dataCener.getUsername());
				request.setToken(dataCener.getToken());
				request.setOperation(operationCode);
			}
			strEntity = toStringEntity(request);
			return strEntity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
