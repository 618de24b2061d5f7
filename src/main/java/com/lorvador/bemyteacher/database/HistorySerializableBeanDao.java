/*
 * Stores history rows (HistorySerializableBean) through one ORMLite DAO and removes old ones. Each
 * getInstance call first runs send, which deletes rows whose timelong is more than three days
 * behind a moving time mark. addHistory replaces any row with the same sort and id before
 * inserting, QueryList pages rows by descending number, and the delete methods remove one matching
 * row or every row.
 */
package com.lorvador.bemyteacher.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistorySerializableBeanDao {

    private static HistorySerializableBeanDao mInstance = null;
    private Dao<HistorySerializableBean, Integer> mHistoryDao = null;
    private Context mContext = null;
    private DatabaseHelper mHelper = null;
    /**
     * Page size used by QueryList(Long).
     */
    private final Long DEF_QUERY_MAX_COUNT = 20l;
    /**
     * Time mark in epoch milliseconds, set at construction and moved forward by send, which
     * compares it with now minus ten minutes.
     */
    private Long time;


    public static HistorySerializableBeanDao getInstance(Context pContext) {
        // 单例，保证数据的存取操作都是用的同一个对象
        if (mInstance == null) {
            mInstance = new HistorySerializableBeanDao(pContext);
        }
        // Cleanup runs before the instance is returned, so old rows are gone before the caller
        // reads.
        mInstance.send();
        return mInstance;
    }

    private HistorySerializableBeanDao(Context pContext) {
        
        mContext = pContext;
        mHelper = OpenHelperManager.getHelper(mContext,
                DatabaseHelper.class);
        try {
            mHistoryDao = mHelper.getDao(HistorySerializableBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        time = new Date().getTime();

    }

    private List<HistorySerializableBean> find(final int  sort, final String  id ) throws  Exception{
    	List<HistorySerializableBean> result = new ArrayList<HistorySerializableBean>();
    	
        
    	// A negative sort or a null id returns an empty list without querying; delete and
    	// addHistory both pass through here.
    	if( -1 < sort && id != null ){
    		QueryBuilder<HistorySerializableBean, Integer> queryBuilder = mHistoryDao
                      .queryBuilder();
    	    queryBuilder.where().eq("sort", sort).and().eq("id", id);
    	    result = mHistoryDao.query(queryBuilder.prepare());
    	}

        return result;
    }
    
    public List<HistorySerializableBean> QueryList(Long start, Long max) throws  Exception{
        List<HistorySerializableBean> result = new ArrayList<HistorySerializableBean>();
 
        QueryBuilder<HistorySerializableBean, Integer> queryBuilder = mHistoryDao
                .queryBuilder();
        // Rows are sorted by number descending, then offset and limit apply; for example start 20
        // with max 20 returns the second page of 20.
        queryBuilder.offset(start).limit(max).orderBy("number", false);
        
        result = mHistoryDao.query(queryBuilder.prepare());
        
        return result;
    }

    public List<HistorySerializableBean> QueryList(Long start) throws  Exception{
        
    	return QueryList(start, DEF_QUERY_MAX_COUNT);
    }
    
    public int delete(final HistorySerializableBean user) throws  Exception{
    	List<HistorySerializableBean> result= find(user.getSort(), user.getId());
    	// find must return a row, or get(0) throws IndexOutOfBoundsException; if several rows
    	// share sort and id, only the first is deleted.
    	return mHistoryDao.delete(result.get(0));
    }
    
    public int delete() throws  Exception{
    	int result=0;
    	List<HistorySerializableBean> results= mHistoryDao.queryForAll();
    	// The returned value is the number of rows read before deleting, not the sum of the delete
    	// results.
    	result=results.size();
    	for( HistorySerializableBean user: results){
    		mHistoryDao.delete(user);
    	}
    	return result;
    }

    public int addHistory(final HistorySerializableBean user) throws  Exception{
    	// Removing every earlier row with the same sort and id before create keeps at most one row
    	// per pair on this path.
    	List<HistorySerializableBean> results= find(user.getSort(), user.getId());
    	for( HistorySerializableBean result: results){
    		mHistoryDao.delete(result);
    	}
    	
    	return mHistoryDao.create(user);

    }
    
    @Override
    protected void finalize() throws Throwable {
        // Releases the shared helper obtained from OpenHelperManager in the constructor.
        OpenHelperManager.releaseHelper();
        super.finalize();
    }
    
    private void send() {
    	// Trace: the instance is built at T, so time is T. A call at T+5min gives newTime T-5min
    	// and skips. A call at T+11min gives T+1min, which becomes the mark, and rows up to T+1min
    	// minus 3 days are deleted. After that the mark is the last call's time minus 10 minutes,
    	// so any later call with a larger clock passes the check again.
    	Long newTime = new Date().getTime() - 10l * 60l * 1000l; 
        if(newTime > this.time) {
            // 每10分钟最多清理一次
        	this.time = newTime;
        	// 超过3天也没有打开的全部删除
        	newTime=newTime-3l*24l*3600l *1000l;
        	try {
        	    List<HistorySerializableBean> results = find(newTime);
                for(HistorySerializableBean result: results) {
                    mHistoryDao.delete(result);
                }
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
            
        }
    }

    private List<HistorySerializableBean> find(Long time) throws Exception {
        List<HistorySerializableBean> result = new ArrayList<HistorySerializableBean>();
        // A cutoff at or below zero selects nothing; le also removes rows whose timelong equals
        // the cutoff.
        if(time > 0l) {
            QueryBuilder<HistorySerializableBean, Integer> queryBuilder = mHistoryDao
                    .queryBuilder();
            queryBuilder.where().le("timelong", time);
            result = mHistoryDao.query(queryBuilder.prepare());
        } 
        return result;
    }
    

}
