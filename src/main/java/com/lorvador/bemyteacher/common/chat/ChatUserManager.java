/*
 * Keeps the local chat list and each user's last message in step with the server and with incoming
 * messages. saveChatUsers merges a server list into the database and asks the comet manager for
 * undelivered messages; those come back as holders to saveUnreadMessages, which stores each one
 * through saveMessageByType and updateLastMessage. Pushes go through receiveMessage or
 * updateLastMessage. The static unreadChatUsers counts conversations with unread messages and is
 * shared by every caller; most changing methods end with loadChatUsers so the list is rebuilt from
 * the database.
 */
package com.lorvador.bemyteacher.common.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.database.chat.ChatUsersBeanDao;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.database.chat.MsgLastBean;
import com.lorvador.bemyteacher.database.chat.MsgLastBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.BaseDataHolder;
import com.lorvador.bemyteacher.event.MsgLastArrayHolder;
import com.lorvador.bemyteacher.event.MsgLastListHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表管理：把会话（聊天对象）和每个会话的最新一条消息存到本地数据库，
 * 维护未读数，并通过 ChatUsersHolder 事件刷新会话列表。
 */
public class ChatUserManager {

	/** 有未读消息的会话个数 */
	public static int unreadChatUsers = 0;

	private static ChatUserManager instance = null;

	private Context context;
	private ChatUsersBeanDao usersDao;
	private MsgLastBeanDao lastMsgDao;
	/** 会话列表第一项（系统消息）、第二项（客服）的 id，取到的系统、客服未读消息记在它们名下 */
	private String firstUserId = null;
	private String secondUserId = null;

	private ChatUserManager(Context context) {
		this.context = context;
		usersDao = ChatUsersBeanDao.getInstance(context);
		lastMsgDao = MsgLastBeanDao.getInstance(context);
	}

	/**
	 * Not synchronized; the first caller's context is the one kept for the life of the process.
	 */
	public static ChatUserManager getInstance(Context context) {
		if (instance == null) {
			instance = new ChatUserManager(context);
		}
		return instance;
	}

	/**
	 * 从本地读出会话列表（系统、客服、老师），以 ChatUsersHolder 发出
	 */
	public void loadChatUsers() {
		usersDao.AsyncQueryMsgList(false);
	}

	/**
	 * 同 loadChatUsers，但事件只用于检查未读数（列表不替换）
	 */
	public void reloadChatUsers() {
		usersDao.AsyncQueryMsgList(true);
	}

	public boolean isChatUserExist(String uniqueUserId) {
		try {
			// A database error is logged and reported as not existing.
			return usersDao.isExist(uniqueUserId);
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 推送来的新会话：存会话和它的最新消息，计为一个未读会话
	 */
	public void receiveMessage(ChatUsersBean chatUser) {
		try {
			usersDao.pushSaveMessage(chatUser);
			MsgLastBean lastMsg = chatUser.getCommentmsg();
			if (lastMsg != null) {
				lastMsg.setCreatetime(chatUser.getCreatetime());
				lastMsgDao.SaveMessage(lastMsg);
			}
			// Counted as one more unread conversation without checking whether this user already
			// had unread messages.
			unreadChatUsers++;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reloads even after a failed save, so the list shows whatever is in the database.
		loadChatUsers();
	}

	/**
	 * 更新会话的最新消息和时间；isReceive 为 true（收到的消息）时该会话未读数加一
	 */
	public void updateLastMessage(boolean isReceive, String uniqueUserId, String content, Long time, String msgType) {
		try {
			// Creates the last-message row the first time a user is seen, otherwise overwrites its
			// content, type and time.
			saveLastMessage(uniqueUserId, content, msgType, time, null);
			// The conversation's time moves to this message's time.
			usersDao.updateCreateTime(uniqueUserId, time);
			if (isReceive) {
				ChatUsersBean chatUser = usersDao.QueryChatUser(uniqueUserId);
				if (chatUser != null) {
					// A null count is read as 0.
					long unread = chatUser.getUnreadchatmsgcount() == null ? 0L : chatUser.getUnreadchatmsgcount();
					// unreadChatUsers counts conversations, not messages, so it rises only on a
					// user's first unread message: three messages at counts 0, 1 and 2 raise it
					// once.
					if (unread == 0) {
						unreadChatUsers++;
					}
					usersDao.updateUnreadNum(uniqueUserId, unread + 1);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		loadChatUsers();
	}

	/**
	 * 会话已读：未读数清零
	 */
	public void resetUnreadNum(String uniqueUserId) {
		try {
			// Does not lower unreadChatUsers; that counter is changed only by the other methods.
			usersDao.updateUnreadNum(uniqueUserId, 0L);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存服务器返回的会话列表（第一项为系统消息、第二项为客服）。本地已有的会话更新资料，未读数保留本地的；
	 * 服务器上有未投递消息的会话去取这些消息（系统 / 客服 / 单个用户），取到的消息逐条计入未读（见 saveUnreadMessages）。
	 * 有未读时显示红点。
	 */
	public void saveChatUsers(ArrayList<ChatUsersBean> chatUsers, TextView unreadView) {
		DataCenter msgLoader = DataCener.getInstance().getCometManager();
		int unreadUsers = 0;
		boolean pending = false;
		try {
			for (int i = 0; i < chatUsers.size(); i++) {
				ChatUsersBean chatUser = chatUsers.get(i);
				String uniqueUserId = chatUser.getUniqueuserid();
				// The server count is read before the new-user branch resets it to 0; it only
				// decides whether undelivered messages need fetching.
				long unread = chatUser.getUnreadchatmsgcount() == null ? 0L : chatUser.getUnreadchatmsgcount();
				ChatUsersBean local = usersDao.QueryChatUser(uniqueUserId);
				long localUnread = 0L;
				if (local != null) {
					if (local.getUnreadchatmsgcount() != null) {
						localUnread = local.getUnreadchatmsgcount();
					}
					// Existing users take the server's profile data but keep the local unread
					// count.
					usersDao.UpdateUser(chatUser, localUnread);
				} else {
					// New users start at 0 unread; their pending server messages are counted later
					// as they arrive through saveUnreadMessages.
					chatUser.setUnreadchatmsgcount(0L);
					usersDao.SaveMessage(chatUser);
				}
				if (chatUser.getCommentmsg() != null) {
					MsgLastBean lastMsg = chatUser.getCommentmsg();
					// The message id is only recorded when the row is created; an update keeps the
					// stored one.
					saveLastMessage(uniqueUserId, lastMsg.getContent(), lastMsg.getMsgtype(), lastMsg.getCreatetime(), lastMsg.getMsgid());
				}
				// Only local unread counts toward the counter; a user with messages still on the
				// server is covered by pending instead.
				if (localUnread > 0) {
					unreadUsers++;
				}
				if (unread > 0) {
					pending = true;
					// Position picks the fetch: index 0 is the system conversation, index 1
					// customer service, the rest are fetched per user. The ids at 0 and 1 are kept
					// so saveUnreadMessages can file the answers under them.
					if (i == 0) {
						firstUserId = uniqueUserId;
						msgLoader.requestSystemUnreadMsg();
					} else if (i == 1) {
						secondUserId = uniqueUserId;
						msgLoader.requestKFUnreadMsg();
					} else {
						msgLoader.requestUnreadMsg(uniqueUserId);
					}
				}
			}
		} catch (SQLException e) {
			// A database error stops the loop, but the counter, dot and reload below still run
			// with what was counted so far.
			e.printStackTrace();
		}
		// Replaces rather than adds to the counter: three users with local counts 2, 0 and 5 give
		// 2.
		unreadChatUsers = unreadUsers;
		// The dot shows when any local unread exists or any fetch was started, even before the
		// fetched messages are saved.
		unreadView.setVisibility(unreadUsers > 0 || pending ? View.VISIBLE : View.INVISIBLE);
		loadChatUsers();
	}

	/**
	 * 保存 saveChatUsers 取到的一批未读消息：系统（MsgLastArrayHolder）、客服（MsgLastListHolder）的记在
	 * 会话列表第一、二项名下，单个用户（MsgLastArrayListHolder）的记在消息自己的 uniqueuserid 名下
	 */
	public void saveUnreadMessages(BaseDataHolder holder) {
		// Unchecked cast: the holder's value must be a list of MsgLastBean or the loop fails.
		List<MsgLastBean> msgs = (List<MsgLastBean>) holder.getValue();
		if (CommonUtils.isEmpty(msgs)) {
			return;
		}
		ChatDataDao chatDao = ChatDataDao.getInstance(context);
		for (MsgLastBean msg : msgs) {
			// The holder type, not the message, picks the owner; firstUserId and secondUserId come
			// from the last saveChatUsers, so a batch arriving before any such call is filed under
			// null.
			if (holder instanceof MsgLastArrayHolder) {
				msg.setObjectpushuserid(firstUserId);
			} else if (holder instanceof MsgLastListHolder) {
				msg.setObjectpushuserid(secondUserId);
			} else {
				msg.setObjectpushuserid(msg.getUniqueuserid());
			}
			saveMessageByType(msg, chatDao);
		}
	}

	/**
	 * 把取到的一条未读消息按类型（0 文字、1 图片、2 语音 "地址&秒数"、3 订单）存为收到的聊天记录
	 * （语音文件同时下载到本地），再像收到推送一样更新该会话的最新消息并计入未读
	 */
	public void saveMessageByType(MsgLastBean msg, ChatDataDao chatDao) {
		String uniqueUserId = msg.getObjectpushuserid();
		String content = msg.getContent();
		String msgType = msg.getMsgtype();
		if ("1".equals(msgType)) {
			chatDao.saveLocalImageMessage(content, msg.getCreatetime(), uniqueUserId, 1);
		} else if ("2".equals(msgType)) {
			// Voice content is address&seconds: a&12 gives path a and length 12; with no & the
			// length is null.
			String[] voice = content.split("&");
			chatDao.saveLocalVoiceMessage(voice[0], voice.length > 1 ? voice[1] : null, msg.getCreatetime(), uniqueUserId, 1);
			// The voice file is also fetched to local storage from the same address.
			DataCener.getInstance().getCometManager().loadVoiceFile(voice[0], "2");
		} else if ("3".equals(msgType)) {
			chatDao.createOrderMessage(content, null, msg.getCreatetime(), uniqueUserId, 1);
		} else {
			// Type 0 and any unknown or null type fall back to a text message.
			chatDao.createTextMessage(content, msg.getCreatetime(), uniqueUserId, 1);
		}
		// isReceive is true, so each message adds to the user's unread count and, for the first
		// one, to unreadChatUsers.
		updateLastMessage(true, uniqueUserId, content, msg.getCreatetime(), msgType);
	}

	/**
	 * 注册或换账号登录时清空本地的会话、最新消息和聊天记录
	 */
	public void clearAll() {
		try {
			// An error in one delete skips the remaining ones, yet the counter below is still
			// reset.
			usersDao.deleteAllUsers();
			lastMsgDao.deleteAllLastMsg();
			MessageSerializableBeanDao.getInstance(context).deleteAllMsg();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		unreadChatUsers = 0;
	}

	private void saveLastMessage(String uniqueUserId, String content, String msgType, Long time, Long msgId) throws SQLException {
		// The lookup by user id decides between insert and update; only an insert stores msgId.
		if (lastMsgDao.QueryLastBean(uniqueUserId) == null) {
			MsgLastBean lastMsg = new MsgLastBean();
			lastMsg.setObjectpushuserid(uniqueUserId);
			lastMsg.setContent(content);
			lastMsg.setMsgtype(msgType);
			lastMsg.setCreatetime(time);
			lastMsg.setMsgid(msgId);
			lastMsgDao.SaveMessage(lastMsg);
		} else {
			lastMsgDao.UpdateLastMsg(uniqueUserId, content, msgType, time);
		}
	}
}
