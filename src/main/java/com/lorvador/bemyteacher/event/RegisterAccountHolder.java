package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.resp.RegisterAccountRespBean;

/**
 * Wraps a registration account response bean behind the generic value accessors.
 */
public class RegisterAccountHolder extends BaseDataHolder{

    private RegisterAccountRespBean account = null;

    @Override
    public Object getValue(){
        // Delegates to getAccount, so the typed getter and the generic getter always return the
        // same reference.
        return getAccount();
    }

    @Override
    public void setValue(Object value){
        // The only way to set the account; a wrong type throws ClassCastException.
        this.account = (RegisterAccountRespBean)value;
    }

    public RegisterAccountRespBean getAccount() {
        return account;
    }

}
