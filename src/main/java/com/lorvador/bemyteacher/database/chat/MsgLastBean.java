/*
 * ORMLite entity for the latest message exchanged with one chat partner. Each row has a generated
 * integer id and the partner's push user id, along with the message's content, type, time and id
 * and the sender's display details. Every field except id has a getter and a setter; id is only
 * set by the database. ORMLite builds rows through the implicit no-argument constructor, so any
 * constructor added with parameters needs a no-argument one kept next to it.
 */
package com.lorvador.bemyteacher.database.chat;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 与某个聊天对象的最新一条消息，由 ORMLite 存在 msg_last 表中，按 objectpushuserid 查找
 */
@DatabaseTable(tableName = "msg_last")
public class MsgLastBean implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable as long as the field layout is compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * generatedId makes ORMLite assign the key on insert, so a new bean's id stays 0 until it is
     * created. None of the fields set columnName, so each column takes its field's name, and
     * renaming a field renames its column in msg_last.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * 聊天对象id
     */
    @DatabaseField
    private String objectpushuserid;

    /**
     * 组别
     */
    @DatabaseField
    private String group;
    /**
     * 内容
     */
    @DatabaseField
    private String content;
    /**
     * 类型
     */
    @DatabaseField
    private String msgtype;
    /**
     * 创建于
     */
    @DatabaseField
    private Long createtime;
    /**
     * 消息id
     */
    @DatabaseField
    private Long msgid;
    /**
     * 昵称
     */
    @DatabaseField
    private String nickname;
    /**
     * 唯一用户id
     */
    @DatabaseField
    private String uniqueuserid;
    /**
     * 小头像
     */
    @DatabaseField
    private String smallhead;

    /**
     * 得到组别
     * @return
     */
    public String getGroup() {
        return group;
    }

    /**
     * 设置组别
     * @param group
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * 得到内容
     * @return
     */
    public String getContent() {
        return content;
    }

    /**
     * 得到消息类型
     * @return
     */
    public String getMsgtype() {
        return msgtype;
    }

    /**
     * 得到小头像
     * @return
     */
    public String getSmallhead() {
        return smallhead;
    }

    /**
     * 设置小头像
     * @param smallhead
     */
    public void setSmallhead(String smallhead) {
        this.smallhead = smallhead;
    }

    /**
     * 得到创建时间
     * @return
     */
    public Long getCreatetime() {
        // createtime and msgid are boxed Longs. They come back null when the column is empty, so a
        // caller that unboxes them must check for null first.
        return createtime;
    }

    /**
     * 得到消息id
     * @return
     */
    public Long getMsgid() {
        return msgid;
    }

    /**
     * 设置内容
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置消息类型
     * @param msgtype
     */
    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    /**
     * 设置创建时间
     * @param createtime
     */
    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    /**
     * 设置消息id
     * @param msgid
     */
    public void setMsgid(Long msgid) {
        this.msgid = msgid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUniqueuserid() {
        return uniqueuserid;
    }

    public void setUniqueuserid(String uniqueuserid) {
        this.uniqueuserid = uniqueuserid;
    }

    /**
     * This id is the value that identifies the chat partner the row belongs to.
     */
    public String getObjectpushuserid() {
        return objectpushuserid;
    }

    public void setObjectpushuserid(String objectpushuserid) {
        this.objectpushuserid = objectpushuserid;
    }
}
