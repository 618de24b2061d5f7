/*
 * Singleton data-access layer for the ORMLite message table, reading and writing
 * MessageSerializableBean rows. The constructor takes a DatabaseHelper from OpenHelperManager, and
 * finalize hands it back. Synchronous methods build ORMLite query, update and delete statements
 * and throw SQLException. The Async* variants run those same methods on TaskExecutor and post the
 * results on the default EventBus. Many filters add the group value captured when the singleton is
 * built. Conversation filters use either the session key from DataCener or the id from
 * CommonUtils.getUserId as the sender.
 */
package com.lorvador.bemyteacher.database.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.DatabaseHelper;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.MessageBundle;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.request2.TaskExecutor;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MessageSerializableBeanDao
{
	/**
	 * Created lazily by getInstance and then shared, so every caller uses the first Context and
	 * helper.
	 */
	private static MessageSerializableBeanDao mInstance = null; 
	
	private Context mContext = null;
	private DatabaseHelper mHelper = null;
	    
	private Dao<MessageSerializableBean, Integer> mMessageDao = null;
	
	/**
	 * Page size used by SampleQueryLimitedMessage.
	 */
	private final Long DEF_QUERY_MAX_COUNT = 20l;
	
	/**
	 * Read once when the singleton is built, so group-filtered queries keep using that value even
	 * if AppConstants later returns another.
	 */
	private String group = AppConstants.getGroup();
 
	/**
	 * If getDao throws, the error is only printed and mMessageDao stays null, so every later query
	 * on this instance fails with a NullPointerException.
	 */
	private MessageSerializableBeanDao(Context context)
	{		
		mContext = context;
    	//获得创建的数据库对象
    	mHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
    	    	
    	//通过数据库对象取到Dao对象
    	try {
			mMessageDao = mHelper.getDao(MessageSerializableBean.class);
		} 
    	catch (SQLException e) 
    	{
			e.printStackTrace();
		}
	}    
	
	/**
	 * Any later Context argument is ignored once the instance exists.
	 */
	public static MessageSerializableBeanDao getInstance(Context context)
	{
		if (null == mInstance)
		{
			mInstance = new MessageSerializableBeanDao(context);
		}
		
		return mInstance;
	}
	
	
	/**
	 * Returns false for a null name and also when the query throws, because the exception is
	 * swallowed.
	 */
	public boolean tabbleIsExist(String tabName)  
	{  
        boolean result = false;  
        if(tabName == null)  
        {  
            return false;  
        }  
        SQLiteDatabase db = null;  
        Cursor cursor = null;  
        try  
        {  
            db =  mHelper.getReadableDatabase();  
            // count(*) always yields one row, so moveToNext succeeds and a count above 0 means the
            // table exists.
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name = ? ";  
            cursor = db.rawQuery(sql, new String[] { tabName.trim() });  
            if(cursor.moveToNext())  
            {  
                int count = cursor.getInt(0);  
                if(count>0)  
                {  
                     result = true;  
                }   
            }  
              
        }   
        catch(Exception e){}  
        finally  
        {  
            if(cursor != null)  
            {  
                cursor.close();  
            }  
        }  
        return result;  
	}  
	
	/**
	 * True when at least one row is addressed to user_id; a null id gives false without querying.
	 */
	public boolean userIdIsExist(String user_id) throws Exception
	{
		if(user_id != null)	
		{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		qb.where().eq("to_user_id", user_id);		
		msg = mMessageDao.query(qb.prepare());
		if (msg.size() > 0)
		{
			return true;
		}
		}
		return false;
	}
	
	/**
	 * Duplicate check on the exact sender, receiver and timestamp; if any argument is null it
	 * returns false.
	 */
	public boolean msgIsExist(String from_user_id,String to_user_id,Long mtimestamp) throws Exception
	{
		if(to_user_id != null && from_user_id != null && mtimestamp != null)	
		{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		qb.where().eq("to_user_id", to_user_id).and().eq("from_user_id", from_user_id).and().eq("timestamp", mtimestamp);		
		msg = mMessageDao.query(qb.prepare());
		if (msg.size() > 0)
		{
			return true;
		}
		}
		return false;
	}
	
	//判断客服消息是否存在
	public boolean kfMsgIsExist(String from_user_id,String to_user_id,String content) throws Exception
	{
		if(to_user_id != null && from_user_id != null && content != null)	
		{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		qb.where().eq("to_user_id", to_user_id).and().eq("from_user_id", from_user_id).and().eq("content", content);		
		msg = mMessageDao.query(qb.prepare());
		if (msg.size() > 0)
		{
			return true;
		}
		}
		return false;
	}
	
	//更新客服消息的时间
	public int updateKfMsgTime(String from_user_id,String to_user_id,String content,Long time) throws Exception
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		UpdateBuilder<MessageSerializableBean, Integer> ub = mMessageDao.updateBuilder();
		ub.updateColumnValue("timestamp", time);
		ub.where().eq("to_user_id", to_user_id).and().eq("from_user_id", from_user_id).and().eq("content", content);		
		return mMessageDao.update(ub.prepare());	
	}
	
	/**
	 * Returns one page of messages from the session key to mUserID, newest first. For example,
	 * offset 20 and max 20 give the 21st to 40th newest rows. A null mUserID yields an empty list.
	 */
	public List<MessageSerializableBean> QueryLimitedMessage(String mUserID,Long mOffset,Long mMax)throws SQLException
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		// Grouping on timestamp collapses rows that share a timestamp into a single result row.
		qb.groupBy("timestamp");
		if(mUserID != null)
		{
			qb.where().eq("from_user_id", DataCener.getInstance().getSessionKey()).and().eq("to_user_id", mUserID);
			qb.orderBy("timestamp", false);
			qb.offset(mOffset).limit(mMax);
			msg = mMessageDao.query(qb.prepare());
		}
		return msg;
	}
	
	/**
	 * The whole conversation from the session key to mUserID, oldest first, with the same
	 * one-row-per-timestamp grouping.
	 */
	public List<MessageSerializableBean> QueryLimitedMessage(String mUserID)throws SQLException
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		qb.groupBy("timestamp");
		if(mUserID != null)
		{
			qb.where().eq("from_user_id", DataCener.getInstance().getSessionKey()).and().eq("to_user_id", mUserID);
			qb.orderBy("timestamp", true);
			msg = mMessageDao.query(qb.prepare());
		}
		return msg;
	}
	
	/**
	 * Counts unread rows in this group sent by CommonUtils.getUserId to user_id; a null user_id
	 * gives 0.
	 */
	public int QueryUnreadMsg(String user_id)throws SQLException
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		if(user_id != null)
		{
			qb.where().eq("from_user_id", CommonUtils.getUserId(mContext)).and().eq("to_user_id", user_id).and().eq("is_read", "0").and().eq("group",group);
			msg = mMessageDao.query(qb.prepare());
		}
		return msg.size();
	}
	
	/**
	 * Returns the mediakey of the first row matching the receiver and mediasrc, or null when
	 * nothing matches or to_user_id is null.
	 */
	public String QueryImageKey(String to_user_id,String mediasrc)throws SQLException
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		if(to_user_id != null)
		{
			qb.where().eq("to_user_id", to_user_id).and().eq("mediasrc", mediasrc);
			msg = mMessageDao.query(qb.prepare());
		}
		String str = null;
		if(msg.size() == 0) return str;
		str = msg.get(0).getMediakey();
		return str;
	}
	
	
	/**
	 * A page across the whole table with no filter or ordering, so row order is whatever SQLite
	 * returns.
	 */
	public List<MessageSerializableBean> QueryLimitedMessage(Long mOffset,Long mMax)throws SQLException
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		qb.offset(mOffset).limit(mMax);
		msg = mMessageDao.query(qb.prepare());
		return msg;
	}
	
	public List<MessageSerializableBean> SampleQueryLimitedMessage(Long mOffset)throws SQLException
	{
		return QueryLimitedMessage(mOffset,DEF_QUERY_MAX_COUNT);
	}
	
	/**
	 * Fetches the mCount highest ids and then reverses them so the caller gets oldest first. For
	 * example, with ids 1 to 50 and mCount 3, the query yields 50, 49, 48 and the method returns
	 * 48, 49, 50.
	 */
	public List<MessageSerializableBean> QueryLastMessage(Long mCount)throws SQLException
    {
        List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
        QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();

        qb.orderBy("id", false);

        qb.limit(mCount);

        List<MessageSerializableBean> dst = mMessageDao.query(qb.prepare());
        // 反转数据  
        List<MessageSerializableBean> rst = new ArrayList<MessageSerializableBean>();
        

        for (int i = dst.size() - 1; i >= 0; --i)
        {
            rst.add(dst.get(i));
        }

        return rst;
    }  
	
	/**
	 * Returns the newest row by id for user_id in this group; when there is none, it returns a
	 * fresh empty bean rather than null.
	 */
	public MessageSerializableBean QueryTheLatestMessage(String user_id)throws SQLException
	{
		MessageSerializableBean msg = new MessageSerializableBean();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();   
		qb.where().eq("to_user_id", user_id).and().eq("group", group);   
	    qb.orderBy("id", false);
	    qb.limit(1L);   
	    if(mMessageDao.query(qb.prepare()).size() > 0)
	    msg = mMessageDao.query(qb.prepare()).get(0);
	    return msg;
	}
	
	/**
	 * Returns the first row whose mediakey equals id and whose left_right is 1, or an empty bean
	 * when there is none.
	 */
	public MessageSerializableBean QueryMessagebyContentId(String id)throws SQLException
	{
		MessageSerializableBean msg = new MessageSerializableBean();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();   
		qb.where().eq("mediakey", id).and().eq("left_right", "1");   
	    List<MessageSerializableBean> lst = mMessageDao.query(qb.prepare());
	    if(lst.size() > 0)
	    msg = lst.get(0);
	    return msg;
	}
	
	public int insertMediaSrc(String mediasrc)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();
		if(mediasrc != null)
		{
	    updateBuilder.updateColumnValue("mediasrc", mediasrc);
		updateBuilder.where().eq("mediakey", mediasrc);
		}
		return mMessageDao.update(updateBuilder.prepare());		
	}
	
    /**
     * Unlike QueryTheLatestMessage, queryForFirst gives null when nothing matches; a null user_id
     * drops the filter and returns the newest row overall.
     */
    public MessageSerializableBean QueryLastMsg(String user_id)throws SQLException
    { 
        MessageSerializableBean msg = new MessageSerializableBean();
        QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
        
        if(user_id != null)
        {
        qb.where().eq("to_user_id", user_id).and().eq("group", group);
        }
        qb.orderBy("id", false);
        
        msg = mMessageDao.queryForFirst(qb.prepare());
        return msg;
    }    
	
	/**
	 * Only runs when both timestamp and content are non-null. Rows whose mediakey equals timestamp
	 * in this group get content set to timestamp plus ".kk", for example "123" becomes "123.kk";
	 * the content argument itself is not written.
	 */
	public int insertContent(String timestamp,String content,String thumb_image,String source_image,String voice_length)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();
		if(timestamp != null && content != null)
		{
			if(content != null)
			{
				updateBuilder.updateColumnValue("content", timestamp+".kk");
			}
			if(thumb_image != null)
			{
				updateBuilder.updateColumnValue("thumb_image", thumb_image+".kk");
			}
			if(source_image != null)
			{
				updateBuilder.updateColumnValue("source_image", source_image);
			}
			if(voice_length != null)
			{				
				updateBuilder.updateColumnValue("voice_length", voice_length);
			}
		updateBuilder.where().eq("mediakey", timestamp).and().eq("group", group);
		}
		return mMessageDao.update(updateBuilder.prepare());	
	}
	
	/**
	 * Rows whose mediakey equals timestamp in this group get content timestamp plus ".amr", for
	 * example "123" becomes "123.amr".
	 */
	public int insertVoice(String timestamp)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();
		if(timestamp != null)
		{
		updateBuilder.updateColumnValue("content", timestamp+".amr");
		updateBuilder.where().eq("mediakey", timestamp).and().eq("group", group);
		}
		return mMessageDao.update(updateBuilder.prepare());	
	}
	
	public int insertFromUserId(String from_user_id)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();
		if(from_user_id != null)
		{
		updateBuilder.updateColumnValue("from_user_id", from_user_id);		
		}
		return mMessageDao.update(updateBuilder.prepare());	
	}
	
	/**
	 * Marks the single row with this primary key as read.
	 */
	public int setReaded(long id)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();		
			updateBuilder.updateColumnValue("is_read", "1");			
			updateBuilder.where().eq("id", id);			
			return mMessageDao.update(updateBuilder.prepare());	
	}
	
	/**
	 * Counts unread rows addressed to to_user_id in this group, whatever the sender; a null id
	 * gives 0.
	 */
	public int judgeIsRead(String to_user_id)throws SQLException
	{
		List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
		if(to_user_id != null)
		{
			QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();			
			qb.where().eq("to_user_id", to_user_id).and().eq("is_read", "0").and().eq("group",group);			
			msg = mMessageDao.query(qb.prepare());		
		}
		return msg.size();
	}
	
	/**
	 * Sets state on rows with this timestamp; with a null timestamp no where clause is added, so
	 * every row is updated.
	 */
	public int insertContent(int state,Long timestamp)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();		
			updateBuilder.updateColumnValue("state", state);
			if(timestamp != null)
			{			
			updateBuilder.where().eq("timestamp", timestamp);
			}
			return mMessageDao.update(updateBuilder.prepare());	
	}
	
	/**
	 * Sets mediakey on rows with this timestamp; as in the state overload, a null timestamp leaves
	 * the update unfiltered.
	 */
	public int insertMediaKey(Long timestamp,String mediakey)throws SQLException
	{
		UpdateBuilder<MessageSerializableBean, Integer> updateBuilder = mMessageDao.updateBuilder();
		
			updateBuilder.updateColumnValue("mediakey", mediakey);
			if(timestamp != null)
			{			
			updateBuilder.where().eq("timestamp", timestamp);
			}
			return mMessageDao.update(updateBuilder.prepare());	
	}
	
    public List<MessageSerializableBean> QueryAllMsg()throws SQLException
    { 
        List<MessageSerializableBean> msg = new ArrayList<MessageSerializableBean>();
        QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();        
        msg = mMessageDao.query(qb.prepare());        
        return msg;
    }       
    
    /**
     * Removes every row addressed to user_id and returns how many were deleted.
     */
    public int DeleteChatUser(String user_id)throws SQLException
	{
		DeleteBuilder<MessageSerializableBean, Integer> deleteBuilder = mMessageDao.deleteBuilder();
		deleteBuilder.where().eq("to_user_id", user_id);
		return mMessageDao.delete(deleteBuilder.prepare());	
	}
    /**
     * Loads all rows and deletes them as objects; an empty table skips the delete call.
     */
    public void deleteAllMsg()throws SQLException
    {
    	List<MessageSerializableBean> msg = QueryAllMsg();
    	if(!CommonUtils.isEmpty(msg) && msg.size() > 0)
    	{
    	mMessageDao.delete(msg);
    	}
    }    
	/**
	 * On a background thread, loads a newest-first page and stores state 400 for any row at 100,
	 * both on the bean and in the database. It then reverses the page to oldest first and posts a
	 * MessageBundle whose offset is advanced by the page size. For example, offset 0 with 20 rows
	 * gives a next offset of 20.
	 */
	public void AsyncQueryLastMessage(final String mUserID,final Long mOffset,final Long mMax) {
		TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try 
                {
                	List<MessageSerializableBean> lst = QueryLimitedMessage(mUserID,mOffset,mMax);                	
	            	for (MessageSerializableBean bean : lst)
	        		{
	        			if(bean.getState() == 100)
	        			{
	        				bean.setState(400);
	        				try {
								// The update matches on timestamp, so other rows that share this
								// timestamp change too.
								insertContent(400,bean.getTimestamp());
							} catch (SQLException e) {
								e.printStackTrace();
							}
	        			}
	        		}
	            	List<MessageSerializableBean> rst = new ArrayList<MessageSerializableBean>();
	            	int cnt = lst.size();
	            	// When i is 0 it takes element cnt - 1, the oldest row of the newest-first
	            	// page, so rst runs oldest to newest.
	            	for (int i = 0; i< lst.size(); ++i)
	            	{
	            		rst.add(lst.get(cnt - (i + 1)));
	            	}
	            	
	            	// rst is never null here, so a bundle is posted even when the page is empty.
	            	if (null != rst)
	                {
	                	MessageBundle bundle = new MessageBundle();
	                	bundle.setMessages(rst);
	                	bundle.setOffset(mOffset + rst.size());
	                	EventBus.getDefault().post(bundle);
	                }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
		});
	}
	
	/**
	 * Posts the bare List, so subscribers must listen for a List event rather than a
	 * MessageBundle.
	 */
	public void AsyncQueryLastMessage( final Long mCount) {
		TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                	List<MessageSerializableBean> msg = QueryLastMessage(mCount);
                    if (msg != null)
                    {
                        EventBus.getDefault().post(msg);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }); 
	}
	
	/**
	 * Posts the full oldest-first conversation for mUserID as a bare List; a null id posts an
	 * empty list.
	 */
	public void AsyncQueryAllMessage(final String mUserID) {
		TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                	List<MessageSerializableBean> msg = QueryLimitedMessage(mUserID);
                    if (msg != null)
                    {
                        EventBus.getDefault().post(msg);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }); 
	}
	
	/**
	 * Runs insertFromUserId off the calling thread; failures are only printed.
	 */
	public void AsyncInsertFromUserId(final String from_user_id) {
		TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {                  
                	insertFromUserId(from_user_id);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }); 
	}
    
    /**
     * Returns the helper obtained in the constructor, balancing the getHelper call.
     */
    @Override
    protected void finalize() throws Throwable
    {
    	OpenHelperManager.releaseHelper();
    	super.finalize();
    }
    
    /**
     * ORMLite's create returns the number of rows inserted and writes the generated id back into
     * mMessage.
     */
    public int SaveMessage(MessageSerializableBean mMessage)throws SQLException
    {
    	return mMessageDao.create(mMessage);
    }
    
    /**
     * True when time is at most 60000 ms after the newest message from from_user_id to to_user_id.
     * For example, a last message at 1000000 and time 1050000 differ by 50000, so the method
     * returns true. With no message, the baseline is 0 and the result depends on time alone.
     */
    public boolean oneMinuteMsgTime(String from_user_id,String to_user_id,Long time)throws Exception
    {
    	MessageSerializableBean mMessage = new MessageSerializableBean();
		QueryBuilder<MessageSerializableBean, Integer> qb = mMessageDao.queryBuilder();
		qb.orderBy("timestamp", false);
		qb.where().eq("from_user_id", from_user_id).and().eq("to_user_id", to_user_id);		
		mMessage = mMessageDao.queryForFirst(qb.prepare());
		Long timeAgo = (long) 0;
		if(!CommonUtils.isEmpty(mMessage))
			timeAgo = mMessage.getTimestamp();
		if(time - timeAgo <= (1000 * 60))
		{
			return true;
		}
		return false;
    }
}
