/*
 * Builds the body for operation 28005 from a course id, purchase count, contact name and number,
 * and a list of PBuyAgencyCourseInfoBean items. All five values go straight onto the request bean
 * in the constructor, with no separate info bean; buildEntity then adds client info, group, user
 * name, token and operation and serialises the whole bean, list included.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.bean.req.PAgencyCourseSignUpReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyCourseSignUpRequest extends BaseRequest
{
    private String operation = "28005";
    private final PAgencyCourseSignUpReqBean request = new PAgencyCourseSignUpReqBean();
    /**
     * The parameter named signup_contact_numbe feeds setSignup_contact_number. Nothing here
     * compares purchase_nb with the list's size or rejects a null or empty list.
     */
    public AgencyCourseSignUpRequest(Long eduorg_course_id, Long purchase_nb, String signup_contact_name,
                                     String signup_contact_numbe ,List<PBuyAgencyCourseInfoBean> infobeans) {
        request.setEduorg_course_id(eduorg_course_id);
        request.setPurchase_nb(purchase_nb);
        request.setSignup_contact_name(signup_contact_name);
        request.setSignup_contact_number(signup_contact_numbe);
        request.setInfobeans(infobeans);
    }
    @Override
    public HttpEntity buildEntity()
    {
        StringEntity entity = null;
        try {
            BeanCopier.cpoyObjAttr(getClientInfo(), request, BeanCopier.class);
            DataCener dt = DataCener.getInstance();
            if (dt != null) {
                request.setGroup(AppConstants.getGroup());
                request.setUserName((dt.getUsername()));
                request.setToken(dt.getToken());
                request.setOperation(operation);
            }
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
