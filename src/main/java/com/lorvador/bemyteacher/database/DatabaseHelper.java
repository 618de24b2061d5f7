/*
 * Creates and versions the app's SQLite database through ORMLite, with one table per bean class
 * listed in onCreate. When the database is first created, and again on any version change, every
 * table is created. The dictionary and address code tables are then filled from comma-separated
 * raw resources, one line at a time. An upgrade drops all eight tables first, so every stored row
 * is replaced by freshly seeded data. The seeding goes through the singleton Dao classes, which
 * get their helper from OpenHelperManager.
 */
package com.lorvador.bemyteacher.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.lorvador.bemyteacher.database.chat.MsgLastBean;
import com.hzganggangparents.R;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

/***
 * @filename: DatabaseHelper.java
 * 功能描述：数据库帮助类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    //定义常量
    private static final String DATABASE_NAME = "information.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which rebuilds every table.
     */
    private static final int DATABASE_VERSION = 34;
    //定义变量
    private Context context;

    private DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public DatabaseHelper(Context context) {
        // The context field is set only after this() returns; load and loadAddress read it, so
        // they rely on a helper built with this public constructor.
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /***
     * 功能：创建数据库表并导入初始数据
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {

            // If any createTable call throws SQLException, the remaining tables and the seed data
            // are skipped and the error is only logged.
            TableUtils.createTable(connectionSource, MessageSerializableBean.class);

            TableUtils.createTable(connectionSource, CollectStoreSerializableBean.class);

            TableUtils.createTable(connectionSource,CollectProductSerializableBean.class);

            TableUtils.createTable(connectionSource,DictionarySerializableBean.class);

            TableUtils.createTable(connectionSource, HistorySerializableBean.class);

            TableUtils.createTable(connectionSource, ChatUsersBean.class);

            TableUtils.createTable(connectionSource, MsgLastBean.class);

            TableUtils.createTable(connectionSource, AddressCodeSerializableBean.class);

            // Seeding runs after all tables exist, because both loaders insert through Daos for
            // those tables.
            load(R.raw.dictionary);

            loadAddress(R.raw.addresscode);

        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "创建数据库失败", e);
            e.printStackTrace();
        }
    }

    /***
     * 功能：更新数据库
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Any version difference passed in here leads to the full drop-and-recreate below.
        if (newVersion != oldVersion) {
            try {
                // The true flag ignores errors, so a table that does not exist yet does not stop
                // the drop sequence.
                TableUtils.dropTable(connectionSource, MessageSerializableBean.class, true);

                TableUtils.dropTable(connectionSource, CollectStoreSerializableBean.class, true);

                TableUtils.dropTable(connectionSource, CollectProductSerializableBean.class, true);

                TableUtils.dropTable(connectionSource, DictionarySerializableBean.class, true);

                TableUtils.dropTable(connectionSource, HistorySerializableBean.class, true);

                TableUtils.dropTable(connectionSource, ChatUsersBean.class, true);

                TableUtils.dropTable(connectionSource, MsgLastBean.class, true);

                TableUtils.dropTable(connectionSource, AddressCodeSerializableBean.class, true);

                TableUtils.createTable(connectionSource, MessageSerializableBean.class);

                TableUtils.createTable(connectionSource, CollectStoreSerializableBean.class);

                TableUtils.createTable(connectionSource, CollectProductSerializableBean.class);

                TableUtils.createTable(connectionSource, DictionarySerializableBean.class);

                TableUtils.createTable(connectionSource, HistorySerializableBean.class);

                TableUtils.createTable(connectionSource, ChatUsersBean.class);

                TableUtils.createTable(connectionSource, MsgLastBean.class);

                TableUtils.createTable(connectionSource, AddressCodeSerializableBean.class);

                // Re-seeds the dictionary and address tables after recreating them, the same as
                // onCreate does.
                load(R.raw.dictionary);

                loadAddress(R.raw.addresscode);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 功能：导入字典数据到字典数据库
     * @param r
     */
    private void load(int r){
        //根据代码表创建对象
        DictionarySerializableBeanDao dictionary = DictionarySerializableBeanDao.getInstance(context);

        BufferedReader br = null;
        try{
            // The resource is read as UTF-8 text, one record per line.
            InputStream is = context.getResources().openRawResource(r);
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));

            //在该文件中通过逗号分离，依次读取数据
            String line = br.readLine();
            // Any exception inside the loop, such as a short line or a bad number, ends the import
            // and is swallowed by the catch below; rows inserted before it remain.
            while (line != null) {
                //分离数据
                String[] strtoken = line.split(",");

                DictionarySerializableBean item = new DictionarySerializableBean();
                // Expected layout is typeid,type,code,content; e.g. "5,A,,B" gives typeid 5, type
                // A, an empty code and content B. A non-numeric first field throws
                // NumberFormatException.
                item.setTypeid(Long.valueOf(strtoken[0]));
                item.setType(strtoken[1]);

                //code为空时设为空串
                if(strtoken[2] == null || "".equals(strtoken[2])){
                    item.setCode("");
                } else {
                    item.setCode(strtoken[2]);
                }

                item.setContent(strtoken[3]);

                dictionary.addDictionary(item);

                line = br.readLine();
            }
        }catch(Exception e){
        } finally {
            try{
                // Closing the reader also closes the wrapped raw resource stream.
                if(br != null) br.close();
            }catch(Exception e){}
        }
    }

    /***
     * 功能：导入地址代码数据到地址代码数据库
     * @param r
     */
    private void loadAddress(int r){
        //根据代码表创建对象
        AddressCodeSerializableBeanDao addrsBeanDao = AddressCodeSerializableBeanDao.getInstance(context);

        BufferedReader br = null;
        try{
            InputStream is = context.getResources().openRawResource(r);
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));

            //在该文件中通过逗号分离，依次读取数据
            String line = br.readLine();
            // Lines can carry up to eight fields in the order
            // code,area,dcode,address,bak,quanpin,pinyin,zipcode; any extra fields are ignored.
            while (line != null) {
                //分离数据
                String[] strtoken = line.split(",");

                AddressCodeSerializableBean addrBean = new AddressCodeSerializableBean();

                // The length guards let short lines through: e.g. "x,y" splits into two tokens, so
                // only code and area are set and the other six setters are not called.
                if(strtoken.length > 0){
                    // An empty field is stored as an empty string.
                    if(strtoken[0] == null || "".equals(strtoken[0])){
                        addrBean.setCode("");
                    }else{
                        addrBean.setCode(strtoken[0]);
                    }
                }

                if(strtoken.length > 1){
                    if(strtoken[1] == null || "".equals(strtoken[1])){
                        addrBean.setArea("");
                    }else{
                        addrBean.setArea(strtoken[1]);
                    }
                }

                if(strtoken.length > 2){
                    if(strtoken[2] == null || "".equals(strtoken[2])){
                        addrBean.setDcode("");
                    }else{
                        addrBean.setDcode(strtoken[2]);
                    }
                }

                if(strtoken.length > 3){
                    if(strtoken[3] == null || "".equals(strtoken[3])){
                        addrBean.setAddress("");
                    }else{
                        addrBean.setAddress(strtoken[3]);
                    }
                }

                if(strtoken.length > 4){
                    if(strtoken[4] == null || "".equals(strtoken[4])){
                        addrBean.setBak("");
                    }else{
                        addrBean.setBak(strtoken[4]);
                    }
                }

                if(strtoken.length > 5){
                    if(strtoken[5] == null || "".equals(strtoken[5])){
                        addrBean.setQuanpin("");
                    }else{
                        addrBean.setQuanpin(strtoken[5]);
                    }
                }

                if(strtoken.length > 6){
                    if(strtoken[6] == null || "".equals(strtoken[6])){
                        addrBean.setPinyin("");
                    }else{
                        addrBean.setPinyin(strtoken[6]);
                    }
                }

                if(strtoken.length > 7){
                    if(strtoken[7] == null || "".equals(strtoken[7])){
                        addrBean.setZipcode("");
                    }else{
                        addrBean.setZipcode(strtoken[7]);
                    }
                }

                // A failed insert returns false, which is not checked, so a bad row is skipped and
                // the import goes on.
                addrsBeanDao.addAddressCode(addrBean);

                line = br.readLine();
            }
        }catch(Exception e){
            // Other exceptions, such as a missing resource, stop the import and are printed; rows
            // already inserted remain.
            e.printStackTrace();
        } finally {
            try{
                if(br != null) br.close();
            }catch(Exception e){}
        }
    }
}
