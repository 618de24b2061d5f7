/*
 * Reads and writes rows of the address code table through an ORMLite Dao obtained from
 * DatabaseHelper. A single shared instance is built on the first getInstance call.
 * DatabaseHelper.loadAddress seeds the table through addAddressCode. The query methods filter on
 * the code, dcode or address column with either LIKE or equality. Lookups that return one bean
 * take the first or last row of the result, so an empty result throws IndexOutOfBoundsException
 * instead of returning null.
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

/**
 * @fileName AddressCodeSerializableBeanDao.java
 * @content 主要功能：对地址代码表增、读
 */
public class AddressCodeSerializableBeanDao {
    /**
     * Built on the first getInstance call and reused afterwards.
     */
    private static AddressCodeSerializableBeanDao mInstance = null;

    /**
     * Column names used in the where clauses below; they have to match the column names defined by
     * AddressCodeSerializableBean.
     */
    private final String CODE = "code";
    private final String AREA = "area";
    private final String DCODE = "dcode";
    private final String ADDRESS = "address";
    private final String BAK = "bak";
    private final String QUANPIN = "quanpin";
    private final String PINYIN = "pinyin";
    private final String ZIPCODE = "zipcode";


    //定义变量
    private Dao<AddressCodeSerializableBean, Integer> mAddressDao = null;
    private Context mContext = null;
    private DatabaseHelper mHelper = null;


    /***
     * 功能：私有化AddressCodeSerializableBeanDao构造函数
     * @param c
     */
    private AddressCodeSerializableBeanDao(Context c) {
        mContext = c;
        // OpenHelperManager hands out one shared DatabaseHelper for the application, so this Dao
        // and the others work on the same database.
        mHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        try {
            // If getDao throws, the trace is printed and mAddressDao stays null.
            mAddressDao = mHelper.getDao(AddressCodeSerializableBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***
     * 功能：获取AddressCodeSerializableBeanDao实例
     * @param c
     */
    public static AddressCodeSerializableBeanDao getInstance(Context c) {
        // Only the first caller's Context is used; later calls return the same object whatever
        // Context they pass.
        if (mInstance == null)
            mInstance = new AddressCodeSerializableBeanDao(c);
        return mInstance;
    }

    /**
     *根据给定的信息，添加一个地址代码记录
     *
     * @param addr AddressCodeSerializableBean是要添加的地址代码信息
     * @return 是否添加成功
     */
    boolean addAddressCode(AddressCodeSerializableBean addr) {
        // SQLException is turned into false so the caller can skip a bad row; other runtime
        // exceptions still propagate.
        boolean flag = true;
        try {
            mAddressDao.create(addr);
        } catch (SQLException e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 获取所有地址代码记录
     *
     * @throws Exception
     * @return List<AddressCodeSerializableBean> 地址代码信息列表
     */
    public List<AddressCodeSerializableBean> getAll() throws Exception {
        return mAddressDao.queryForAll();
    }

    /**
     * 根据给定的地址代码，获取与该地址代码相似的地址代码
     *
     * @throws Exception
     * @return List<AddressCodeSerializableBean> 与该地址代码相匹配的地址代码
     */
    public List<AddressCodeSerializableBean> getCodeLike(Object dCode) throws Exception {
        List<AddressCodeSerializableBean> rt = new ArrayList<AddressCodeSerializableBean>();

        QueryBuilder<AddressCodeSerializableBean, Integer> qb = mAddressDao.queryBuilder();
        Where<AddressCodeSerializableBean, Integer> where = qb.where();

        // 构建SQL语句
        where.like(CODE, dCode);

        // 返回查询的值
        rt = mAddressDao.query(qb.prepare());

        return rt;

    }

    /**
     * 根据给定的dcode，获取与其相似的地址代码
     *
     * @throws Exception
     * @return List<AddressCodeSerializableBean> 与该地址代码相匹配的地址代码
     */
    public List<AddressCodeSerializableBean> getDcodeLike(Object dCode) throws Exception {
        List<AddressCodeSerializableBean> rt = new ArrayList<AddressCodeSerializableBean>();

        QueryBuilder<AddressCodeSerializableBean, Integer> qb = mAddressDao.queryBuilder();
        Where<AddressCodeSerializableBean, Integer> where = qb.where();

        // 构建SQL语句
        where.like(DCODE, dCode);

        // 返回查询的值
        rt = mAddressDao.query(qb.prepare());

        return rt;

    }

    /**
     * 根据给定的dcode，获取与其相同的第一条地址代码
     *
     * @throws Exception
     * @return AddressCodeSerializableBean 与该dcode相匹配的地址代码
     */
    public AddressCodeSerializableBean getByDcode(Object dCode) throws Exception {
        List<AddressCodeSerializableBean> rt = new ArrayList<AddressCodeSerializableBean>();

        QueryBuilder<AddressCodeSerializableBean, Integer> qb = mAddressDao.queryBuilder();
        Where<AddressCodeSerializableBean, Integer> where = qb.where();

        // 构建SQL语句
        where.eq(DCODE, dCode);

        // 返回查询的值
        rt = mAddressDao.query(qb.prepare());

        // Returns the first of possibly several matching rows; with no match, get(0) throws
        // IndexOutOfBoundsException.
        return rt.get(0);
    }

    /**
     * 根据给定的地址字段，获取与该地址相似的最后一条地址代码
     *
     * @throws Exception
     * @return AddressCodeSerializableBean 与该地址相匹配的地址代码
     */
    public AddressCodeSerializableBean getByAddress(Object address) throws Exception {
        List<AddressCodeSerializableBean> rt = new ArrayList<AddressCodeSerializableBean>();

        QueryBuilder<AddressCodeSerializableBean, Integer> qb = mAddressDao.queryBuilder();
        Where<AddressCodeSerializableBean, Integer> where = qb.where();


        // 构建SQL语句
        address = "%"+address+"%";
        where.like(ADDRESS, address);

        // 返回查询的值
        rt = mAddressDao.query(qb.prepare());

        // Takes the last row in the order the query returned them; an empty result makes the index
        // -1 and get throws.
        return rt.get(rt.size()-1);
    }

    /**
     * 根据给定的地址字段，获取与该地址相同的最后一条地址代码
     *
     * @throws Exception
     * @return AddressCodeSerializableBean 与该地址相匹配的地址代码
     */
    public AddressCodeSerializableBean getByExactAddress(Object address) throws Exception {
        List<AddressCodeSerializableBean> rt = new ArrayList<AddressCodeSerializableBean>();

        QueryBuilder<AddressCodeSerializableBean, Integer> qb = mAddressDao.queryBuilder();
        Where<AddressCodeSerializableBean, Integer> where = qb.where();


        // 构建SQL语句
        where.eq(ADDRESS, address);

        // 返回查询的值
        rt = mAddressDao.query(qb.prepare());

        // Same last-row rule as getByAddress, but with exact equality instead of a substring
        // match.
        return rt.get(rt.size()-1);
    }

    /**
     * 根据给定的地址字段，获取与该地址相同的省市，即获取省市名称正好为该地址
     *
     * @throws Exception
     * @return AddressCodeSerializableBean 与该地址相匹配的地址代码
     */
    public AddressCodeSerializableBean getBySheng(Object address) throws Exception {
        List<AddressCodeSerializableBean> rt = new ArrayList<AddressCodeSerializableBean>();

        QueryBuilder<AddressCodeSerializableBean, Integer> qb = mAddressDao.queryBuilder();
        Where<AddressCodeSerializableBean, Integer> where = qb.where();


        // 构建SQL语句
        where.like(ADDRESS, address);

        // 返回查询的值
        rt = mAddressDao.query(qb.prepare());

        return rt.get(rt.size()-1);
    }

}
