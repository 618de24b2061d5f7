/*
 * Runs app start-up as a chain of EventBus callbacks. A location result requests the server
 * config, and the config starts version checks and city and subject dictionary syncs. Once no sync
 * is pending, the app navigation is requested. A navigation reply, a failed reply, or a blocked
 * network on resume calls navigateNext, which reads stored flags and posts one message to
 * SplashHandler. The handler calls back into a goto or resolveCity method that opens the next
 * screen and finishes this one. cityPending, subjectPending and navReady gate these steps, and
 * prefs holds the stored versions, city and advert key.
 */
package com.lorvador.bemyteacher.activity.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.bean.ServerConfigBean;
import com.lorvador.bemyteacher.bean.infobean.OpenCityBean;
import com.lorvador.bemyteacher.bean.start.AppNavigationRespBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.UpdateManager;
import com.lorvador.bemyteacher.common.util.MetaDataReader;
import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;
import com.lorvador.bemyteacher.event.OpenCityHolder;
import com.lorvador.bemyteacher.event.SubjectSortHolder;
import com.lorvador.bemyteacher.event.ServerConfigHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationInfoHolder;
import com.lorvador.bemyteacher.startup.IntValueHolder;
import com.lorvador.bemyteacher.startup.NavigationHolder;
import com.hzganggangparents.R;

import java.util.List;

public class ActivitySplash extends BaseActivity {
    private boolean firstIn = false; //是否第一次进入
    private boolean parentsMode = true;
    private String currentVersion = null; //当前版本
    private String selectedCity = null; // 用户选择城市

    private final int msgSelectCity = 1000;
    private final int msgGuide = 1001;
    private final int msgVersionCheck = 1002;
    private final int msgCityCheck = 1003;
    private final int msgAdvert = 1004;
    /**
     * A zero delay still queues the message on the main looper, so the screen change runs only
     * after the current callback returns.
     */
    private final long delayMillis = 0;
    /**
     * Start of the current timing interval for the log lines; each logged event resets it.
     */
    private Long startTime;

    /**
     * Set by startDataLoad. Until then a successful navigation reply is only stored and does not
     * move on to the next screen.
     */
    private boolean navReady = false;
    /**
     * Each flag is set when its dictionary sync starts and cleared only after its reply is
     * written. While either flag is set, IntValueHolder events do not start the data load.
     */
    private boolean subjectPending = false;
    private boolean cityPending = false;
    /**
     * Advert key stored in prefs, compared in navigateNext with the navigation's vernb.
     */
    private String advertKey = null;
    private int advertKeyIndex;

    private SharedPreferences prefs;
    private ServerConfigHolder serverConfigHolder;


    /**
     * SplashHandler keeps a reference to this activity and calls its package-private navigation
     * methods.
     */
    private Handler handler = new SplashHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // prefs must be assigned here, before any event handler or navigateNext runs, because they
        // all read or write it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        initPush();
        dataCenter = DataCener.getInstance();
        // The first timing interval starts here and ends at the location or server-config log
        // line.
        startTime = System.currentTimeMillis();
        if(null != dataCenter){
            dataCenter.init();
        }
        ((EduParentsApplication)getApplication()).initApp();
    }

    private void initPush(){
        // The push API key comes from the manifest meta-data entry "api_key".
        PushManager.startWork(getApplicationContext(), 0,
                MetaDataReader.getMetaData(this, "api_key"));
    }

    /**
     * Persists parents mode, loads the stored version, city, advert key and first-run flag into
     * fields, then posts exactly one routing message. resolveCity later reads selectedCity as
     * loaded here.
     */
    private void navigateNext(){
        parentsMode = true;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isParents", parentsMode);
        editor.commit();
        dataCenter.setParents(true);
        currentVersion = prefs.getString("CurrentVersion", "1.0");
        selectedCity = prefs.getString("selectCity", null);
        advertKey = prefs.getString("advertkey", "");
        advertKeyIndex=prefs.getInt("advertkeyIndex", 0);
        firstIn = prefs.getBoolean("isFirstIn", true);

        AppConstants.setParentsMode(parentsMode);
        if(!firstIn){
            //无需展示广告时直接进入
            boolean advertUpdated = -1 == advertKeyIndex && ((null == dataCenter.getNavigation()) ||
                    (null == dataCenter.getNavigation().getVernb()) ||
                    "".equals(dataCenter.getNavigation().getVernb()) ||
                    advertKey.equals(dataCenter.getNavigation().getVernb()));
            // The advert can be skipped only when advertKeyIndex is -1 and vernb is missing, empty
            // or equal to the stored key. For example, index 0, the default, always routes to the
            // advert. Index -1 with vernb "7" and a stored key of "7" skips it.
            if(advertUpdated){
                // A stored version different from the running one takes the version-check route,
                // which SplashHandler sends to the version guide.
                if(AppConstants.getAppVersion().equals(currentVersion)){
                    if(parentsMode){
                        handler.sendEmptyMessageDelayed(msgSelectCity, delayMillis);
                    } else {
                        handler.sendEmptyMessageDelayed(msgCityCheck, delayMillis);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(msgVersionCheck, delayMillis);
                }
            }else{
                handler.sendEmptyMessageDelayed(msgAdvert, delayMillis);
            }
        }else{
            // A first launch goes to the guide whatever the advert and version state.
            handler.sendEmptyMessageDelayed(msgGuide, delayMillis);
        }
    }

    final void gotoVersionGuide(){
        Intent myIntent = new Intent(ActivitySplash.this,
                ActivityVersionGuide.class);
        // Each goto method finishes the splash after starting its target, so Back does not return
        // here.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
        ActivitySplash.this.finish();
    }

    final void gotoAdvert(){
        Intent myIntent = new Intent(ActivitySplash.this,
                ActivityAdvert.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
        ActivitySplash.this.finish();
    }

    final void resolveCity(){
        // With no saved city, the located city is used, but only if the open-city dictionary knows
        // it.
        if (selectedCity == null) {
            selectedCity = DataCener.getInstance().getLocation().getCity();
            DictionarySerializableBeanDao dsbDao = DictionarySerializableBeanDao.getInstance(this);
            List<DictionarySerializableBean> readCityList;
            String cityCode = "";
            try{
                // Rows of type 1001 are the open cities written by the OpenCityHolder handler.
                readCityList = dsbDao.getAll(1001L);
                boolean getit = false;
                // The loop does not stop at a match, so with duplicate names the last code wins.
                // An empty list leaves getit false and leads to city selection.
                for(DictionarySerializableBean db : readCityList){
                    if(db.getContent().equals(selectedCity)){
                        cityCode = db.getCode();
                        getit = true;
                    }
                }
                if(false == getit){
                    Intent myIntent = new Intent(ActivitySplash.this,
                            ActivitySelectCity.class);
                    myIntent.putExtra("city", selectedCity);
                    myIntent.putExtra("init", true);
                    startActivity(myIntent);
                    ActivitySplash.this.finish();
                    return;
                }
            } catch(Exception ex){
            }
            // Also reached when the lookup threw. In that case the located city is saved with an
            // empty code.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("selectCity", selectedCity);
            editor.putString("selectCityCode", cityCode);
            editor.commit();
        }else{
            DictionarySerializableBeanDao dsbDao = DictionarySerializableBeanDao.getInstance(this);
            boolean hasCities = false;
            try{
                // For a saved city, only the code is refreshed. A failed lookup leaves the
                // previously stored code as it is, unless the loaded city list no longer holds the
                // city: then city selection opens as for an unknown located city.
                hasCities = !dsbDao.getAll(1001L).isEmpty();
                DictionarySerializableBean db = dsbDao.get(selectedCity, Long.valueOf(1001L));
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("selectCityCode", db.getCode());
                editor.commit();
            } catch (IndexOutOfBoundsException e){
                if(hasCities){
                    Intent myIntent = new Intent(ActivitySplash.this,
                            ActivitySelectCity.class);
                    myIntent.putExtra("city", selectedCity);
                    myIntent.putExtra("init", true);
                    startActivity(myIntent);
                    ActivitySplash.this.finish();
                    return;
                }
            } catch (Exception e){
            }
        }
        // Both branches end here unless they already redirected to city selection.
        Intent myIntent = new Intent(ActivitySplash.this,
                MainActivityParent.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
        ActivitySplash.this.finish();
    }

    final void gotoGuide(){
        Intent myIntent = new Intent(ActivitySplash.this,
                ActivityGuide.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
        ActivitySplash.this.finish();
    }

    private void startDataLoad(){
        navReady = true;
        dataCenter.getCometManager().requestAppNavigation();
    }

    private void syncDictionaries(ServerConfigBean serverConfig){
        // Compares the server's dictionary versions with those stored by the reply handlers and
        // starts a sync for each one that differs.
        Long cityVer = serverConfig.getOpen_city_last_updatever();
        Long subjectVer = serverConfig.getSubject_last_updatever();
        // The default -1 makes a fresh install sync. For example, local -1 against server 5 sets
        // cityPending and syncs. A null server version also counts as different.
        Long cityVerLocal = prefs.getLong("cith_key", -1);
        Long subjectVerLocal = prefs.getLong("subject_key", -1);
        if(!cityVerLocal.equals(cityVer)){
            cityPending = true;
            DictionarySyncer.syncCities(cityVer);
        }
        if(!subjectVerLocal.equals(subjectVer)){
            subjectPending = true;
            DictionarySyncer.syncSubjects(subjectVer);
        }
    }

    public void onEventMainThread(OpenCityHolder openCityHolder){
        // Replies whose type is not 200 are ignored entirely, which leaves cityPending set.
        if(null != openCityHolder && 200 == openCityHolder.getType()){
            DictionarySerializableBeanDao dsbDao = DictionarySerializableBeanDao.getInstance(this);
            //清除数据库
            try {
                // The old city rows are dropped first, so the table holds only the new list.
                List<DictionarySerializableBean> readCityList = dsbDao.getAll(1001L);
                for(DictionarySerializableBean entity: readCityList){
                    dsbDao.dropDictionary(entity);
                }
                readCityList.clear();
                for(OpenCityBean ocb : openCityHolder.getCities()) {
                    DictionarySerializableBean dc = new DictionarySerializableBean();
                    dc.setTypeid(1001L);
                    dc.setContent(ocb.getName());
                    dc.setCode(ocb.getCode());
                    dsbDao.addDictionary(dc);
                }
                cityPending = false;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("cith_key", openCityHolder.getVersion());
                editor.commit();
            } catch (Exception e) {
                // A failed write keeps the flag set, so the 200 posted below cannot start the data
                // load.
                cityPending = true;
                e.printStackTrace();
            }

            // Posted on success and on failure. The IntValueHolder handler decides whether loading
            // can begin.
            IntValueHolder asr = new IntValueHolder();
            asr.setValue(200);
            EventBus.getDefault().post(asr);
        }
    }

    public void onEventMainThread(SubjectSortHolder holder){
        if(null != holder && 200 == holder.getType()){
            DictionarySerializableBeanDao dsbDao = DictionarySerializableBeanDao.getInstance(this);
            try {
                // Clears the dictionary types 60 and 80 before inserting the new entries.
                List<DictionarySerializableBean> readCityList = dsbDao.getAll(60L);
                for(DictionarySerializableBean entity: readCityList){
                    dsbDao.dropDictionary(entity);
                }
                readCityList.clear();
                readCityList = dsbDao.getAll(80L);
                for(DictionarySerializableBean entity: readCityList){
                    dsbDao.dropDictionary(entity);
                }
                readCityList.clear();
                for(OpenCityBean ocb : holder.getOpenCities()) {
                    String code = ocb.getCode();
                    DictionarySerializableBean dc = new DictionarySerializableBean();
                    // The type id is the first two characters of the code. For example, "6012" is
                    // stored under 60. A code shorter than two characters throws, which keeps
                    // subjectPending set.
                    dc.setTypeid(Long.valueOf(code.substring(0, 2)));
                    // An entry without a super code is a top-level entry: its own code goes into
                    // type and its code is left empty.
                    if(null == ocb.getSuper_code() || "".equals(ocb.getSuper_code()))
                    {
                        dc.setType(ocb.getCode());
                        dc.setCode("");
                    }else{
                        dc.setType(ocb.getSuper_code());
                        dc.setCode(code);
                    }
                    dc.setContent(ocb.getName());
                    dsbDao.addDictionary(dc);
                }
                subjectPending = false;
                SharedPreferences.Editor editor = prefs.edit();
                // The value stored as the subject version is getCityId from the reply.
                editor.putLong("subject_key", holder.getCityId());
                editor.commit();
                List<DictionarySerializableBean> sublist = dsbDao.getAll(60L);
                List<DictionarySerializableBean> grlist = dsbDao.getAll(80L);
            } catch (Exception e) {
                subjectPending = true;
                e.printStackTrace();
            }
            IntValueHolder asr = new IntValueHolder();
            asr.setValue(200);
            EventBus.getDefault().post(asr);
        }
    }

    /* 获取版本信息 */
    public void onEventMainThread(ServerConfigHolder serverConfig) {
        // Logs the elapsed milliseconds since startTime.
        Log.w("start", "服务器返回出来" + (System.currentTimeMillis() - startTime) + "秒" );
        startTime = System.currentTimeMillis();
        // Called before the null check, so the data center also receives a null holder.
        dataCenter.applyServerConfig(serverConfig);
        if(null != serverConfig){
            ServerConfigBean serverConfigBean = serverConfig.getServerConfig();
            //1.版本检测
            try {
                // A null config bean throws inside syncDictionaries. The catch then posts 200 with
                // both flags unchanged, so the data load starts at once.
                syncDictionaries(serverConfigBean);
                if(null != serverConfigBean &&
                        null != serverConfigBean.getUpgradelevel() &&
                        0 != serverConfigBean.getUpgradelevel()
                        ){
                    // A non-zero upgrade level shows the update prompt. This branch posts no 200,
                    // so loading is not started here.
                    UpdateManager updateManager = new UpdateManager(this);
                    updateManager.setDownloadUrl(serverConfigBean.getLatestversionurl());
                    updateManager.showUpdate(serverConfigBean.getUpgradelevel(),
                            serverConfigBean.getUpgradecontent());
                }else{
                    IntValueHolder asr = new IntValueHolder();
                    asr.setValue(200);
                    EventBus.getDefault().post(asr);
                }
            }catch (Exception e){
                IntValueHolder asr = new IntValueHolder();
                asr.setValue(200);
                EventBus.getDefault().post(asr);
            }

        }
    }

    public void onEventMainThread(IntValueHolder intValueHolder){
        // Both branches act the same: loading starts only once neither dictionary sync is pending.
        if(200 == intValueHolder.getValue()){
            //同步成功启动数据加载
            if(!cityPending && !subjectPending){
                startDataLoad();
            }
        }else{
            //同步失败时从本地取
            if(!cityPending && !subjectPending){
                startDataLoad();
            }
        }
    }

    public void onEventMainThread(LocationInfoHolder locationInfoHolder){
        Log.w("start", "地址请求出来" + (System.currentTimeMillis() - startTime) + "秒" );
        startTime = System.currentTimeMillis();
        // A holder without location info is ignored, so no server config is requested from here.
        if(null != locationInfoHolder && null != locationInfoHolder.getLocationInfo()){
            dataCenter.setPendingLocation(locationInfoHolder.getLocationInfo());
            dataCenter.setLocation(locationInfoHolder.getLocationInfo());
            try{
                // Request failures are printed and swallowed, which leaves start-up waiting for
                // other events.
                dataCenter.getCometManager().requestServerConfig();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(NavigationHolder navigationHolder){
        // A failed or missing navigation reply moves on right away, whatever navReady says.
        if (null == navigationHolder || 200 != navigationHolder.getType()) {
            navigateNext();
        } else {
            AppNavigationRespBean appNavigation = navigationHolder.getNavigation();
            dataCenter.setNavigation(appNavigation);
            // A successful reply that arrives before startDataLoad is kept but does not move to
            // the next screen.
            if (navReady) {
                navigateNext();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // With no usable network, start-up skips the event chain and routes at once using stored
        // data.
        if (isNetworkBlocked()) {
            navigateNext();
        }
    }

    private boolean isNetworkBlocked() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Returns true when there is no active network or background data is turned off.
        return null == cm.getActiveNetworkInfo() || !cm.getBackgroundDataSetting();
    }
}
