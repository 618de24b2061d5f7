/*
 * An ORMLite-mapped row of the "message" table that is also Serializable. Each @DatabaseField
 * field is stored in a column of the same name, and the DAO queries those names as literal
 * strings. The database assigns id when a row is created. Apart from that, the class holds plain
 * getters and setters and one unpersisted flag.
 */
package com.lorvador.bemyteacher.database.chat;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="message")
public class MessageSerializableBean implements Serializable
{
	/**
	 * Fixed at 1L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * Filled in by the database on insert; the DAO orders by this column descending to find the
     * most recently inserted rows.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField
    private String msgid;
    @DatabaseField
    private String nickname;
    @DatabaseField
    private String group;
    @DatabaseField
    private String from_user_id;
    @DatabaseField
    private String to_user_id;
    @DatabaseField
    private String content;
    @DatabaseField
    private String mediakey;
    @DatabaseField  
    private String mediasrc;
    @DatabaseField
    private String bigpicture;
    @DatabaseField
    private String voice_length;
    /**
     * Boxed so it can be null; the DAO groups conversation queries by this column and matches
     * state and mediakey updates on it.
     */
    @DatabaseField
    private Long timestamp;
    @DatabaseField
    private String msg_type;
    /**
     * The DAO's QueryMessagebyContentId only returns rows where this equals 1.
     */
    @DatabaseField
    private int  left_right;
    /**
     * AsyncQueryLastMessage rewrites a stored 100 to 400 whenever it loads a page.
     */
    @DatabaseField
    private int  state;
    /**
     * The DAO counts rows with 0 as unread, and setReaded writes 1.
     */
    @DatabaseField
    private int	 is_read;
    @DatabaseField
    private String order_num;
    
    @DatabaseField
    private boolean timevisible;

	public boolean isPlay = false;
    public String getBigpicture() {
		return bigpicture;
	}

	public void setBigpicture(String bigpicture) {
		this.bigpicture = bigpicture;
	}

	public String getMediasrc() {
		return mediasrc;
	}

	public void setMediasrc(String mediasrc) {
		this.mediasrc = mediasrc;
	}

	public long getId() {
		return id;
	}

	public String getMsgid() {
		return msgid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getGroup() {
		return group;
	}

	public String getFrom_user_id() {
		return from_user_id;
	}

	public String getTo_user_id() {
		return to_user_id;
	}

	public String getContent() {
		return content;
	}

	public String getMediakey() {
		return mediakey;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getVoice_length() {
		return voice_length;
	}

	public int getLeft_right() {
		return left_right;
	}

	public int getState() {
		return state;
	}

	public int getIs_read() {
		return is_read;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setFrom_user_id(String from_user_id) {
		this.from_user_id = from_user_id;
	}

	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMediakey(String mediakey) {
		this.mediakey = mediakey;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public void setVoice_length(String voice_length) {
		this.voice_length = voice_length;
	}

	public void setLeft_right(int left_right) {
		this.left_right = left_right;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	public boolean isTimevisible() {
		return timevisible;
	}

	public void setTimevisible(boolean timevisible) {
		this.timevisible = timevisible;
	}    
}
