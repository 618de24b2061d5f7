/*
 * Reads and writes dictionary rows (DictionarySerializableBean) through one ORMLite DAO, which
 * getInstance builds once and then reuses. The queries filter on the typeid, type, code and
 * content columns, and most combine a typeid value with a code or content match. Methods that
 * return a single bean take the first matching row and throw when no row matches. The save and
 * delete methods report failure as false instead of throwing.
 */
package com.lorvador.bemyteacher.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 词典表 操作类
 */

public class DictionarySerializableBeanDao {

    /**
     * Created by the first getInstance call and kept afterwards, holding the Context from that
     * first call.
     */
    private static DictionarySerializableBeanDao mInstance = null;

    /**
     * typeid values compared with the typeid column: getAreas requires AREA_TYPE while get(String)
     * and getType exclude it, getGrade uses GRADE_TYPE and the getOther methods use OTHER_TYPE.
     */
    public final long GRADE_TYPE = 30;
    public final long TUTOR_TYPE = 60;
    public final long AREA_TYPE = 1005;
    public final long AGENCY_TYPE = 80;
    public final long OTHER_TYPE = 0;
    public final long CITY_TYPE = 1001;

    /**
     * Column names used by the query builders; they must match the table of
     * DictionarySerializableBean or the queries fail with SQLException.
     */
    private final String TYPEID = "typeid";
    private final String TYPE = "type";
    private final String CODE = "code";
    private final String CONTENT = "content";

    private Dao<DictionarySerializableBean, Integer> mDictionaryDao = null;
    private Context mContext = null;
    private DatabaseHelper mHelper = null;


    /**
     * Later calls ignore pContext and return the instance built the first time.
     */
    public static DictionarySerializableBeanDao getInstance(Context pContext) {
        // 单例，保证数据的存取操作都是用的同一个对象
        if (mInstance == null) {
            mInstance = new DictionarySerializableBeanDao(pContext);
        }
        return mInstance;
    }


    private DictionarySerializableBeanDao(Context pContext) {
        mDictionaryDao = null;
        mContext = null;
        mHelper = null;
        mContext = pContext;
        mHelper = OpenHelperManager.getHelper(mContext,
                DatabaseHelper.class);
        try {
            mDictionaryDao = mHelper.getDao(DictionarySerializableBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * 保存词典数据
     */
    public boolean addDictionary(DictionarySerializableBean book) {
        // flag becomes true only after create returns; an SQLException is swallowed, so the caller
        // gets false.
        boolean flag = false;
        try {
            mDictionaryDao.create(book);
            flag = true;
        } catch (SQLException e) {

        }
        return flag;
    }

    /**
     * 删除词典数据
     */
    public boolean dropDictionary(DictionarySerializableBean book) {
        boolean flag = false;

        try {
            // Unlike addDictionary, this catches any Exception, so a null DAO also yields false.
            mDictionaryDao.delete(book);


            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }


    /**
     * 根据 TypeId 获得对应的集合
     *
     * @param typeId
     * @return
     * @throws Exception
     */
    public List<DictionarySerializableBean> getAll(Long typeId) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();

        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();

        queryBuilder.where().eq(TYPEID, typeId);

        users = mDictionaryDao.query(queryBuilder.prepare());
        return users;
    }


    /**
     * 根据 TypeId 返回所有 code == “” 的 集合
     *
     * @param typeId
     * @return
     * @throws Exception
     */
    public List<DictionarySerializableBean> get(Long typeId) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();

        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();

        // Rows whose code is SQL NULL do not satisfy eq(CODE, ""), so only rows with an
        // empty-string code come back.
        queryBuilder.where().eq(TYPEID, typeId).and()
                .eq(CODE, "");

        users = mDictionaryDao.query(queryBuilder.prepare());
        return users;
    }


    /**
     * 根据 TypeId 及 code 获得对应的
     *
     * @return
     * @throws Exception
     */
    public DictionarySerializableBean get(Long typeId, String code) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();
        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();
        queryBuilder.where().eq(TYPEID, typeId)
                .and()
                .eq(CODE, code);

        users = mDictionaryDao.query(queryBuilder.prepare());
        // A matching row must exist: on no match the list is empty and get(0) throws
        // IndexOutOfBoundsException to the caller; with several matches the first row returned is
        // used.
        return users.get(0);
    }


    /**
     * Reverse of get(Long, String): matches content instead of code, with the same first-row and
     * no-match behavior.
     */
    public DictionarySerializableBean get(String content, Long typeId) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();
        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();
        queryBuilder.where().eq(TYPEID, typeId)
                .and()
                .eq(CONTENT, content);

        users = mDictionaryDao.query(queryBuilder.prepare());
        return users.get(0);
    }


    /**
     * 根据 Type 获得非地区且 code 为空的第一条数据
     *
     * @return
     * @throws Exception
     */
    public DictionarySerializableBean get(String type) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();

        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();

        // ne on AREA_TYPE keeps area rows out even when they share the type value; the first
        // remaining row with an empty code is returned, and no match throws
        // IndexOutOfBoundsException.
        queryBuilder.where().ne(TYPEID, AREA_TYPE)
                .and()
                .eq(TYPE, type)
                .and()
                .eq(CODE, "");

        users = mDictionaryDao.query(queryBuilder.prepare());
        return users.get(0);
    }


    /**
     * 根据 Type 获得code 不为空的数据
     *
     * @param type
     * @return
     * @throws Exception
     */
    public List<DictionarySerializableBean> getType(String type) throws Exception {
        List<DictionarySerializableBean> beans = new ArrayList<DictionarySerializableBean>();

        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();

        // Same type and non-area filter as get(String), but keeps rows whose code is not the empty
        // string; SQL ne also drops rows with a NULL code.
        queryBuilder.where().ne(TYPEID, AREA_TYPE)
                .and()
                .eq(TYPE, type)
                .and()
                .ne(CODE, "");//code 不为空

        beans = mDictionaryDao.query(queryBuilder.prepare());
        return beans;
    }


    public List<DictionarySerializableBean> getAreas(String type) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();

        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();

        // Area rows only, with no code filter, so rows with empty and non-empty codes both come
        // back.
        queryBuilder.where().eq(TYPEID, AREA_TYPE)
                .and()
                .eq(TYPE, type);

        users = mDictionaryDao.query(queryBuilder.prepare());
        return users;
    }


    /**
     * 获得年级
     *
     * @param grade
     * @return
     * @throws Exception
     */
    public List<DictionarySerializableBean> getGrade(String grade) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();
        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();
        // grade is compared with both content and code, so either form finds the row; the
        // conditions are chained content, or, code, and, typeid, and their grouping follows the
        // query builder's chaining.
        queryBuilder.where().eq(CONTENT, grade)
                .or()
                .eq(CODE, grade)
                .and()
                .eq(TYPEID, GRADE_TYPE);

        users = mDictionaryDao.query(queryBuilder.prepare());
        return users;
    }


    public List<DictionarySerializableBean> getOtherByType(String type) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();
        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();
        queryBuilder.where().eq(TYPEID, OTHER_TYPE)
                .and()
                .eq(TYPE, type);
        users = mDictionaryDao.query(queryBuilder.prepare());
        return users;
    }


    public DictionarySerializableBean getOtherNameByCode(String type, String code) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();
        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();
        // Code-to-row lookup within OTHER_TYPE and one type; no match throws
        // IndexOutOfBoundsException.
        queryBuilder.where().eq(TYPEID, OTHER_TYPE)
                .and()
                .eq(TYPE, type)
                .and()
                .eq(CODE, code);
        users = mDictionaryDao.query(queryBuilder.prepare());
        return users.get(0);
    }

    public DictionarySerializableBean getOtherCodeByName(String type, String name) throws Exception {
        List<DictionarySerializableBean> users = new ArrayList<DictionarySerializableBean>();
        QueryBuilder<DictionarySerializableBean, Integer> queryBuilder = mDictionaryDao.queryBuilder();
        // Name-to-row lookup, the reverse of getOtherNameByCode; the caller reads the code from
        // the returned bean.
        queryBuilder.where().eq(TYPEID, OTHER_TYPE)
                .and()
                .eq(TYPE, type)
                .and()
                .eq(CONTENT, name);
        users = mDictionaryDao.query(queryBuilder.prepare());
        return users.get(0);
    }


}
