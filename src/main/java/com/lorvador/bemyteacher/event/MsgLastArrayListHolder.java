/*
 * Holds an ArrayList of last-message beans through the overridden generic value accessors.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.database.chat.MsgLastBean;

import java.util.ArrayList;

public class MsgLastArrayListHolder  extends BaseDataHolder{

    /**
     * This id only has an effect if the class is Serializable through its base type.
     */
    private static final long serialVersionUID = 1L;
    private ArrayList<MsgLastBean> msgLasts;

    @Override
    public void setValue(Object value){
        // Unchecked cast: any value that is not an ArrayList throws ClassCastException.
        this.msgLasts = (ArrayList<MsgLastBean>) value;
    }

    @Override
    public Object getValue() {
        return this.msgLasts;
    }
}
