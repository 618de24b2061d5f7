/*
 * Keeps the app's session state in one object: login credentials and token, server addresses and
 * key info, device and network helpers, the user's collected and signed-up id lists, and location.
 * The constructor stores itself as the static instance, loads saved login and server settings from
 * the default SharedPreferences, then calls init, which builds the network and comet modules and
 * the caches once. applyServerConfig and handleLoginResult later update this state and write parts
 * of it back to preferences. The id lists are filled by parsing pipe-separated strings from
 * behaviourCount, so setBehaviourCount must run before handleLoginResult or the load methods.
 */
package com.lorvador.bemyteacher.datacenter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.bean.PhoneInfo;
import com.lorvador.bemyteacher.bean.ServerConfigBean;
import com.lorvador.bemyteacher.bean.infobean.PBeHaviourCountInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PPendingCountInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.bean.qiniu.UptokenBean;
import com.lorvador.bemyteacher.bean.start.AppNavigationRespBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.cache.CacheInitializer;
import com.lorvador.bemyteacher.cache.CacheManager;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.PreferenceStore;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import com.lorvador.bemyteacher.event.ServerConfigHolder;
import com.lorvador.bemyteacher.net.NetState;
import com.hzganggangparents.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Consumers reach the shared object through getInstance, which returns whichever instance was
 * constructed last, or null if none was built yet.
 */
public class DataCener {
    private static DataCener instance = null; // 单例模式
    /**
     * Static and public, so it is shared across all instances and can be set by any class without
     * going through this object.
     */
    public static ActivityChat activity = null;

    private String username = null;// 用户名
    private String password = null;// 密码
    private String nickname = null;// 用户呢称
    private String token = null;
    /**
     * Both keyVersion and publicKey stay null until applyServerConfig receives a non-empty config,
     * because the constructor does not restore them from preferences.
     */
    private String keyVersion; // 当前密钥版本
    private String publicKey;// 加密公钥
    private ParentBasicInfoBean parentInfo;// 当前登录用户的基本信息

	/**
	 * 设备信息
	 */
	private final PhoneInfo phoneInfo = new PhoneInfo();
	
	/******************************************************************************************************************
	 * 网络模块管理器
	 */
	private Context context = null;// 上下文
	/**
	 * Created in init and passed to the comet module, so it must exist before that module is
	 * built.
	 */
	private NetState netState = null; // 网络状态管理器
    /**
     * Built in init from context and netState; the send methods check it for null and do nothing
     * when it is missing.
     */
    private DataCenter cometManager = null; // cometserver模块句柄
    /**
     * Defaults to 7 and is only read and written through getDayLimit and setDayLimit here.
     */
    private int dayLimit = 7;
	
	/******************************************************************************************************************
	 * 服务器配置信息
	 */
    private String mainServerDomain = AppConstants.getDefaultMainServer(); // mainServUrl服务器地址
    /**
     * Path appended to the main server; only readDevConfig replaces this default.
     */
    private String mainUrl = "/config";
    private String cometServerDomain = null; // cometServUrl服务器地址
    private String imageServerDomain = null; // imageServUrl服务器地址
    private LocationInfoBean currentLocation = null;
    /**
     * Held separately from currentLocation and never persisted, unlike the value set through
     * setLocation.
     */
    private LocationInfoBean pendingLocation = null;
    private UptokenBean uptoken = null;
    private String pushUserId = null; // 百度推送绑定的用户id
    /**
     * True whenever at least one of the three server domains is unknown; the constructor
     * recomputes it from the saved domains and applyServerConfig clears it.
     */
    private boolean configPending = true; // 配置未准备就绪标志
    /**
     * Guards init so the network module, comet module and caches are built only once per instance.
     */
    private boolean initialized = false;
    
    /******************************************************************************************************************
     * 个人信息管理器
     */
    private boolean parents = false;
    private boolean firstRegist = false;
    private PBeHaviourCountInfoBean behaviourCount; // 用户行为统计信息
    private List<Long> collectTutorIds = new ArrayList<Long>();
    /**
     * Parsed from the same behaviourCount field as collectTutorIds, so after a load both lists
     * start out equal and can then be edited on their own.
     */
    private List<Long> collectTutorIdsBackup = new ArrayList<Long>();
    /**
     * Filled only by addReservedId, which skips duplicates; nothing here loads it from
     * behaviourCount.
     */
    private List<Long> reservedIds = new ArrayList<Long>();
    private List<Long> collectEduOrgIds = new ArrayList<Long>();
    private List<Long> collectEduOrgCourseIds = new ArrayList<Long>();
    private List<Long> evaluatedCourseIds = new ArrayList<Long>();
    private List<Long> signupCourseIds = new ArrayList<Long>();
    private List<Long> signupActivityIds = new ArrayList<Long>();
    private String channel;//渠道
    private AppNavigationRespBean navigation = null; //应用导航信息
    private String extraInfo = null;
    private String sessionKey = null; //session_key
    
    private PPendingCountInfoBean pendingCount = null; // 待处理数量
    
    private List<PSetBuyingReminderInfoBean> buyingReminders;//购买提醒列表
	
    public String getPublicKey() {
    	return publicKey;
    }
    public String getKeyVersion() {
    	return keyVersion;
    }
	public DataCenter getCometManager(){
		return cometManager;
	}
    public boolean isParents() {
		return parents;
	}

	public void setParents(boolean parents) {
		this.parents = parents;
	}

	public ParentBasicInfoBean getParentInfo() {
		return parentInfo;
	}
	
	/**
	 * set用户信息，并自动持久化
	 * @param basicInfo 用户基本信息
	 */
	public void setParentInfo(ParentBasicInfoBean basicInfo){
		// The field is updated before the write, so a failed write still leaves the new info in
		// memory and only prints the stack trace.
		parentInfo = basicInfo;
		try {
			// Serializes the bean to a fixed file under the cache path, replacing any earlier
			// copy; a null bean is written as a null object.
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(AppConstants.CACHE_PATH + "PBasicInfoBean"));
			oos.writeObject(basicInfo);
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * 从持久化配置中读取登录信息及服务器地址，并初始化各模块
     */
    public DataCener(Context context) {
    	// Assigned first so getInstance already returns this object while init runs below.
    	instance = this;
    	this.context = context;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
        username = sp.getString("login_username", null);
        password = sp.getString("login_password", null);
        // A missing key counts as a parent account and as a first registration, because both reads
        // default to true.
        parents = sp.getBoolean("isParents", true);
        firstRegist = sp.getBoolean("isFirstRegist", true);
        mainServerDomain = sp.getString("mainserver_domain",AppConstants.getDefaultMainServer());
        nickname = sp.getString("user_nickname", null);
        cometServerDomain = sp.getString("cometserver_domain",null);
        imageServerDomain = sp.getString("imageserver_domain",null);
        // Example: if a saved main and image domain exist but no comet domain was ever saved,
        // configPending stays true until applyServerConfig runs.
        if(mainServerDomain == null || cometServerDomain == null || imageServerDomain == null){
        	configPending = true;
        }else{
        	configPending = false;
        }
        init();
    }

    /**
     * 初始化设备信息、网络模块及cometserver模块（只执行一次）
     */
    public void init() {
    	// The flag is set before the cache setup, so a cache failure is only printed and a later
    	// init call does not retry it.
    	if(!initialized){
    		PhoneInfo.initPhoneInfo(context, phoneInfo);// 刷新设备信息
            // Order matters: the comet module takes this NetState in its constructor.
            netState = new NetState(context); // 1、初始化网络模块
            cometManager = new DataCenter(context, netState); // 2、初始化CometServer模块
            initialized = true;
            
            try {
            	BitmapCache.getInstance(context).init();
            	CacheInitializer.getInstance(context).init();
            	CacheManager.getInstance(context).init();
            
            } catch (Exception e) {
            	e.printStackTrace();
            }
    	}
	}

    /**
     * 应用服务器配置并持久化服务器地址
     */
	public void applyServerConfig(ServerConfigHolder holder){
    	// A null holder leaves fields and preferences untouched.
    	if(holder != null){
			ServerConfigBean config = holder.getServerConfig();
			// An empty config keeps the current domains and key fields, but the code below still
			// writes those current domains back to preferences.
			if(!CommonUtils.isEmpty(config)){
				cometServerDomain = config.getCometServUrl();
				mainServerDomain = config.getMainServUrl();
				imageServerDomain = config.getImageServUrl();
				publicKey = config.getPublickey();
				keyVersion = config.getKeyvernum();
			}
			
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
			SharedPreferences.Editor edit = sp.edit();
			
			edit.putString("mainserver_domain", mainServerDomain);
			edit.putString("cometserver_domain",cometServerDomain);
			edit.putString("imageserver_domain",imageServerDomain);
			// commit writes synchronously, so the next constructor sees the new domains even if
			// the process ends right after.
			edit.commit();
			
			if(configPending){
				configPending = false;
			}
		}else{
			if(configPending){
			}
		}
    }
	
    /**
     * 读取本地配置文件中的服务器地址
     */
    private void readIniFile(){
    	try {
			// Lines are matched by prefix; a later line with the same prefix overwrites the
			// earlier value.
			File iniFile = new File(AppConstants.CONFIG_PATH + "/hzganggangedu.ini");
			if(iniFile.exists()){ // 读取配置文件
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(iniFile)));
				String line = null;
				while((line = reader.readLine())!=null){
					if(line.startsWith("mainurl:")){ // 主服务器地址
						// "mainurl:" is 8 characters, so substring(8) keeps only the value;
						// example "mainurl:host" gives "host", with no trimming.
						this.mainServerDomain = line.substring(8);
					}
					if (line.startsWith("imageurl:")) { // 图片服务器地址
						// "imageurl:" is 9 characters, so substring(9) strips exactly that prefix.
						this.imageServerDomain = line.substring(9);
					}
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * 读取开发配置文件
     */
    private final void readDevConfig() {
    	Log.v("Environment:readDevConfig", "readDevConfig");
    	BufferedReader reader = null;
    	try {
    		File vFile = null;
    		// Returns early without touching mainServerDomain when no storage directory is
    		// available; the finally block still logs the current domain.
    		vFile = CommonUtils.getSdcardDir();
    		if (vFile == null) {
    			return;
    		}
    		vFile = new File(vFile, "_hzgangangedu.ini");
    		if(vFile != null && vFile.exists()) {
    			reader = new BufferedReader(new InputStreamReader(new FileInputStream(vFile)));
    			String line = null;
    			
    			while((line = reader.readLine())!=null){
    				
    				if(line.startsWith("main_domain:")){ // 主服务器地址
    					// "main_domain:" is 12 characters, so only lines of at least 19
    					// characters, meaning 7 or more after the prefix, replace the domain; the
    					// value is trimmed.
    					if(line.length() > 18)
    						this.mainServerDomain = line.substring("main_domain:".length()).trim();
    				}
    				// The text after "main_url:" replaces mainUrl after trimming, so a bare prefix
    				// line sets it to an empty string.
    				if(line.startsWith("main_url:")){
						if(line.length() > 0)
							this.mainUrl = line.substring("main_url:".length()).trim();
    				}
				}
        	} else {
        		
        		return;
        	}
    	} catch(Exception e) {
    		
    		Log.e("Environment:readDevConfig", "读取开发配置文件出错:" + e.getMessage());
    	} finally {
    		if(reader != null) {
    			
    			try {
    				reader.close();
    			} catch(Exception ex) {}
    		}
    		Log.v("Environment:readDevConfig", "Main_ServerDomain=" + this.mainServerDomain);
    	}
    }
    
    /**
     * 判断用户手指触点是否不在输入框区域内
     * @param v	指定区域
     * @param event 点击事件
     * @return true 触点不在指定输入框区域内; false 触点在指定输入框区域内或v不是输入框
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Non-EditText views and a null view always count as inside, so callers only react to
        // touches next to an input field.
        if (v != null && (v instanceof EditText)) {
           	int[] location = {0,0};
           	v.getLocationInWindow(location);
           	// Bounds come from the view's position in its window plus its size; example: left 10
           	// and width 100 give right 110.
           	int left = location[0],
           	top = location[1],
           	bottom = top+v.getHeight(),
           	right = left +v.getWidth();
           	// The test is strict, so a touch exactly on an edge, such as x equal to 110 in the
           	// example above, counts as outside.
           	if(event.getX() > left  && event.getX()< right && event.getY() > top  && event.getY() < bottom){
           		return false;
           	}else{
             	return true;
           	}
        }
        return false;
    }
    
    /**
     * 隐藏输入法
     * @param token 窗口句柄
     */
	public void hideKeyboard(IBinder token){
		// A null window token is ignored instead of being passed to the input method manager.
		if(token != null){
			InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with the forced flag.
			mInputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
    
	/**
	 * 判断当前用户是否登录
	 * @return true 已登录; false 未登录
	 */
    public boolean hasToken(){
    	// Any non-null token counts as logged in, including an empty string; logging out means
    	// calling setToken with null.
    	return token != null;
    }
    
	public String getCometServerDomain() {
		return cometServerDomain;
	}
	public String getMainServerDomain() {
		return mainServerDomain;
	}
	public void setMainServerDomain(String mainServerDomain) {
		this.mainServerDomain = mainServerDomain;
	}
	public void setCometServerDomain(String cometServerDomain) {
		this.cometServerDomain = cometServerDomain;
	}
	public void setImageServerDomain(String imageServerDomain) {
		this.imageServerDomain = imageServerDomain;
	}
	public String getMainUrl() {
		return mainUrl;
	}
	public String getImageServerDomain() {
		return imageServerDomain;
	}
	public String getUsername() {
		return username;
	}
	public String getPassword() {
		return password;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setPassword(String password) {
		
		// A non-null password is kept only in memory; it reaches preferences only when
		// handleLoginResult saves it.
		this.password = password;
		
		//密码清空，将持久化的用户密码同步删除
		if (password == null) {
			
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
			SharedPreferences.Editor e = sp.edit();
			// commit applies the removal synchronously, so a restart right after no longer
			// restores the old password in the constructor.
			e.remove("login_password");
			e.commit();			
		}
	}
	public boolean isFirstRegist() {
		return firstRegist;
	}

	public void setFirstRegist(boolean firstRegist) {
		this.firstRegist = firstRegist;
	}

	public String getToken() {
		
		return token;
	}
    public void setToken(String token) {
    	this.token = token;
    }
	public void refreshNetType(Context context) {
		PhoneInfo.setNetType(context, phoneInfo);
	}
	public NetState getNetState() {
		return netState;
	}
    /**
     * No lazy creation: the instance exists only after the constructor has run with a Context.
     */
    public static DataCener getInstance() {
        return instance;
    }
	public String getSessionKey() {
		return sessionKey;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}	
	public PhoneInfo getPhoneInfo() {
		return phoneInfo;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public AppNavigationRespBean getNavigation() {
		return navigation;
	}
	public void setNavigation(AppNavigationRespBean navigation) {
		this.navigation = navigation;
	}
	/**
	 * Only String and Boolean values are written; any other type commits an unchanged editor, and
	 * the result of that commit is still returned.
	 */
	public <T> boolean savePreference(String KEY, T VALUE) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
		SharedPreferences.Editor edit = sp.edit();
		if(VALUE instanceof String){
			edit.putString(KEY, (String)VALUE);
		}
		if (VALUE instanceof Boolean){
			edit.putBoolean(KEY, (Boolean)VALUE);
		}
		return edit.commit();
	}
	
	public String getExtraInfo() {
		return extraInfo;
	}
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	public int getDayLimit() {
		return dayLimit;
	}
	public void setDayLimit(int dayLimit) {
		this.dayLimit = dayLimit;
	}
	public String getChannel() {
		// The result is cached in the field, so package metadata is read only while channel is
		// null or empty.
		if(channel ==null || "".equals(channel)){
			ApplicationInfo appInfo;
			try {
				appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				if(!CommonUtils.isEmpty(appInfo.metaData)){
					// The metadata value is turned into text with String.valueOf, so a missing key
					// gives the four-letter text "null", which is cached like any other value.
					channel = String.valueOf(appInfo.metaData.get("BaiduMobAd_CHANNEL"));
				}
				
			} catch (PackageManager.NameNotFoundException e) {
				// When the package lookup fails, null is returned and nothing is cached, so the
				// next call tries again.
				return null;
			}
		}
		return channel;
	}	
	public LocationInfoBean getPendingLocation() {
		return pendingLocation;
	}
	public void setPendingLocation(LocationInfoBean pendingLocation) {
		this.pendingLocation = pendingLocation;
	}
	public PBeHaviourCountInfoBean getBehaviourCount() {
		return behaviourCount;
	}

	public void setBehaviourCount(PBeHaviourCountInfoBean behaviourCount) {
		this.behaviourCount = behaviourCount;
	}
	
	public List<Long> getCollectTutorIds() {
		if(this.collectTutorIds == null){
			loadCollectTutorIds();
		}
		return this.collectTutorIds;
	}
	
	public void removeCollectTutorId(Long collectTutorId){
		if(this.collectTutorIds == null){
			loadCollectTutorIds();
		}
		try {
			// The argument is a Long, so List.remove(Object) runs and deletes the first equal id,
			// not the element at that index.
			this.collectTutorIds.remove(collectTutorId);		
		} catch (Exception e) {
			
		}
	}
	
	public void initCollectTutorIds(){
	}
	
	public void addCollectTutorId(Long collectTutorId){
		if(this.collectTutorIds == null){
			loadCollectTutorIds();
		}
		try {
			this.collectTutorIds.add(collectTutorId);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * When behaviourCount or its tutor field is null, nothing runs and the list keeps its current
	 * contents.
	 */
	public void loadCollectTutorIds(){
		try {
			if(behaviourCount != null && behaviourCount.getPerson_collect_tutor() != null){
				List<String> list = splitPipeList(behaviourCount.getPerson_collect_tutor());
				// The clear happens before parsing, so an empty or bad token stops the loop and
				// keeps only the ids parsed so far; example "|7||9|" leaves just 7.
				this.collectTutorIds.clear();
				
				for (int i = 0; i < list.size(); i++) {
					this.collectTutorIds.add(Long.valueOf(list.get(i)));
				}
			}	
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 获得收藏老师id集合备份
	 * @return 收藏老师id集合备份
	 */
	public List<Long> getCollectTutorIdsBackup() {
		// Same lazy-load pattern as getCollectTutorIds, using the backup loader.
		if(this.collectTutorIdsBackup == null){
			loadCollectTutorIdsBackup();
		}
		return this.collectTutorIdsBackup;
	}
	
	public void removeCollectTutorIdBackup(Long collectTutorId){
		if(this.collectTutorIdsBackup == null){
			loadCollectTutorIdsBackup();
		}
		try {
			this.collectTutorIdsBackup.remove(collectTutorId);		
		} catch (Exception e) {
			
		}
	}
	
	
	public void addCollectTutorIdBackup(Long collectTutorId){
		if(this.collectTutorIdsBackup == null){
			loadCollectTutorIdsBackup();
		}
		try {
			this.collectTutorIdsBackup.add(collectTutorId);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Parses the same tutor field as loadCollectTutorIds into a separate list, so edits to one
	 * list do not change the other.
	 */
	public void loadCollectTutorIdsBackup(){
		try {
			if(behaviourCount != null && behaviourCount.getPerson_collect_tutor() != null){
				List<String> list = splitPipeList(behaviourCount.getPerson_collect_tutor());
				this.collectTutorIdsBackup.clear();
				
				for (int i = 0; i < list.size(); i++) {
					this.collectTutorIdsBackup.add(Long.valueOf(list.get(i)));
				}
			}	
		} catch (Exception e) {
			
		}
	}
	
	public List<Long> getReservedIds() {
		if(this.reservedIds == null){
			initReservedIds();
		}
		return this.reservedIds;
	}
	
	public void clearReservedIds(){
		if(this.reservedIds == null){
			initReservedIds();
		}
		try {
			this.reservedIds.clear();
		} catch (Exception e) {
			
		}
	}
	
	public void addReservedId(Long reservedId){
		if(this.reservedIds == null){
			initReservedIds();
		}
		try {
			// Linear scan that skips duplicates; == matches the same Long object and equals
			// matches equal values stored in different objects, such as two boxed 1000s.
			for (Long tutor : reservedIds) {
				if(tutor == reservedId || tutor.equals(reservedId)){
					return ;
				}
			}
			// The id is added at the end, so the list keeps first-insertion order.
			this.reservedIds.add(reservedId);
		} catch (Exception e) {
			
		}
	}
	
	public void initReservedIds(){
	}
	
	public List<Long> getCollectEduOrgIds() {
		if(this.collectEduOrgIds == null){
			loadCollectEduOrgIds();
		}
		return this.collectEduOrgIds;
	}
	
	public void removeCollectEduOrgId(Long collectEduOrgId){
		if(this.collectEduOrgIds == null){
			loadCollectEduOrgIds();
		}
		try {
			this.collectEduOrgIds.remove(collectEduOrgId);		
		} catch (Exception e) {
			
		}
	}
	
	public void addCollectEduOrgId(Long collectEduOrgId){
		if(this.collectEduOrgIds == null){
			loadCollectEduOrgIds();
		}
		try {
			// Duplicate check as in addReservedId, so each organization id is stored once.
			for (Long eduorg : collectEduOrgIds) {
				if(eduorg == collectEduOrgId || eduorg.equals(collectEduOrgId)){
					return ;
				}
			}
			this.collectEduOrgIds.add(collectEduOrgId);
		} catch (Exception e) {
			
		}
	}
	
	public void loadCollectEduOrgIds(){
		try {
			// There is no null check here: a null behaviourCount throws before clear, which keeps
			// the list, while a null field makes splitPipeList return null, so clear runs and the
			// list ends up empty.
			List<String> list = splitPipeList(behaviourCount.getPerson_collect_eduorg());
			this.collectEduOrgIds.clear();
			
			for (int i = 0; i < list.size(); i++) {
				this.collectEduOrgIds.add(Long.valueOf(list.get(i)));
			}
		} catch (Exception e) {
			
		}
	}
	
	public List<Long> getCollectEduOrgCourseIds() {
		if(this.collectEduOrgCourseIds == null){
			loadCollectEduOrgCourseIds();
		}
		return this.collectEduOrgCourseIds;
	}
	
	public void removeCollectEduOrgCourseId(Long collectEduOrgCourseId){
		if(this.collectEduOrgCourseIds == null){
			loadCollectEduOrgCourseIds();
		}
		try {
			this.collectEduOrgCourseIds.remove(collectEduOrgCourseId);		
		} catch (Exception e) {
			
		}
	}
	
	public void addCollectEduOrgCourseId(Long collectEduOrgCourseId){
		if(this.collectEduOrgCourseIds == null){
			loadCollectEduOrgCourseIds();
		}
		try {
			// Skips ids already present, matching by identity or equals.
			for (Long ids : collectEduOrgCourseIds) {
				if(ids == collectEduOrgCourseId || ids.equals(collectEduOrgCourseId)){
					return ;
				}
			}
			this.collectEduOrgCourseIds.add(collectEduOrgCourseId);
		} catch (Exception e) {
			
		}
	}
	
	public void loadCollectEduOrgCourseIds(){
		try {
			// Same parsing and failure behaviour as loadCollectEduOrgIds, reading the collected
			// organization course field.
			List<String> list = splitPipeList(behaviourCount.getPerson_collect_eduorgcourse());
			this.collectEduOrgCourseIds.clear();
			
			for (int i = 0; i < list.size(); i++) {
				this.collectEduOrgCourseIds.add(Long.valueOf(list.get(i)));
			}
		} catch (Exception e) {
			
		}
	}
	
	public List<Long> getEvaluatedCourseIds() {
		if(this.evaluatedCourseIds == null){
			loadEvaluatedCourseIds();
		}
		return this.evaluatedCourseIds;
	}
	
	public void removeEvaluatedCourseId(Long evaluatedId){
		if(this.evaluatedCourseIds == null){
			loadEvaluatedCourseIds();
		}
		try {
			this.evaluatedCourseIds.remove(evaluatedId);		
		} catch (Exception e) {
			
		}
	}
	
	public void addEvaluatedCourseId(Long evaluatedId){
		if(this.evaluatedCourseIds == null){
			loadEvaluatedCourseIds();
		}
		try {
			// Duplicate check keeps each evaluated course id once.
			for (Long ids : evaluatedCourseIds) {
				if(ids == evaluatedId || ids.equals(evaluatedId)){
					return ;
				}
			}
			this.evaluatedCourseIds.add(evaluatedId);
		} catch (Exception e) {
			
		}
	}
	
	public void loadEvaluatedCourseIds(){
		try {
			// Reads the evaluation field of behaviourCount; a bad token stops parsing after the
			// ids already added.
			List<String> list = splitPipeList(behaviourCount.getPerson_evaluation_eduorgcourse());
			this.evaluatedCourseIds.clear();
			
			for (int i = 0; i < list.size(); i++) {
				this.evaluatedCourseIds.add(Long.valueOf(list.get(i)));
			}
		} catch (Exception e) {
			
		}
	}
	
	public List<Long> getSignupCourseIds() {
		if(this.signupCourseIds == null){
			loadSignupCourseIds();
		}
		return this.signupCourseIds;
	}
	
	public void removeSignupCourseId(Long signupCourseId){
		if(this.signupCourseIds == null){
			loadSignupCourseIds();
		}
		try {
			this.signupCourseIds.remove(signupCourseId);		
		} catch (Exception e) {
			
		}
	}
	
	public void addSignupCourseId(Long signupCourseId){
		if(this.signupCourseIds == null){
			loadSignupCourseIds();
		}
		try {
			// Duplicate check keeps each signed-up course id once.
			for (Long ids : signupCourseIds) {
				if(ids == signupCourseId || ids.equals(signupCourseId)){
					return ;
				}
			}
			this.signupCourseIds.add(signupCourseId);
		} catch (Exception e) {
			
		}
	}
	
	public void loadSignupCourseIds(){
		try {
			// Fills the list from the signed-up course field, replacing its earlier contents once
			// the split succeeds.
			List<String> list = splitPipeList(behaviourCount.getPerson_signup_eduorgcourse());
			this.signupCourseIds.clear();
			
			for (int i = 0; i < list.size(); i++) {
				this.signupCourseIds.add(Long.valueOf(list.get(i)));
			}
		} catch (Exception e) {
			
		}
	}

	public PPendingCountInfoBean getPendingCount() {
		return pendingCount;
	}

	public void setPendingCount(PPendingCountInfoBean pendingCount) {
		this.pendingCount = pendingCount;
	}
	
	public List<Long> getSignupActivityIds() {
		if(this.signupActivityIds == null){
			loadSignupActivityIds();
		}
		return this.signupActivityIds;
	}
	
	public void removeSignupActivityId(Long signupActivityId){
		if(this.signupActivityIds == null){
			loadSignupActivityIds();
		}
		try {
			this.signupActivityIds.remove(signupActivityId);		
		} catch (Exception e) {
			
		}
	}
	
	public void addSignupActivityId(Long signupActivityId){
		if(this.signupActivityIds == null){
			loadSignupActivityIds();
		}
		try {
			for (Long ids : signupActivityIds) {
				// Duplicate check keeps each signed-up activity id once.
				if(ids == signupActivityId || ids.equals(signupActivityId)){
					return ;
				}
			}
			this.signupActivityIds.add(signupActivityId);
		} catch (Exception e) {
			
		}
	}
	
	public void loadSignupActivityIds(){
		try {
			// Fills the list from the signed-up activity field, with the same clear-then-parse
			// behaviour as the other loaders.
			List<String> list = splitPipeList(behaviourCount.getPerson_signup_activity());
			this.signupActivityIds.clear();
			
			for (int i = 0; i < list.size(); i++) {
				this.signupActivityIds.add(Long.valueOf(list.get(i)));
			}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 清除用户数据 
	 */
	public void clearUserData(){
		// Only user-scoped data is reset; token, credentials, server domains and behaviourCount
		// stay as they are.
		parentInfo = null;
		collectTutorIds.clear();
		collectTutorIdsBackup.clear();
		reservedIds.clear();
		collectEduOrgIds.clear();
		collectEduOrgCourseIds.clear();
		evaluatedCourseIds.clear();
		signupCourseIds.clear();
		signupActivityIds.clear();
		// This list is the only one that can be null, because setBuyingReminders accepts any
		// value.
		if(buyingReminders != null){
			buyingReminders.clear();
		}
	}

	/**
	 * Lazily creates an empty list so callers can add to the result without a null check.
	 */
	public List<PSetBuyingReminderInfoBean> getBuyingReminders() {
		if(this.buyingReminders == null){
			this.buyingReminders = new ArrayList<PSetBuyingReminderInfoBean>();
		}
		return this.buyingReminders;
	}

	public void setBuyingReminders(List<PSetBuyingReminderInfoBean> buyingReminders) {
		this.buyingReminders = buyingReminders;
	}
	
	/**
	 * 按“|”拆分字符串，忽略首尾的分隔符；出错时返回null
	 */
	private List<String> splitPipeList(String value){
		// Example: "|3|5|" loses its leading and trailing bar, becoming "3|5", and then splits
		// into "3" and "5"; a null value throws inside the try and returns null.
		try {
			List<String> splited = new ArrayList<String>();
			
			String temp = value;
			if(temp.startsWith("|")){
				temp = temp.substring(1);
			}
			if(temp.endsWith("|")){
				temp = temp.substring(0,temp.length() - 1);
			}
			// Inner empty pieces are kept, so "1||2" gives "1", "" and "2"; callers parsing them
			// as Long then hit the empty piece.
			while (temp.indexOf("|") != -1) {
				splited.add(temp.substring(0, temp.indexOf("|")));
				
				temp = temp.substring(temp.indexOf("|") + 1);
			}
			// The text after the last bar is always added, so an empty input still gives a list
			// holding one empty string.
			splited.add(temp);
			return splited;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * The field is assigned before the null dereferences below, so a null location is stored and
	 * then throws to the caller without being persisted.
	 */
	public void setLocation(LocationInfoBean currentLocation) {
		this.currentLocation = currentLocation;
		
		PreferenceStore vStore = PreferenceStore.getInstance(context);
		// Latitude and longitude are stored as text; getLocation parses them back with
		// Double.valueOf.
		vStore.putString("address_key", currentLocation.getAddress());
		vStore.putString("lat_key", currentLocation.getLat().toString());
		vStore.putString("lon_key", currentLocation.getLon().toString());
	}
	public void showToast(final Context context,final String txt){
		Toast.makeText(context,txt, Toast.LENGTH_SHORT).show();
	} 
	/**
	 * Reads preferences only while currentLocation is null; after that the cached bean is returned
	 * until setLocation replaces it.
	 */
	public LocationInfoBean getLocation() {
		if(currentLocation == null){
			currentLocation = new LocationInfoBean();
			
			PreferenceStore vStore = PreferenceStore
					.getInstance(context);
			String address = vStore.getString("address_key", null);
			// Missing keys default to "-1", which becomes -1.0 and selects the fixed default
			// address below.
			Double lat = Double.valueOf(vStore.getString("lat_key","-1"));
			Double lon = Double.valueOf(vStore.getString("lon_key","-1"));
			
			// A stored value of exactly -1.0 is also treated as missing; text that does not parse
			// throws here, after currentLocation was already set to the empty bean.
			if (address == null || (-1.0 == lat) || (-1.0 == lon)) {
				currentLocation.setAddress("浙江省杭州市");
				currentLocation.setLat(30.259243);
				currentLocation.setLon(120.219372);
			}else{
				currentLocation.setAddress(address);
				currentLocation.setLat(lat);
				currentLocation.setLon(lon);
			}
			
		}
		return currentLocation;
	}

    /**
     * 得到自定义的加载对话框
     */
	public Dialog createLoadingDialog(Context context) {
		// Uses the default loading text as the hint.
		return createLoadingDialog(context, "加载中");
	}
    /**
     * Builds the view from R.layout.loading_dialog, starts the spinner animation on its image, and
     * shows the given hint text.
     */
    public Dialog createLoadingDialog(Context context,String hint) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.loading_dialog);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.loading_dialog_image);
        TextView tipTextView = (TextView) v.findViewById(R.id.loading_dialog_text);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_anim);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(hint);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        // The dialog cannot be cancelled by the back key, so key events go to LoadingKeyListener,
        // which is given this object and the context.
        loadingDialog.setCancelable(false);// 是否可以按“返回键”消失
        loadingDialog.setOnKeyListener(new LoadingKeyListener(this, context));
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }

	public UptokenBean getUptoken() {
		return uptoken;
	}

	public void setUptoken(UptokenBean uptoken) {
		this.uptoken = uptoken;
	}

	public void setPushUserId(String pushUserId) {
		this.pushUserId = pushUserId;
	}
	
	/**
	 * 获取版本号（内部识别号）
	 * @return 当前应用的版本号
	 */
	public Long getVersionCodeLong() throws Exception {
		// Errors from the package lookup, such as an unknown package name, propagate to the caller
		// through the throws clause.
		return (long) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}
	
	public void sendChatMessage(String object) {
		if(cometManager != null){
			// Sends the string through the comet module's requestValidateCode; when init has not
			// built the module, the call is dropped silently.
			cometManager.requestValidateCode(object);
		}
	}
	public void sendChatEvent(String taskId,String method, String paramId,String paramName) {
		if(cometManager != null){
			// Only taskId, method and paramId are passed to the comet module.
			cometManager.requestPushLogin(taskId,method, paramId);
		}
	}	
	public void sendChatEvent(String taskId,String method,String object) {
		if(cometManager != null){
			cometManager.requestPushLogin(taskId,method, object);
		}
	}

	/**
	 * 获取版本号（内部识别号）
	 * @return 当前应用的版本号
	 */
	public int getVersionCode() throws Exception {
		// Same lookup as getVersionCodeLong, returned as an int.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}
	
	/**
	 * 处理登录返回信息
	 * @param holder 登录返回结果
	 */
	public void handleLoginResult(ParentProfileHolder holder) {
		// Only code 200 changes state; any other code leaves token, preferences and lists
		// untouched.
		if (holder.getCode() == 200) {
			// Saves whatever username and password are currently held, so setUsername and
			// setPassword must be called before this method.
			CommonUtils.savePreference(context, "login_username", this.username);
			CommonUtils.savePreference(context, "login_password", this.password);
			// The token saved and set here is the value returned by holder.getFirstName(), and the
			// session key comes from holder.getPhone().
			CommonUtils.savePreference(context, "token", holder.getFirstName());
			/* 保存token的获取时间 */
			String token_time = "" + CommonUtils.getCurrentTime();
			// The save time is stored next to the token so its age can be measured later.
			CommonUtils.savePreference(context, "token_time", token_time);
			setToken(holder.getFirstName());
			setSessionKey(holder.getPhone());
			// Both tutor lists are parsed from behaviourCount, so it must be set before this call
			// or the lists keep their earlier contents.
			loadCollectTutorIdsBackup();
			loadCollectTutorIds();
			initReservedIds();
			if(context instanceof MainActivityParent){
			}
		} 
	}

	public String getSelectedCity() {
		String city = null;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns null until some code saves a "selectCity" entry in the default preferences.
		city = preferences.getString("selectCity", null);
		return city;
	}
	public String getSelectedCityCode() {
		String city = null;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Reads the matching "selectCityCode" entry, which is null when none was saved.
		city = preferences.getString("selectCityCode", null);
		return city;
	}
}
