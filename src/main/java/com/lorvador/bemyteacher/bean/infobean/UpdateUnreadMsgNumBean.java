package com.lorvador.bemyteacher.bean.infobean;

/**
 * 更新未读消息总数时需要使用的bean
 */
public class UpdateUnreadMsgNumBean {
	private boolean isRefresh; // 是否需要更新未读消息总数
	private Long unreadNum; // 未读消息的数量
	private String pushuserid; // 用户uniqueuserid
	private boolean isCheckUnreadNum = false; // 是否检索所有互发消息的未读消息总数

	public boolean isCheckUnreadNum() {
		return isCheckUnreadNum;
	}

	public void setCheckUnreadNum(boolean isCheckUnreadNum) {
		this.isCheckUnreadNum = isCheckUnreadNum;
	}

	public boolean isRefresh() {
		return isRefresh;
	}

	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	public Long getUnreadNum() {
		return unreadNum;
	}

	public void setUnreadNum(Long unreadNum) {
		this.unreadNum = unreadNum;
	}

	public String getPushuserid() {
		return pushuserid;
	}

	public void setPushuserid(String pushuserid) {
		this.pushuserid = pushuserid;
	}
}
