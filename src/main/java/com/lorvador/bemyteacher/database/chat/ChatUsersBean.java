/*
 * Row of the chat_users table mapped by ORMLite, holding a contact's uniqueuserid, group, display
 * data, counters and timestamps behind plain getters and setters. commentmsg has no DatabaseField
 * and is not stored; ChatUsersBeanDao fills it in after loading the rows.
 */
package com.lorvador.bemyteacher.database.chat;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "chat_users")
public class ChatUsersBean implements Serializable {
	/**
	 * Assigned by the database on insert; Dao.update(bean) matches on it, while the DAO's other
	 * queries use uniqueuserid.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
    private String uniqueuserid;
	/**
	 * ChatUsersBeanDao selects rows by the values "tutor", "system" and "ggkf" in this column.
	 */
	@DatabaseField
    private String group;
	@DatabaseField
    private String nickname;
	@DatabaseField
    private String smallhead;
	@DatabaseField
    private Long user_info_id;
	@DatabaseField
    private Long lastpublishdemandid;
	@DatabaseField
    private Long unreadchatmsgcount;
	@DatabaseField
    private String ordersdynamic;
	@DatabaseField
    private String islesson;
    /**
     * Not a column, so it is null after a load until AsyncQueryMsgList sets it.
     */
    private MsgLastBean commentmsg;
	/**
	 * QueryChatUserList sorts tutor rows by this value, newest first.
	 */
	@DatabaseField
	private Long createtime;
	@DatabaseField
	private String draft;
	@DatabaseField
	private Long visittime;


	public Long getCreatetime() {
		return createtime;
	}


    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }


    public String getDraft() {
        return draft;
    }


    public void setDraft(String draft){
        this.draft = draft;
    }


    public Long getVisittime() {
        return visittime;
    }

    public void setVisittime(Long visittime) {
        this.visittime = visittime;
    }


	/**
	 * Fixed version for Java serialization of this Serializable bean.
	 */
	private static final long serialVersionUID = 1L;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getGroup() {
		return group;
	}
	public String getNickname() {
		return nickname;
	}
	public String getSmallhead() {
		return smallhead;
	}


	public Long getLastpublishdemandid() {
		return lastpublishdemandid;
	}


	public Long getUnreadchatmsgcount() {
		return unreadchatmsgcount;
	}


	public String getOrdersdynamic() {
		return ordersdynamic;
	}


	public String getIslesson() {
		return islesson;
	}


	public MsgLastBean getCommentmsg() {
		return commentmsg;
	}


	public void setGroup(String group) {
		this.group = group;
	}


	public void setNickname(String nickname) {
		this.nickname = nickname;
	}


	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}


	public String getUniqueuserid() {
		return uniqueuserid;
	}


	public void setUniqueuserid(String uniqueuserid) {
		this.uniqueuserid = uniqueuserid;
	}

    public Long getUser_info_id() {
        return user_info_id;
    }

    public void setUser_info_id(Long user_info_id) {
        this.user_info_id = user_info_id;
    }


    public void setLastpublishdemandid(Long lastpublishdemandid) {
		this.lastpublishdemandid = lastpublishdemandid;
	}


	public void setUnreadchatmsgcount(Long unreadchatmsgcount) {
		this.unreadchatmsgcount = unreadchatmsgcount;
	}


	public void setOrdersdynamic(String ordersdynamic) {
		this.ordersdynamic = ordersdynamic;
	}


	public void setIslesson(String islesson) {
		this.islesson = islesson;
	}


	public void setCommentmsg(MsgLastBean commentmsg) {
		this.commentmsg = commentmsg;
	}

}
