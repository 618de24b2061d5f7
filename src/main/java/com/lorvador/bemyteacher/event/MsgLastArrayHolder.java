/*
 * Holds an ArrayList of last-message beans behind the generic value accessors of BaseDataHolder.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.database.chat.MsgLastBean;

import java.util.ArrayList;

public class MsgLastArrayHolder  extends BaseDataHolder{

    private ArrayList<MsgLastBean> msgLastArray ;

    @Override
    public void setValue(Object value){
        // An unchecked cast: a non-ArrayList argument throws ClassCastException, and null is
        // stored as is.
        this.msgLastArray = (ArrayList<MsgLastBean>) value;
    }

    @Override
    public Object getValue() {
        return this.msgLastArray;
    }

}
