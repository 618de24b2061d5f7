/*
 * Persists the chat-partner list (ChatUsersBean rows) through an ORMLite DAO, matching rows by the
 * pushuserid column. A single lazily created instance holds the DAO, and lookups, deletes and
 * column updates each build an ORMLite statement on it. The save methods combine these steps:
 * SaveMessage updates the row found by QueryChatUser or inserts a new one, SaveUpdateUser deletes
 * and then re-inserts, and pushSaveMessage inserts and then copies the nickname and head onto
 * matching rows. AsyncQueryMsgList runs the full query on a background executor and signals
 * through EventBus. finalize releases the database helper.
 */
package com.lorvador.bemyteacher.database.chat;

import android.content.Context;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.DatabaseHelper;
import com.lorvador.bemyteacher.event.ChatUsersHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.request2.TaskExecutor;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyMsgListBeanDao {
	private Dao<ChatUsersBean, Integer> mMessageDao = null;
	private Context mContext = null;
	private DatabaseHelper mHelper = null;
	private final Long DEF_QUERY_MAX_COUNT = 20L;
	private static MyMsgListBeanDao mInstance = null;

	private MyMsgListBeanDao(Context context) {
		mContext = context;
		mHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
		try {
			mMessageDao = mHelper.getDao(ChatUsersBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lazily creates the single instance, and the Context from the first call is the one kept.
	 */
	public static MyMsgListBeanDao getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new MyMsgListBeanDao(context);
		}
		return mInstance;
	}
 

	/**
	 * 查询一个聊天对象
	 */
	public ChatUsersBean QueryChatUser(String uniqueuserid) throws SQLException {
		// When the id is empty, returns a new blank ChatUsersBean without querying. Otherwise
		// returns the first row whose pushuserid matches, or null when none does.
		ChatUsersBean interestsList = new ChatUsersBean();
		QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
				.queryBuilder();
		if (!CommonUtils.isEmpty(uniqueuserid)) {
			queryBuilder.where().eq("pushuserid",
					uniqueuserid);
			PreparedQuery<ChatUsersBean> preparedQuery = queryBuilder
					.prepare();
			interestsList = mMessageDao.queryForFirst(preparedQuery);
		}
		return interestsList;
	
	}

	/**
	 * 删除一个聊天对象
	 */
	public int DeleteChatUser(String uniqueuserid) throws SQLException {
		// A null id adds no WHERE clause, so every row is deleted. Returns the number of rows
		// removed.
		DeleteBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
				.deleteBuilder();
		if (uniqueuserid!=null) {
			queryBuilder.where().eq("pushuserid",
					uniqueuserid);
		}
		PreparedDelete<ChatUsersBean> preparedQuery = queryBuilder.prepare();
		return mMessageDao.delete(preparedQuery);
	}

	/**
	 * 判断聊天对象是否存在
	 */
	public boolean isExist(String condigs) throws SQLException {
		// With a null condigs no filter is applied, so the result is true whenever the table holds
		// any row.
		List<ChatUsersBean> interestsList = new ArrayList<ChatUsersBean>();
		QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
				.queryBuilder();
		if (condigs!=null) {
			queryBuilder.where().eq("pushuserid",
					condigs);
		}
		PreparedQuery<ChatUsersBean> preparedQuery = queryBuilder.prepare();
		interestsList = mMessageDao.query(preparedQuery);
        return interestsList.size()>=1;
	}
	/**
	 * 更新聊天对象的昵称和头像
	 */
	public int updateNickNameAndHead(String condigs, String uniqueex, String filepath) throws SQLException {
		// A null nickname or head leaves that column unchanged, and a null condigs applies the
		// update to every row.
		UpdateBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao.updateBuilder();
		if (uniqueex!=null) {
			queryBuilder.updateColumnValue("nickname", uniqueex);
		}
		if (filepath!=null) {
			queryBuilder.updateColumnValue("smallhead", filepath);
		}
		if (condigs!=null) {
			queryBuilder.where().eq("pushuserid",
					condigs);
		}
		PreparedUpdate<ChatUsersBean> updateOperation = queryBuilder.prepare();
        return mMessageDao.update(updateOperation);
	}
	/**
	 * 更新聊天对象的草稿
	 */
	public Integer updateDraft(String condigs, String uniqueex) throws SQLException {
		Integer size = null;
		UpdateBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao.updateBuilder();
	       // Returns null without writing when no row has this pushuserid. Otherwise returns the
	       // count of rows updated.
	       boolean isExist = isExist(condigs);
	        if(!isExist){
	        	return size;
	        }
		if (uniqueex!=null) {
			queryBuilder.updateColumnValue("draft", uniqueex);
		}
		if (condigs!=null) {
			queryBuilder.where().eq("pushuserid",
					condigs);
		}
		PreparedUpdate<ChatUsersBean> updateOperation = queryBuilder.prepare();
		size = mMessageDao.update(updateOperation);
        return size;
	}

	/**
	 * 更新聊天对象的访问时间
	 */
	public Integer updateVisitTime(String condigs, Long visittime) throws SQLException {
		Integer size = null;
		UpdateBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao.updateBuilder();
	       // Uses the same guard as updateDraft, so a null return means no partner row exists for
	       // condigs.
	       boolean isExist = isExist(condigs);
	        if(!isExist){
	        	return size;
	        }
		if (!CommonUtils.isEmpty(visittime)) {
			queryBuilder.updateColumnValue("visittime", visittime);
		}
		if (condigs!=null) {
			queryBuilder.where().eq("pushuserid",
					condigs);
		}
		PreparedUpdate<ChatUsersBean> updateOperation = queryBuilder.prepare();
		size = mMessageDao.update(updateOperation);
        return size;
	}

	/**
	 * 更新用户的聊天对象
	 */
	public Integer updateUserItem(ChatUsersBean userBean) throws SQLException {
		UpdateBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao.updateBuilder();
        if(userBean.getUniqueuserid()!=null){
			queryBuilder.where().eq("pushuserid",
    				 userBean.getUniqueuserid());     	       	
        }
		// The row is chosen by the bean's id, not by the pushuserid condition built above.
		// Dao.update(T) writes all of the bean's non-id columns.
		return mMessageDao.update(userBean);

	}
 
	/**
	 * 查询所有聊天对象
	 */
	public ArrayList<ChatUsersBean> QueryChatUserList() throws SQLException {
		List<ChatUsersBean> interestsList = new ArrayList<ChatUsersBean>();
		QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
				.queryBuilder();
		// The query has no WHERE clause, so every chat-partner row is returned.
		PreparedQuery<ChatUsersBean> preparedQuery = queryBuilder.prepare();
		interestsList = mMessageDao.query(preparedQuery);
		return (ArrayList<ChatUsersBean>) interestsList;
	}
 
	/**
	 * Runs the full query on TaskExecutor and, when it yields a list, posts a ChatUsersHolder of
	 * type 200. The holder carries only that type, not the list, and exceptions are only printed.
	 */
	public void AsyncQueryMsgList() {
		TaskExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try { 
					if (QueryChatUserList() != null) {
						ChatUsersHolder userHolder = new ChatUsersHolder();
						userHolder
								.setType(200);
						EventBus.getDefault().post(userHolder);		 
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * An existing user is updated; otherwise the bean is inserted.
	 */
	public int SaveMessage(ChatUsersBean mb) throws SQLException {
		// stored is the first row with this pushuserid, or null when there is none. Copying its id
		// makes updateUserItem overwrite that row instead of inserting a second one.
		ChatUsersBean stored = QueryChatUser(mb.getUniqueuserid());
		if(stored!=null){
			if(mb.getUniqueuserid()!=null){
			 mb.setId(stored.getId());
			 return updateUserItem(mb);
			} 
		}
		// Reached when no row matches or the bean's id is null. Inserts a new row and returns the
		// created count.
		return mMessageDao.create(mb);
	}

	/**
	 * Any existing rows with this pushuserid are deleted before the insert, so at most the new row
	 * remains for that id. An empty id skips the delete.
	 */
	public int SaveUpdateUser(ChatUsersBean mb) throws SQLException {
		if(!CommonUtils.isEmpty(mb.getUniqueuserid()))
		if(QueryChatUser(mb.getUniqueuserid())!=null){
			DeleteChatUser(mb.getUniqueuserid());
		} 
		return mMessageDao.create(mb);
	}
	
	
	
	public int pushSaveMessage(ChatUsersBean mb) throws SQLException {
		int size = 0;
	   if(mb.getUniqueuserid()!=null){
		   // The bean is inserted first, so the lookup afterwards returns either an older row or
		   // this new one. When that row has both a nickname and a smallhead, both values are
		   // copied onto every row with this pushuserid.
		   size =  mMessageDao.create(mb);
		   ChatUsersBean temp =  QueryChatUser( mb.getUniqueuserid());
		   if(temp!=null){
			   if(temp.getNickname()!=null){
				   if(temp.getSmallhead()!=null){
			         updateNickNameAndHead( mb.getUniqueuserid(), temp.getNickname(), temp.getSmallhead());
			}}
		} 
	   }

		// Returns the insert count, or 0 when the id was null and nothing was written.
		return size;
	}

	@Override
	protected void finalize() throws Throwable {
		// Releases the helper reference taken with getHelper in the constructor.
		OpenHelperManager.releaseHelper();
		super.finalize();
	}

}
