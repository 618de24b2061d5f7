package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.resp.VerifyCodeRespBean;

/**
 * Wraps a verification code response bean behind the generic value accessors.
 */
public class VerifyCodeHolder  extends BaseDataHolder{

    private VerifyCodeRespBean response;

    @Override
    public void setValue(Object o) {
        // A wrong type throws ClassCastException, and null is stored.
        this.response = (VerifyCodeRespBean)o;
    }

    @Override
    public Object getValue() {
        return this.response;
    }

}
