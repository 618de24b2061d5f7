/*
 * Builds the body for operation 28013 from an eduorg id plus offset and count. The constructor
 * fixes those three values, and buildEntity layers client info, group, user name and operation
 * over them, without a token, before serialising.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.PAgencyGracefulListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class AgencyGracefulListRequest extends BaseRequest
{
    private String operation = "28013";
    private final PAgencyGracefulListReqBean request = new PAgencyGracefulListReqBean();
    /**
     * Offset and count are boxed Longs, so callers may pass null; nothing here rejects it.
     */
    public AgencyGracefulListRequest(Long eduorg_id, Long offset, Long count) {
        request.setEduorg_id(eduorg_id);
        request.setOffset(offset);
        request.setCount(count);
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
                request.setOperation(operation);
            }
            entity = toStringEntity(request);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return entity;
    }
}
