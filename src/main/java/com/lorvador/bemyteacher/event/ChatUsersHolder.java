/*
 * Carries a typed list of chat users and a boolean flag, each through its own accessors rather
 * than the overridable value methods.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.database.chat.ChatUsersBean;

import java.util.ArrayList;

public class ChatUsersHolder  extends BaseDataHolder{

    /**
     * Starts false until setFlag is called.
     */
    private boolean flag = false;
    private ArrayList<ChatUsersBean> chatUsers ;

    public boolean getFlag() {
        return this.flag;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }
    public ArrayList<ChatUsersBean> getChatUsers() {
        return this.chatUsers;
    }

    public void setChatUsers(ArrayList<ChatUsersBean> value) {
        this.chatUsers = value;
    }
}
