/*
 * Holds any List of last-message beans, not only an ArrayList, through the generic value
 * accessors.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.database.chat.MsgLastBean;

import java.util.List;

public class MsgLastListHolder  extends BaseDataHolder{

    private List<MsgLastBean> msgLasts;

    @Override
    public void setValue(Object value){
        // Any List implementation passes, and null is stored unchanged.
        this.msgLasts = (List<MsgLastBean>) value;
    }

    @Override
    public Object getValue() {
        return this.msgLasts;
    }

}
