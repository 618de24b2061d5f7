/*
 * Bundles seven counters for one user as Long wrappers: unpaid orders, diary entries, unread
 * messages and chats, and three collection counts. Every counter is set and read on its own, and
 * the class computes no totals. A counter that was never set reads as null, which is distinct from
 * a count of 0.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PPendingCountInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 未支付订单 */
	private Long order_msg_count;
	/** 教学日志 */
	private Long unread_diary_count;
	/** 未读留言 */
	private Long unreadmsgcount;
	/** 未读聊天 */
	private Long unreadchatmsgcount;
	/** 关注的导师 */
	private Long unreadcollect_tutor;
	/** 关注机构 */
	private Long unreadcollect_eduorg;
	/** 关注机构课程 */
	private Long unreadcollect_eduorgcourse;

	/**
	 * Null means not set rather than zero, so convert before use, for example getOrder_msg_count()
	 * == null ? 0L : getOrder_msg_count().
	 */
	public Long getOrder_msg_count() {
		return order_msg_count;
	}

	public void setOrder_msg_count(Long order_msg_count) {
		this.order_msg_count = order_msg_count;
	}

	public Long getUnread_diary_count() {
		return unread_diary_count;
	}

	public void setUnread_diary_count(Long unread_diary_count) {
		this.unread_diary_count = unread_diary_count;
	}

	/**
	 * Summing counters, as in getUnreadmsgcount() + getUnreadchatmsgcount(), unboxes both values
	 * and throws NullPointerException if either was never set. With 3 and null the sum fails
	 * instead of giving 3.
	 */
	public Long getUnreadmsgcount() {
		return unreadmsgcount;
	}

	public void setUnreadmsgcount(Long unreadmsgcount) {
		this.unreadmsgcount = unreadmsgcount;
	}

	public Long getUnreadchatmsgcount() {
		return unreadchatmsgcount;
	}

	public void setUnreadchatmsgcount(Long unreadchatmsgcount) {
		this.unreadchatmsgcount = unreadchatmsgcount;
	}

	public Long getUnreadcollect_tutor() {
		return unreadcollect_tutor;
	}

	public void setUnreadcollect_tutor(Long unreadcollect_tutor) {
		this.unreadcollect_tutor = unreadcollect_tutor;
	}

	public Long getUnreadcollect_eduorg() {
		return unreadcollect_eduorg;
	}

	public void setUnreadcollect_eduorg(Long unreadcollect_eduorg) {
		this.unreadcollect_eduorg = unreadcollect_eduorg;
	}

	public Long getUnreadcollect_eduorgcourse() {
		return unreadcollect_eduorgcourse;
	}

	public void setUnreadcollect_eduorgcourse(Long unreadcollect_eduorgcourse) {
		this.unreadcollect_eduorgcourse = unreadcollect_eduorgcourse;
	}
}
