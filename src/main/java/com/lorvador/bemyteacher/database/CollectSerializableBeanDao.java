/*
 * Keeps two kinds of saved entries, store rows and product rows, in two ORMLite tables, with one
 * Dao per table behind a single shared instance. The private finders look rows up by tutorid, or
 * by the teachid and tutorid pair. The check, save and delete methods all go through these
 * finders: saving refuses a key that is already stored, and deleting removes the stored row found
 * for that key. The list methods page through each table with offset and limit, using ten rows per
 * page by default. The helper taken in the constructor is released in finalize.
 */
package com.lorvador.bemyteacher.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/***
 * @filename: CollectSerializableBeanDao.java
 * 功能描述：收藏辅导管和辅导班对数据库进行操作
 */
public class CollectSerializableBeanDao {
    //定义变量
    private static CollectSerializableBeanDao mInstance = null;
    /**
     * Dao for the store table; the code here looks its rows up by tutorid.
     */
    private Dao<CollectStoreSerializableBean, Integer> mCollectDao = null;
    /**
     * Dao for the product table, where a row is found by the teachid and tutorid pair.
     */
    private Dao<CollectProductSerializableBean, Integer> mCollectInfoDao = null;
    private Context mContext = null;
    private DatabaseHelper mHelper = null;

    /**
     * Page size used by the one-argument list methods.
     */
    private final Long DEF_QUERY_MAX_COUNT = 10l;

    /***
     * 功能：私有化CollectSerializableBeanDao构造函数
     * @param c
     */
    private CollectSerializableBeanDao(Context c){
        mContext = c;
        mHelper = OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
        try {
            mCollectDao = mHelper.getDao(CollectStoreSerializableBean.class);
            mCollectInfoDao = mHelper.getDao(CollectProductSerializableBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***
     * 功能：获取CollectSerializableBeanDao实例
     * @param c
     */
    public static CollectSerializableBeanDao getInstance(Context c){
        // Only the first Context is kept; later calls return the same instance whatever they pass.
        if(mInstance == null)
            mInstance = new CollectSerializableBeanDao(c);

        return mInstance;
    }

    public boolean checkIsCollectStore(Long tutorid)throws Exception{
        // True when at least one stored row has this tutorid.
        return findCollectStoreForID(tutorid).size()>0;
    }

    public boolean checkIsCollectProduct(Long teachid, Long tutorid)throws Exception{
        return findCollectProductForID(teachid, tutorid).size()>0;

    }

    /***
     * 功能：根据tutorid查询
     * @param tutorid 主键id
     * @throws Exception
     */
    private List<CollectStoreSerializableBean> findCollectStoreForID(Long tutorid) throws Exception {
        List<CollectStoreSerializableBean> rt = new ArrayList<CollectStoreSerializableBean>();
        //根据tutorid查询
        QueryBuilder<CollectStoreSerializableBean, Integer> qb = mCollectDao.queryBuilder();
        Where<CollectStoreSerializableBean, Integer> where = qb.where();
        where.eq("tutorid", tutorid);

        //将查询的结果返回
        rt = mCollectDao.query(qb.prepare());
        return rt;
    }

    /***
     * 功能：根据teachid和tutorid查询
     * @param tutorid 辅导管id teachid 辅导班id
     * @throws Exception
     */
    private List<CollectProductSerializableBean> findCollectProductForID(Long teachid, Long tutorid) throws Exception {
        List<CollectProductSerializableBean> rt = new ArrayList<CollectProductSerializableBean>();
        //根据teachid和tutorid查询
        QueryBuilder<CollectProductSerializableBean, Integer> qb = mCollectInfoDao.queryBuilder();
        Where<CollectProductSerializableBean, Integer> where = qb.where();
        where.eq("teachid", teachid).and().eq("tutorid", tutorid);

        //将查询的结果返回
        rt = mCollectInfoDao.query(qb.prepare());
        return rt;
    }

    public List<CollectStoreSerializableBean> QueryCollectStoreList(Long startPos, Long maxCount) throws Exception {
        List<CollectStoreSerializableBean> rt = new ArrayList<CollectStoreSerializableBean>();
        QueryBuilder<CollectStoreSerializableBean, Integer> qb = mCollectDao.queryBuilder();
        // Skips startPos rows and returns at most maxCount, e.g. startPos 20 with the default 10
        // gives rows 21 to 30 in the order the query returns them.
        qb.offset(startPos).limit(maxCount);
        //将查询的结果返回
        rt = mCollectDao.query(qb.prepare());
        return rt;
    }

    public List<CollectProductSerializableBean> QueryCollectProductList(Long startPos, Long maxCount) throws Exception {
        List<CollectProductSerializableBean> rt = new ArrayList<CollectProductSerializableBean>();
        QueryBuilder<CollectProductSerializableBean, Integer> qb = mCollectInfoDao.queryBuilder();
        qb.offset(startPos).limit(maxCount);
        //将查询的结果返回
        rt = mCollectInfoDao.query(qb.prepare());
        return rt;
    }

    public List<CollectStoreSerializableBean> QueryCollectStoreList(Long startPos) throws Exception {
        // Delegates with DEF_QUERY_MAX_COUNT, so each call returns up to ten rows.
        return QueryCollectStoreList(startPos, DEF_QUERY_MAX_COUNT);
    }

    public List<CollectProductSerializableBean> QueryCollectProductList(Long startPos) throws Exception {
        return QueryCollectProductList(startPos, DEF_QUERY_MAX_COUNT);
    }

    /***
     * 功能：添加辅导管
     * @param tutor
     * @throws Exception
     */
    public int SaveToCollectStore(CollectStoreSerializableBean tutor) throws Exception {
        List<CollectStoreSerializableBean> rt = new ArrayList<CollectStoreSerializableBean>();
        rt = findCollectStoreForID(tutor.getTutorid());
        //如果没有该记录才添加该记录，否则直接返回-1
        if(rt.size() > 0) return -1;
        return mCollectDao.create(tutor);
    }

    /***
     * 功能：添加辅导班
     * @param product
     * @throws Exception
     */
    public int SaveToCollectProduct(CollectProductSerializableBean product) throws Exception {
        List<CollectProductSerializableBean> rt = new ArrayList<CollectProductSerializableBean>();
        rt = findCollectProductForID(product.getTeachid(), product.getTutorid());
        //如果没有该记录才添加该记录，否则直接返回-1
        if(rt.size() > 0) return -1;

        return mCollectInfoDao.create(product);
    }

    /***
     * 功能：从辅导管的数据库中删除一条记录
     * @param tutor
     * @throws Exception
     */
    public int deleteToCollectStore(CollectStoreSerializableBean tutor) throws Exception {
        List<CollectStoreSerializableBean> rt = new ArrayList<CollectStoreSerializableBean>();
        rt = findCollectStoreForID(tutor.getTutorid());
        // The row is re-read from the table so the delete works on the stored bean with its own
        // id, not on the caller's copy. If nothing matches, get(0) throws
        // IndexOutOfBoundsException. Only the first match is removed.
        CollectStoreSerializableBean unsavecommonBean = rt.get(0);

        return mCollectDao.delete(unsavecommonBean);
    }

    /***
     * 功能：从辅导班的数据库中删除一条记录
     * @param product
     * @throws Exception
     */
    public int deleteToCollectProduct(CollectProductSerializableBean product) throws Exception {
        List<CollectProductSerializableBean> rt = new ArrayList<CollectProductSerializableBean>();
        rt = findCollectProductForID(product.getTeachid(), product.getTutorid());
        // Same lookup-then-delete as the store case, keyed by teachid and tutorid; a missing pair
        // makes get(0) throw.
        CollectProductSerializableBean unsaveinfoBean = rt.get(0);

        return mCollectInfoDao.delete(unsaveinfoBean);
    }

    /***
     * 功能：从辅导管的数据库中删除全部记录
     * @throws Exception
     */
    public int deleteCollectStoreAll() throws Exception {
        List<CollectStoreSerializableBean> rt = mCollectDao.queryForAll();
        // The count comes from the list read before deleting, so the return value is the number of
        // rows found, not the sum of the delete results.
        int delete_num = rt.size();
        for(CollectStoreSerializableBean item : rt){
            // Each row is removed by its own delete call.
            mCollectDao.delete(item);
        }

        return delete_num;
    }

    /***
     * 功能：从辅导班的数据库中删除全部记录
     * @throws Exception
     */
    public int deleteCollectProductAll() throws Exception {
        List<CollectProductSerializableBean> rt = mCollectInfoDao.queryForAll();
        int delete_num = rt.size();
        for(CollectProductSerializableBean item : rt){
            mCollectInfoDao.delete(item);
        }

        return delete_num;
    }

    /***
     * 功能：释放数据库
     * @throws Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        // Balances the OpenHelperManager.getHelper call made in the constructor.
        OpenHelperManager.releaseHelper();
        super.finalize();
    }
}
