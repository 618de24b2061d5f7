/*
 * Reads and writes the latest-message rows (MsgLastBean) through one ORMLite DAO obtained from the
 * shared DatabaseHelper. A single lazily created instance holds that DAO. Every lookup, update and
 * delete builds an ORMLite statement on it, runs it, and passes any SQLException up to the caller.
 * Rows are matched by the objectpushuserid column. SaveMessage inserts without any lookup, while
 * isExist and QueryLastBean test for rows that are already there.
 */
package com.lorvador.bemyteacher.database.chat;

import android.content.Context;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MsgLastBeanDao {  
	/**
	 * Set once in the constructor, with MsgLastBean as the entity and Integer as the id type.
	 */
	private Dao<MsgLastBean, Integer> mMessageDao = null;  
	private Context mContext = null;  
	private DatabaseHelper mHelper = null;  
	private static  MsgLastBeanDao mInstance = null;
	
	private MsgLastBeanDao(Context context){  
		mContext = context;  
		// Obtains the shared, reference-counted DatabaseHelper that backs every DAO in this
		// package.
		mHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);  
		try {  
			mMessageDao = mHelper.getDao(MsgLastBean.class);  
		} catch (SQLException e) {   
			e.printStackTrace();  
		}  
	}  
	/**
	 * Lazily creates the single instance. The Context passed on the first call is the one kept,
	 * and later arguments are ignored.
	 */
	public static  MsgLastBeanDao getInstance(Context context){  
		if(mInstance == null){
			mInstance = new MsgLastBeanDao(context);
		}
		  return mInstance;  
	}  
	
	 
	/**
	 * The query has no WHERE clause, so every stored row is returned. The empty list created first
	 * is replaced by the DAO's result.
	 */
	public List<MsgLastBean> QueryAllLastMsg() throws SQLException{  	 
		List<MsgLastBean> interestsList = new ArrayList<MsgLastBean>();  
		QueryBuilder<MsgLastBean, Integer> queryBuilder = mMessageDao.queryBuilder(); 
		PreparedQuery<MsgLastBean> preparedQuery = queryBuilder.prepare();  
		interestsList = mMessageDao.query(preparedQuery);   
		return interestsList;  
	} 
	
	/**
	 * True when at least one row matches all three columns exactly, that is, the same partner, the
	 * same owner and the same creation time.
	 */
	public boolean isExist(String objectpushuserid,String uniqueuserid,Long createtime) throws SQLException{
		List<MsgLastBean> interestsList = new ArrayList<MsgLastBean>();
		QueryBuilder<MsgLastBean, Integer> queryBuilder = mMessageDao.queryBuilder();
		queryBuilder.where().eq("objectpushuserid", objectpushuserid)
				.and().eq("uniqueuserid", uniqueuserid)
				.and().eq("createtime", createtime);
		PreparedQuery<MsgLastBean> preparedQuery = queryBuilder.prepare();
		interestsList = mMessageDao.query(preparedQuery);	 
		return interestsList.size()>0;
	} 

	/**
	 * 查询一个最新消息聊天对象
	 */
	public MsgLastBean QueryLastBean(String uniqueuserid) throws SQLException {
		// When uniqueuserid is empty, no query runs and a new blank MsgLastBean is returned.
		// Otherwise the result is queryForFirst on objectpushuserid, which is null when no row
		// matches.
		MsgLastBean interestsList = new MsgLastBean();
		QueryBuilder<MsgLastBean, Integer> queryBuilder = mMessageDao
				.queryBuilder();
		if (!CommonUtils.isEmpty(uniqueuserid)) {
			queryBuilder.where().eq("objectpushuserid",
					uniqueuserid);
			PreparedQuery<MsgLastBean> preparedQuery = queryBuilder
					.prepare();
			interestsList = mMessageDao.queryForFirst(preparedQuery);
		}
		return interestsList;
	}
	/**
	 * 存储最新的一条消息
	 */
	public int SaveMessage(MsgLastBean mb) throws SQLException{ 
		return mMessageDao.create(mb);  
	}
	/**
	 * 更新最新消息的record
	 */
	public int UpdateLastMsg(MsgLastBean mbean) throws SQLException {
		// Only non-empty fields are written, except content, which is always set, to an empty
		// string when the bean has none.
		UpdateBuilder<MsgLastBean, Integer> updateBuilder = mMessageDao
				.updateBuilder();
		if (!CommonUtils.isEmpty(mbean.getContent())) {
			updateBuilder.updateColumnValue("content", mbean.getContent());	
		}else{
			updateBuilder.updateColumnValue("content", ""); 
		}
		if (!CommonUtils.isEmpty(mbean.getCreatetime())) {
			updateBuilder
					.updateColumnValue("createtime", mbean.getCreatetime());
		}
		if (!CommonUtils.isEmpty(mbean.getMsgtype())) {
			updateBuilder.updateColumnValue("msgtype", mbean.getMsgtype());
		}
		if (!CommonUtils.isEmpty(mbean.getMsgid())) {
			updateBuilder.updateColumnValue("msgid", mbean.getMsgid());
		}
		// Without a non-empty objectpushuserid no WHERE clause is added, and the update applies to
		// every row in the table.
		if(!CommonUtils.isEmpty(mbean.getObjectpushuserid())){
			updateBuilder.where().eq("objectpushuserid",
				mbean.getObjectpushuserid());	
		} 
		PreparedUpdate<MsgLastBean> preparedUpdate = updateBuilder.prepare();
		return mMessageDao.update(preparedUpdate);
	}
	/**
	 * 更新最新消息的record
	 */
	public int UpdateLastMsg(String objectpushuserid, String content,
			String msgType,Long time) throws SQLException {
		// Follows the same column rules as the bean overload, except that an empty content leaves
		// the column unchanged. Returns the number of rows changed.
		UpdateBuilder<MsgLastBean, Integer> updateBuilder = mMessageDao
				.updateBuilder();
		if (!CommonUtils.isEmpty(content))
			updateBuilder.updateColumnValue("content", content);
		if (!CommonUtils.isEmpty(msgType)){
			updateBuilder.updateColumnValue("msgtype", msgType); 
		}
		if (!CommonUtils.isEmpty(time)){
			updateBuilder.updateColumnValue("createtime", time);
		}
		if (!CommonUtils.isEmpty(objectpushuserid)) {
			updateBuilder.where().eq("objectpushuserid",
					objectpushuserid);
		}
		PreparedUpdate<MsgLastBean> preparedUpdate = updateBuilder.prepare();
		return mMessageDao.update(preparedUpdate);
	}
	
	/**
	 * Loads all rows and then deletes that collection. Nothing is deleted when the table is empty.
	 */
	public void deleteAllLastMsg() throws SQLException{
		List<MsgLastBean> temp = QueryAllLastMsg();
		if(!CommonUtils.isEmpty(temp)){
			if(temp.size()>0){
				mMessageDao.delete(temp);
			}
		}
	}
}
