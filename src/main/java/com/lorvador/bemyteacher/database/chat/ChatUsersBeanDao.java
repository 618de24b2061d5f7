/*
 * Maintains the chat_users table through one ORMLite DAO and publishes the contact list to event
 * subscribers. Rows are selected by uniqueuserid, and most update and delete methods add that
 * WHERE only when the id is present, so a missing id widens the statement to every row.
 * AsyncQueryMsgList loads the system, ggkf and tutor groups on TaskExecutor and attaches each
 * contact's last message from MsgLastBeanDao. It then posts the list on the default EventBus.
 * SaveMessage and pushSaveMessage insert rows without checking for an existing one.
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
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChatUsersBeanDao {
	/**
	 * Built on the first getInstance call; later Contexts are ignored, and AsyncQueryMsgList uses
	 * that first mContext for MsgLastBeanDao.
	 */
	private static  ChatUsersBeanDao mInstance = null;
    private Dao<ChatUsersBean, Integer> mMessageDao = null;
    Context mContext = null;
    private DatabaseHelper mHelper = null;
    private final Long DEF_QUERY_MAX_COUNT = 20l;

    
    
    public  static ChatUsersBeanDao getInstance(Context pContext) {
        if (mInstance == null) {
            mInstance = new ChatUsersBeanDao(pContext);
        }
        return mInstance;
    }
    
    
    
    private ChatUsersBeanDao(Context pContext) {
        mContext = pContext;
        mHelper = OpenHelperManager.getHelper(mContext,
                DatabaseHelper.class);
        try {
            mMessageDao = mHelper.getDao(ChatUsersBean.class);
        } catch (SQLException e) {
            // On failure the DAO stays null, and later calls throw NullPointerException.
            e.printStackTrace();
        }

    }
    


    public int SaveMessage(ChatUsersBean msgBean) throws  SQLException{
     
        // A plain insert: calling it twice for one uniqueuserid leaves two rows.
        return mMessageDao.create(msgBean);
    }


    public int pushSaveMessage(ChatUsersBean msgBean) throws SQLException{
        int result=0;
        
        // An empty uniqueuserid skips the insert and returns 0.
        if(!CommonUtils.isEmpty(msgBean.getUniqueuserid())){
    
         result= mMessageDao.create(msgBean);
            
            // The first row with this id is read back after the insert. If it has both a nickname
            // and a head, they are copied onto every row with that uniqueuserid, so those rows
            // show the same name and head.
            ChatUsersBean isExistChatUser = QueryChatUser(msgBean.getUniqueuserid());
            if(isExistChatUser!=null&&isExistChatUser.getNickname()!=null&&isExistChatUser.getSmallhead()!=null){
                
                updateNickNameAndHead(msgBean.getUniqueuserid(), isExistChatUser.getNickname(),isExistChatUser.getSmallhead());
            }
            
        }
       
        return result;
    }

    public ChatUsersBean QueryChatUser(String uniqueuserid) throws  SQLException{
        ChatUsersBean usersBean=new ChatUsersBean();
       
        QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
                .queryBuilder();
        // An empty id returns a new, unset ChatUsersBean rather than null; a non-empty id with no
        // row returns queryForFirst's null, so callers must handle both cases.
        if(!CommonUtils.isEmpty(uniqueuserid)){
           
            queryBuilder.where().eq("uniqueuserid", uniqueuserid);
            usersBean =mMessageDao.queryForFirst( queryBuilder.prepare());
            
        }
       
        return usersBean;
    }
    

    public List<ChatUsersBean> QueryAllUser() throws SQLException{
        List<ChatUsersBean> userLists=new ArrayList<ChatUsersBean>();
        
        QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
                .queryBuilder();
        
        userLists =   mMessageDao.query(queryBuilder.prepare());
        
        return userLists;
    }   
    
    public int DeleteChatUser(String uniqueuserid) throws SQLException{
        DeleteBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .deleteBuilder();
        // A null id adds no WHERE, so every row in chat_users is deleted.
        if(uniqueuserid!=null){
            builder.where().eq("uniqueuserid", uniqueuserid);
        }
        return mMessageDao.delete(builder.prepare());
    }
    
    public boolean isExist(String uniqueuserid) throws SQLException{
        boolean result=false;
        ArrayList<ChatUsersBean> list=new ArrayList<ChatUsersBean>();
        QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
                .queryBuilder();
        // With a null id the whole table is checked, so the result is true whenever any row
        // exists.
        if(uniqueuserid!=null){
            queryBuilder.where().eq("uniqueuserid", uniqueuserid);
        }
        list = (ArrayList<ChatUsersBean>) mMessageDao.query(queryBuilder.prepare());
        if(list.size()>=1){
            result=true;
        }else {
            result=false;
        }
        return result;
    }

    public int updateNickNameAndHead(String uniqueuserid,String nickname,String smallhead) throws SQLException{
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();
       
        // A null argument leaves its column unchanged; a null uniqueuserid applies the update to
        // every row.
        if(nickname!=null){
            builder.updateColumnValue("nickname", nickname);
        }
        if(smallhead!=null){
            builder.updateColumnValue("smallhead", smallhead);
        }
        if(uniqueuserid!=null){
            builder.where().eq("uniqueuserid", uniqueuserid);
        }
        return mMessageDao.update(builder.prepare());
    }

    public int updateUnreadNum(String uniqueuserid,Long unreadchatmsgcount,Long createtime) throws SQLException{
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();
        
        // unreadchatmsgcount is written even when null, which stores NULL; createtime is written
        // only when given.
        builder.updateColumnValue("unreadchatmsgcount", unreadchatmsgcount);
        if(createtime!=null){
            builder.updateColumnValue("createtime", createtime);
        }
        if(uniqueuserid!=null){
            builder.where().eq("uniqueuserid", uniqueuserid);
        }
        return mMessageDao.update(builder.prepare());
    }

    public int updateCreateTime(String uniqueuserid,Long createtime) throws SQLException{
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();

        if(createtime!=null){
            builder.updateColumnValue("createtime", createtime);
        }

        // The filter is added unconditionally, unlike the null check in the other update methods.
        builder.where().eq("uniqueuserid", uniqueuserid);
        return mMessageDao.update(builder.prepare());
    }

    public int updateUnreadNum(String uniqueuserid,Long unreadchatmsgcount) throws SQLException{
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();
        
        // A null count is stored as NULL; a null uniqueuserid updates every row.
        builder.updateColumnValue("unreadchatmsgcount", unreadchatmsgcount);
       
        if(uniqueuserid!=null){
            builder.where().eq("uniqueuserid", uniqueuserid);
        }
        return mMessageDao.update(builder.prepare());
    }

    public Integer updateDraft(String uniqueuserid,String draft) throws SQLException{
        Integer reustlt=null;
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();
       
        // Returns null when no row has this id, and otherwise the number of rows updated; a null
        // draft adds no column.
        if(isExist(uniqueuserid)){
            if(draft!=null){
                builder.updateColumnValue("draft", draft);
            
        }
            
            if (uniqueuserid!=null) {
                builder.where().eq("uniqueuserid", uniqueuserid);
            }
            reustlt= mMessageDao.update(builder.prepare());
        }
        return reustlt;
    }

    public Integer updateVisitTime(String uniqueuserid,Long visittime) throws SQLException{
        Integer reustlt=null;
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();

        if(isExist(uniqueuserid)){
            // CommonUtils.isEmpty decides whether visittime is set; an empty value adds no column.
            if(!CommonUtils.isEmpty(visittime)){
                builder.updateColumnValue("visittime", visittime);

            }

            if (uniqueuserid!=null) {
                builder.where().eq("uniqueuserid", uniqueuserid);
            }
            reustlt= mMessageDao.update(builder.prepare());
        }
        return reustlt;
    }


    public Integer updateUserItem(ChatUsersBean item) throws SQLException{

        Integer reustlt=null;
        UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
                .updateBuilder();

        if(item.getUniqueuserid()!=null){
            builder.where().eq("uniqueuserid", item.getUniqueuserid());
        }
        // Dao.update(item) matches the row by item's generated id and writes all of its stored
        // fields, so item must carry the id of an existing row.
        reustlt= mMessageDao.update(item);
        return reustlt;
    }


    public ArrayList<ChatUsersBean> QueryChatUserList() throws SQLException{
        ArrayList<ChatUsersBean> msgRoomBeanLists=new ArrayList<ChatUsersBean>();
        
        QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
                .queryBuilder();
        
        // Tutor group only, newest createtime first.
        queryBuilder.orderBy("createtime", false);
        queryBuilder.where().eq("group", "tutor");
        msgRoomBeanLists = (ArrayList<ChatUsersBean>) mMessageDao.query(queryBuilder.prepare());
        return msgRoomBeanLists;
    }
    
    
    
    public ArrayList<ChatUsersBean>
            QuerySystem() throws SQLException{
        ArrayList<ChatUsersBean> chatUsersBeanLists=new ArrayList<ChatUsersBean>();
        
        QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
                .queryBuilder();

        // System rows with no orderBy, so they come back in database order.
        queryBuilder.where().eq("group", "system");
        chatUsersBeanLists = (ArrayList<ChatUsersBean>) mMessageDao.query(queryBuilder.prepare());
        return chatUsersBeanLists;
    }
    
    
    public ArrayList<ChatUsersBean> QueryGGKF() throws SQLException{
        ArrayList<ChatUsersBean> chatUsersBeanLists=new ArrayList<ChatUsersBean>();
        
        QueryBuilder<ChatUsersBean, Integer> queryBuilder = mMessageDao
                .queryBuilder();

        queryBuilder.where().eq("group", "ggkf");
        chatUsersBeanLists = (ArrayList<ChatUsersBean>) mMessageDao.query(queryBuilder.prepare());
        return chatUsersBeanLists;
    }

    /***
     * 异步查询会话列表，并通过事件发送
     * isCheckUnreadNum 是否检查未读数
     */
    public void AsyncQueryMsgList(final boolean isCheckUnreadNum) {
        
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    
                    ArrayList<ChatUsersBean> list = new ArrayList<ChatUsersBean>();
                    
                    // Subscribers receive system rows first, then ggkf rows, then tutor rows
                    // sorted by createtime.
                    list.addAll(QuerySystem());
                    list.addAll(QueryGGKF());
                    list.addAll(QueryChatUserList());
                    MsgLastBeanDao db = MsgLastBeanDao.getInstance(mContext);
                    for(int i=0;i<list.size();i++){
                        
                        // Rows with an empty uniqueuserid keep a null commentmsg.
                        if(!CommonUtils.isEmpty(list.get(i).getUniqueuserid() )){
                            list.get(i).setCommentmsg(db.QueryLastBean(list.get(i).getUniqueuserid()));
                        }
                    }
                    
                    // Reached whenever the queries succeed; type 200 and isCheckUnreadNum go to
                    // subscribers with the list.
                    if (list != null) {
                        ChatUsersHolder usersHolder=new ChatUsersHolder();
                    
                        usersHolder.setChatUsers(list);
                        usersHolder.setType(200);
                        usersHolder.setFlag(isCheckUnreadNum);


                        EventBus.getDefault().post(usersHolder);
                    }
                } catch (Exception e) {
                    // A failure is printed and nothing is posted, so subscribers get no event for
                    // this call.
                    e.printStackTrace();
                }
            }
        });
    }
    


	public int UpdateUser(ChatUsersBean chatUsers,Long unreadchatmsgcount) throws SQLException{
		UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
				.updateBuilder();
		
		// Only values that CommonUtils.isEmpty reports as non-empty become SET columns, so missing
		// fields keep their stored values; an empty uniqueuserid updates every row.
		if(!CommonUtils.isEmpty(unreadchatmsgcount)){
			builder.updateColumnValue("unreadchatmsgcount", unreadchatmsgcount);
		}
		if (!CommonUtils.isEmpty(chatUsers.getNickname())) {
			builder.updateColumnValue("nickname", chatUsers.getNickname());
		}
		if(!CommonUtils.isEmpty(chatUsers.getSmallhead())){
			builder.updateColumnValue("smallhead", chatUsers.getSmallhead());
		}
		if(!CommonUtils.isEmpty(chatUsers.getIslesson())){
		    builder.updateColumnValue("islesson", chatUsers.getIslesson());    
		}
		if(!CommonUtils.isEmpty(chatUsers.getOrdersdynamic())){
            builder.updateColumnValue("ordersdynamic", chatUsers.getOrdersdynamic());    
        }
		if(!CommonUtils.isEmpty(chatUsers.getUniqueuserid())){
			builder.where().eq("uniqueuserid", chatUsers.getUniqueuserid());

		}
		return mMessageDao.update(builder.prepare());
	}
	
	public int UpdateUnReadNum(String uniqueuserid, Long unreadchatmsgcount) throws SQLException{
		UpdateBuilder<ChatUsersBean, Integer> builder = mMessageDao
				.updateBuilder();
		// Unlike updateUnreadNum(String, Long), this also skips empty ids and counts; the WHERE
		// can be built before the SET column because the builder holds both until prepare.
		if(!CommonUtils.isEmpty(uniqueuserid)){
			builder.where().eq("uniqueuserid", uniqueuserid);
		}
		if(!CommonUtils.isEmpty(unreadchatmsgcount)){
			builder.updateColumnValue("unreadchatmsgcount", unreadchatmsgcount);
		}
		return mMessageDao.update(builder.prepare());
	}


	public void deleteAllUsers() throws SQLException{
		List<ChatUsersBean> allUser = QueryAllUser();

		// Loads all rows and deletes them with a single collection delete; an empty table skips
		// the call.
		if(!CommonUtils.isEmpty(allUser)){
			if(allUser.size()>0){
				mMessageDao.delete(allUser);
			}
			
		}
	}


	@Override
	protected void finalize() throws Throwable {
	    // Releases the shared helper obtained from OpenHelperManager in the constructor.
	    OpenHelperManager.releaseHelper();
        super.finalize();
	}  
}
