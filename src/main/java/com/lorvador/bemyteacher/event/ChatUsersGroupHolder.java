/*
 * Holds a list of chat users, passed in through the generic value accessors, together with a group
 * name that has its own separate getter and setter.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.database.chat.ChatUsersBean;

import java.util.ArrayList;

public class ChatUsersGroupHolder  extends BaseDataHolder{


    private ArrayList<ChatUsersBean> chatUsers ;
    private String groupName;

    public String getGroupName(){
        return groupName;
    }
    public void setGroupName(String groupName){
        this.groupName = groupName;
    }

    @Override
    public void setValue(Object value){
        // The cast cannot check element types at runtime, so a non-ArrayList argument throws
        // ClassCastException and null is simply stored.
        this.chatUsers = (ArrayList<ChatUsersBean>) value;
    }

    @Override
    public Object getValue() {
        return this.chatUsers;
    }

}
