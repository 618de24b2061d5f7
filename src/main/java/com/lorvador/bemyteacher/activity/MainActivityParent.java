package com.lorvador.bemyteacher.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.agency.ActivityFestivalListShow;
import com.lorvador.bemyteacher.activity.agency.ActivitySelectOrganization;
import com.lorvador.bemyteacher.activity.agency.ActivitySelectSubject;
import com.lorvador.bemyteacher.activity.fragment.IndexFragment;
import com.lorvador.bemyteacher.activity.fragment.MessageListFragment;
import com.lorvador.bemyteacher.activity.fragment.MineFragment;
import com.lorvador.bemyteacher.activity.fragment.ReleaseOrdersFragment;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.bean.infobean.PPendingCountInfoBean;
import com.lorvador.bemyteacher.common.ActivityStack;
import com.lorvador.bemyteacher.common.PushLoginHandler;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.chat.PushServiceManager;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.MetaDataReader;
import com.lorvador.bemyteacher.database.chat.ChatUsersBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.event.BaseDataHolder;
import com.lorvador.bemyteacher.event.BehaviourCountHolder;
import com.lorvador.bemyteacher.event.BuyingReminderListData;
import com.lorvador.bemyteacher.event.ChatUsersGroupHolder;
import com.lorvador.bemyteacher.event.ChatUsersHolder;
import com.lorvador.bemyteacher.event.CountHolder2;
import com.lorvador.bemyteacher.event.MsgLastArrayHolder;
import com.lorvador.bemyteacher.event.MsgLastArrayListHolder;
import com.lorvador.bemyteacher.event.MsgLastListHolder;
import com.lorvador.bemyteacher.event.NumberFlagHolder;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import com.lorvador.bemyteacher.event.PendingCountData;
import com.lorvador.bemyteacher.event.RegisterAccountHolder;
import com.lorvador.bemyteacher.reciver.AlarmReceiver;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 主页面，包含4个切换Tab。家长
 */
@SuppressWarnings("deprecation")
public class MainActivityParent extends BaseFragmentActivity
		implements
			View.OnClickListener {
	
	/**
	 * Doubles as the request key: it is passed to sendChatEvent, and the ParentProfileHolder
	 * handler runs the login follow-up only for replies whose email field equals it.
	 */
	private String			tag					= MainActivityParent.class.getSimpleName();
	
	private DataCener		dataCenter			= null;
	
	public static final File	externalStorageDir	= Environment.getExternalStorageDirectory();
	public static final File	storageRootDir		= externalStorageDir;
	public static final File	imageDir			= new File(storageRootDir, "hzganggangedu/images");
	
	private IndexFragment		homeFragment;
	private ReleaseOrdersFragment	secondFragment;
	private MessageListFragment	thirdFragment;
	/**
	 * Stays null until tab index 3 is first selected, because fragments are created lazily in
	 * showTab.
	 */
	public static MineFragment		fourthFragment;
	
	private View				tabLayoutOne, tabLayoutTwo, tabLayoutThree,
							tabLayoutFour;
	private ImageView			tabImageOne, tabImageTwo, tabImageThree, tabImageFour;
	private TextView			tabTextOne, tabTextTwo, tabTextThree, tabTextFour;
	private FragmentManager		fragmentManager;
	
	public static LinearLayout	bottomColumn;
	
	private final String[]		resetIds			= new String[]{
			"my_info", "child_info", "my_reserve",
			"my_diary", "my_gift", "collect_product",
			"collect_agency_course", "my_history", "my_activitys"};
	
	private Integer			pushType			= 0;
	private String			intentId			= null;
	/**
	 * 0 means nothing pending, 1 is cleared without effect, 2 opens tab 1, and 3 replays the click
	 * saved in pendingView. A successful login reply sets it to 3.
	 */
	private int				pendingAction		= 0;
	private boolean			needsNewRegister	= false;					// 是否需要新用户注册
	/**
	 * The tab view the user clicked while logged out. It is replayed through onClick once
	 * pendingAction is 3.
	 */
	private View				pendingView			= null;
	private boolean			needsTabReset		= false;					// 是否需要重置选中的Tab
	private boolean			accountElsewhere	= false;					// 账号在其他设备登录
	private Context			con					= null;
	private String			loginToken			= null;
	private DataCenter		dataCenterApi		= null;
	FragmentTransaction		fragmentTransaction	= null;
	
	/**
	 * Starting at 0 makes the first back press always show the toast, since more than 2000 ms have
	 * passed.
	 */
	private long				lastBackTime		= 0;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		con = MainActivityParent.this;
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_default);
		bottomColumn = ((LinearLayout)this.findViewById(R.id.bottom_column));
		FilterConfig.currentActivity = this;
		// Falls back to -1 when the launching intent carries no push type.
		pushType = getIntent().getIntExtra("pushtype", -1);
		intentId = getIntent().getStringExtra("id");
		
		dataCenter = DataCener.getInstance();
		// Initialises only when there is no comet manager yet, so a re-created activity reuses the
		// existing singleton state.
		if(DataCener.getInstance().getCometManager() == null){dataCenter.init();}
		String userId = CommonUtils.getPreference(con, "userid");
		// With a stored user id but no token, login is re-sent from the saved credentials. With no
		// stored user id, only the push service is started.
		if(!CommonUtils.isEmpty(userId)){
			if(!dataCenter.hasToken()
					&& dataCenter.getUsername() != null
					&& dataCenter.getPassword() != null){
				dataCenter.sendChatEvent(tag, dataCenter.getPassword(), userId);
			}
		}else{
			// 开启推送服务
			startPush();
		}
		// Views and the fragment manager must exist before selectTab, which touches both.
		bindViews();
		fragmentManager = getSupportFragmentManager();
		// A main screen started again in the same process (the app reopened after back) must not
		// show the static "me" fragment of the earlier one.
		fourthFragment = null;
		selectTab(0);
		setupAlarm();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Proceeds when there is no active network or a public key is already loaded. Otherwise it
		// goes back to the splash screen and finishes.
		if(this.isNetworkUnavailable() || dataCenter.getPublicKey() != null){
			StatService.onResume(this);
			// Push types 11, 12, 14, 15 and 16 open tab 1 and reload orders, 13 opens messages,
			// and 17 opens home. Any other type falls back to pushState unless that is -1.
			switch(PushServiceManager.lastPushType){
				case 11 :
					selectTab(1);
					if(!CommonUtils.isEmpty(secondFragment)){
						secondFragment.reloadOrders();
					}
					break;
				case 12 :
					selectTab(1);
					if(!CommonUtils.isEmpty(secondFragment)){
						secondFragment.reloadOrders();
					}
					break;
				case 13 :
					selectTab(2);
					break;
				case 14 :
					selectTab(1);
					if(!CommonUtils.isEmpty(secondFragment)){
						secondFragment.reloadOrders();
					}
					break;
				case 15 :
					if(!CommonUtils.isEmpty(secondFragment)){
						secondFragment.reloadOrders();
					}
					selectTab(1);
					break;
				case 16 :
					selectTab(1);
					if(!CommonUtils.isEmpty(secondFragment)){
						secondFragment.reloadOrders();
					}
					break;
				case 17 :
					selectTab(0);
					break;
				default :
					if(PushServiceManager.pushState != -1)
						selectTab(PushServiceManager.pushState);
					break;
			}
			// Both are reset to -1 so the same push is not routed again on the next resume.
			PushServiceManager.lastPushType = -1;
			PushServiceManager.pushState = -1;
			// Runs after push routing, so relogin, registration or a tab reset can override the
			// tab chosen above.
			handlePendingState();
		}else{
			this.startActivity(new Intent(this, ActivitySplash.class));
			this.finish();
		}
		
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	private void setupAlarm(){
		AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(this, AlarmReceiver.class);
		// Request code 0 with no flags yields the same PendingIntent each time, so setRepeating
		// replaces the earlier alarm instead of adding another one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		// A trigger time of 0 lies in the past, so the alarm fires at once and then every 60 000
		// ms. RTC does not wake a sleeping device.
		am.setRepeating(AlarmManager.RTC,
				0L, 60 * 1000, pendingIntent);
	}
	
	private void bindViews(){
		tabLayoutOne = findViewById(R.id.tab_layout_one);
		tabLayoutTwo = findViewById(R.id.tab_layout_two);
		tabLayoutThree = findViewById(R.id.tab_layout_three);
		tabLayoutFour = findViewById(R.id.tab_layout_four);
		
		tabImageOne = (ImageView)findViewById(R.id.tab_image_one);
		tabImageTwo = (ImageView)findViewById(R.id.tab_image_two);
		tabImageThree = (ImageView)findViewById(R.id.tab_image_three);
		tabImageFour = (ImageView)findViewById(R.id.tab_image_four);
		
		tabTextOne = (TextView)findViewById(R.id.tab_text_one);
		// unreadMsgText is static and assigned only here. The event handlers below show it through
		// this reference.
		unreadMsgText = (TextView)findViewById(R.id.unreadmsg_num);
		tabTextTwo = (TextView)findViewById(R.id.tab_text_two);
		tabTextThree = (TextView)findViewById(R.id.tab_text_three);
		tabTextFour = (TextView)findViewById(R.id.tab_text_four);
		
		tabLayoutOne.setOnClickListener(this);
		tabLayoutTwo.setOnClickListener(this);
		tabLayoutThree.setOnClickListener(this);
		tabLayoutFour.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		// Every tab except home needs a token. Without one, the login screen opens and the clicked
		// view is kept for later.
		if(v.getId() != R.id.tab_layout_one){
			if(!dataCenter.hasToken()){
				startActivity(new Intent(MainActivityParent.this, ActivityLogin.class));
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
				pendingView = v; // 在登录后触发
				return;
			}
		}
		switch(v.getId()){
			case R.id.tab_layout_one :
				selectTab(0);
				break;
			case R.id.tab_layout_two :
				selectTab(1);
				break;
			case R.id.tab_layout_three :
				selectTab(2);
				break;
			case R.id.tab_layout_four :
				selectTab(3);
				break;
		}
	}
	
	/**
	 * The fragment parameter is a local copy, so a newly created instance is written back through
	 * the switch on idnex. Later calls then show it instead of adding it again.
	 */
	private void showTab(int resourceId,
			ImageView imageView,
			TextView textView,
			Fragment fragment,
			FragmentTransaction fragmentTransaction,
			Class<?> clz,
			int idnex){
		imageView.setImageResource(resourceId);
		textView.setTextColor(Color.parseColor("#52e4ac"));
		if(fragment == null){
			try{
				fragment = (Fragment)clz.newInstance();
				switch(idnex){
					case 0 :
						homeFragment = (IndexFragment)fragment;
						break;
					case 1 :
						secondFragment = (ReleaseOrdersFragment)fragment;
						break;
					case 2 :
						thirdFragment = (MessageListFragment)fragment;
						break;
					case 3 :
						fourthFragment = (MineFragment)fragment;
						break;
				}
				
			}
			catch(Exception e){
				e.printStackTrace();
			}
			fragmentTransaction.add(R.id.content, fragment);
		}else{
			fragmentTransaction.show(fragment);
		}
	}
	
	/**
	 * Indices outside 0..3 still reset the icons and hide every fragment, leaving no tab selected.
	 */
	public void selectTab(int index){
		resetTabIcons();
		fragmentTransaction = fragmentManager.beginTransaction();
		// Everything is hidden first, so only the chosen fragment is visible after commit.
		hideFragments(fragmentTransaction);
		switch(index){
			case 0 : {
				showTab(R.drawable.selector_tab_one_normal, tabImageOne, tabTextOne,
						homeFragment, fragmentTransaction, IndexFragment.class, index);
			}
				break;
			case 1 : {
				showTab(R.drawable.selector_tab_two_normal, tabImageTwo, tabTextTwo,
						secondFragment, fragmentTransaction,
						ReleaseOrdersFragment.class, index);
			}
				break;
			case 2 : {
				showTab(R.drawable.selector_tab_three_normal, tabImageThree, tabTextThree,
						thirdFragment, fragmentTransaction, MessageListFragment.class,
						index);
			}
				break;
			case 3 : {
				showTab(R.drawable.selector_tab_four_normal, tabImageFour, tabTextFour,
						fourthFragment, fragmentTransaction, MineFragment.class, index);
			}
				break;
		}
		// commit() throws IllegalStateException if it is called after the activity state has been
		// saved.
		fragmentTransaction.commit();
	}
	
	/**
	 * Puts all four tabs back to their unselected icon and grey text. showTab then marks the
	 * chosen one in #52e4ac.
	 */
	private void resetTabIcons(){
		tabImageOne.setImageResource(R.drawable.selector_tab_one);
		tabTextOne.setTextColor(Color.parseColor("#999999"));
		tabImageTwo.setImageResource(R.drawable.selector_tab_two);
		tabTextTwo.setTextColor(Color.parseColor("#999999"));
		tabImageThree.setImageResource(R.drawable.selector_tab_three);
		tabTextThree.setTextColor(Color.parseColor("#999999"));
		tabImageFour.setImageResource(R.drawable.selector_tab_four);
		tabTextFour.setTextColor(Color.parseColor("#999999"));
	}
	
	private void hideFragments(FragmentTransaction transaction){
		if(homeFragment != null){
			transaction.hide(homeFragment);
		}
		if(secondFragment != null){
			transaction.hide(secondFragment);
		}
		if(thirdFragment != null){
			transaction.hide(thirdFragment);
		}
		if(fourthFragment != null){
			transaction.hide(fourthFragment);
		}
	}
	
	private void startPush(){
		// The API key is read from the manifest meta-data entry "api_key".
		PushManager.startWork(getApplicationContext(), 0,
				MetaDataReader.getMetaData(this, "api_key"));
	}
	
	@Override
	protected void onNewIntent(Intent intent){
		// Only updates getIntent(). The pushtype and id extras are read in onCreate alone, so they
		// are not re-read here.
		this.setIntent(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Key auto-repeats are ignored. A second press within 2000 ms finishes the activity and
		// ends the process with System.exit(0).
		if((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)){
			if((System.currentTimeMillis() - lastBackTime) > 2000){
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
						.show();
				lastBackTime = System.currentTimeMillis();
			}else{
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Priority order: account elsewhere, then new registration, then pendingAction. Each branch
	 * clears the flags it consumes so it fires only once. The tab reset is checked independently
	 * afterwards.
	 */
	private void handlePendingState(){
		if(accountElsewhere){
			MyDialog dialog = new MyDialog(this, R.style.dialog_contact);
			dialog.setTitle("温馨提示");
			dialog.setContent("您的帐号在其他地点登陆，请重新登陆。");
			dialog.setSubmitText("重新登陆");
			dialog.setSubmitListener(new ReloginClickListener(this, dialog));
			accountElsewhere = false;
			dialog.show();
			// After the relogin dialog, the view returns to home and every other pending step is
			// dropped.
			selectTab(0);
			needsNewRegister = false;
			pendingAction = 0;
			pendingView = null;
		}else if(needsNewRegister){
			startActivity(new Intent(this, ActivityNewRegister.class));
			needsNewRegister = false;
			pendingAction = 0;
			pendingView = null;
		}else if(pendingAction != 0){
			if(pendingAction == 1){
				pendingAction = 0;
			}else if(pendingAction == 2){
				selectTab(1);
				pendingAction = 0;
			}else if(pendingAction == 3){
				if(pendingView != null){
					onClick(pendingView);
					pendingView = null;
				}
				pendingAction = 0;
			}
			
		}
		if(needsTabReset){
			needsTabReset = false;
			selectTab(0);
		}
	}
	
	/**
	 * These public handlers have the View-argument signature used by android:onClick.
	 */
	public void none(View view){
	}
	
	public void giveme(View view){
		startActivity(new Intent(con,
				ActivityGiveMe.class));
	}
	/**
	 * 跳转到活动界面
	 */
	
	public void activity(View view){
		startActivity(new Intent(con,
				ActivityFestivalListShow.class));
	}
	
	public void agency(View view){
		startActivity(new Intent(con,
				ActivitySelectOrganization.class));
	}
	
	public void tutor(View view){
		startActivity(new Intent(con,
				ActivitySelectSubject.class));
	}
	
	public void video(View view){
		StatService.onEvent(this, "0005", "消防视频",
				1);
		String url = "http://tutor.qiniudn.com/educationoffiresafety.mp4";
		Uri uri = Uri.parse(url);
		// URLs ending in "html" open as a page. Anything else is handed to a viewer as video/mp4.
		if(url.endsWith("html")){
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(uri);
			startActivity(intent);
		}else{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "video/mp4");
			startActivity(intent);
		}
	}
	
	public void main(View view){
		String id = (String) view.getTag();
		int len = resetIds.length;
		int index = -1;
		for(int i = 0; i < len; i++){
			if(resetIds[i].equals(id) == true){
				index = i;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		fourthFragment.onActivityResult(requestCode, resultCode, data);
	}
	
	public boolean isNetworkUnavailable(){
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// True when there is no active network or background data is switched off.
		return networkInfo == null || !cm.getBackgroundDataSetting();
	}
	
	/**
	 * 在其他地点登陆的帐号，跳出登陆界面
	 */
	public void onEventMainThread(BaseDataHolder baseData){
		// Type 1100 clears the token and sets the flag. With only this activity open the dialog
		// shows now; otherwise the other activities are popped, so onResume shows it.
		if(baseData != null){
			if(1100 == baseData.getType()){
				dataCenter.setToken(null);
				accountElsewhere = true;
				if(1 == ActivityStack.getActivityCount()){
					
					handlePendingState();
				}else{
					for(int i = ActivityStack.getActivityCount(); i > 1; i--){
						ActivityStack.finishActivity(ActivityStack.popActivity());
					}
				}
			}
			return;
		}
	}
	
	/**
	 * ParentProfileHolder
	 */
	public void onEventMainThread(ParentProfileHolder holder){
		if(holder != null){
			if(200 == holder.getCode()){
				// Any successful login reply, here or on the login screen, makes the saved tab
				// click replay on the next handlePendingState.
				pendingAction = 3;
				
				// 处理登陆后逻辑
				if(MainActivityParent.class.getSimpleName().equals(holder.getEmail())){
					dataCenter.handleLoginResult(holder);
					dataCenter.getCometManager().requestPendingCount();
					dataCenter.getCometManager().requestViewBuyingReminder();
					CommonUtils.saveLoginInfo(this, dataCenter);
					
					PushLoginHandler pushLoginHandler = new PushLoginHandler(this,
							dataCenter, holder);
					pushLoginHandler.handleLogin();
					this.loginToken = holder.getPhone();
				}
			}
		}
	}
	
	/**
	 * BehaviourCountHolder
	 */
	public void onEventMainThread(BehaviourCountHolder holder){
		if(holder != null){
			if(200 == holder.getType()){
				
				// The behaviour count is stored before initReservedIds and the id caches are
				// loaded.
				dataCenter.setBehaviourCount(holder.getBehaviourCount());
				// 初始化ids
				dataCenter.initReservedIds();
				dataCenter.loadCollectTutorIdsBackup();
				dataCenter.loadCollectTutorIds();
				dataCenter.loadCollectEduOrgIds();
				dataCenter.loadCollectEduOrgCourseIds();
				dataCenter.loadEvaluatedCourseIds();
				dataCenter.loadSignupCourseIds();
				dataCenter.loadSignupActivityIds();
			}
		}
	}
	/**
	 * RegisterAccountHolder
	 * 登录和注册
	 */
	public void onEventMainThread(RegisterAccountHolder registerParent){
		if(registerParent != null){
			// Only the string "1" marks a new account. The flag opens the registration screen on
			// the next handlePendingState.
			boolean isNew = "1".equals(registerParent.getAccount().getIsnewreg());
			if(isNew){
				needsNewRegister = true;
			}
		}
	}
	
	/**
	 * CountHolder2
	 */
	public void onEventMainThread(CountHolder2 holder){
		int count = holder.getCount();
		// Same push routing as onResume, except that type 16 calls refresh() instead of
		// reloadOrders().
		switch(PushServiceManager.lastPushType){
			case 11 :
				selectTab(1);
				if(!CommonUtils.isEmpty(secondFragment)){
					secondFragment.reloadOrders();
				}
				break;
			case 12 :
				selectTab(1);
				if(!CommonUtils.isEmpty(secondFragment)){
					secondFragment.reloadOrders();
				}
				break;
			case 13 :
				selectTab(2);
				break;
			case 14 :
				selectTab(1);
				if(!CommonUtils.isEmpty(secondFragment)){
					secondFragment.reloadOrders();
				}
				break;
			case 15 :
				if(!CommonUtils.isEmpty(secondFragment)){
					secondFragment.reloadOrders();
				}
				selectTab(1);
				break;
			case 16 :
				selectTab(1);
				if(!CommonUtils.isEmpty(secondFragment)){
					secondFragment.refresh();
				}
				break;
			case 17 :
				selectTab(0);
				break;
			default :
				if(PushServiceManager.pushState != -1)
					selectTab(PushServiceManager.pushState);
				break;
		}
		PushServiceManager.lastPushType = -1;
		PushServiceManager.pushState = -1;
	}
	
	/**
	 * PendingCountData
	 * 后台统计，红点数目
	 */
	public void onEventMainThread(PendingCountData holder){
		if(holder.getData() != null && 200 == holder.getType()){
			PPendingCountInfoBean data = holder.getData();
			// A positive count shows the badge and zero reloads the chat users. The badge is never
			// hidden here, and negative counts are ignored.
			if(data.getUnreadchatmsgcount() > 0){
				unreadMsgText.setVisibility(View.VISIBLE);
			}else if(data.getUnreadchatmsgcount() == 0){
				ChatUserManager.getInstance(con).loadChatUsers();
			}
			dataCenter.setPendingCount(data);
		}
	}
	
	public static TextView	unreadMsgText;
	
	/**
	 * ChatUsersHolder
	 * 聊天账号
	 */
	public void onEventMainThread(ChatUsersHolder holder){
		if(200 == holder.getType()){
			ArrayList<ChatUsersBean> subLogins = holder.getChatUsers();
			// Any user with unread messages shows the badge. An empty list leaves it unchanged.
			for(int i = 0; i < subLogins.size(); i++){
				if(subLogins.get(i).getUnreadchatmsgcount() > 0){
					unreadMsgText.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * ChatUsersGroupHolder
	 * 存储订阅的聊天账号
	 */
	public void onEventMainThread(ChatUsersGroupHolder holder){
		if(holder.getValue() != null && 200 == holder.getType()){
			// Only the group named "ActivityLogin" is saved.
			if("ActivityLogin".equals(holder.getGroupName())){
				ArrayList<ChatUsersBean> subLogins = (ArrayList<ChatUsersBean>)holder
						.getValue();
				ChatUserManager.getInstance(con).saveChatUsers(subLogins, unreadMsgText);
			}
		}
	}
	
	/**
	 * MsgLastArrayHolder / MsgLastListHolder / MsgLastArrayListHolder
	 * saveChatUsers 取到的系统、客服、单个用户的未读消息，消息页是否打开过都要存下并计入未读
	 */
	public void onEventMainThread(MsgLastArrayHolder holder){
		ChatUserManager.getInstance(con).saveUnreadMessages(holder);
	}
	
	public void onEventMainThread(MsgLastListHolder holder){
		ChatUserManager.getInstance(con).saveUnreadMessages(holder);
	}
	
	public void onEventMainThread(MsgLastArrayListHolder holder){
		ChatUserManager.getInstance(con).saveUnreadMessages(holder);
	}
	
	/**
	 * 标记需要重置选中的Tab
	 */
	public void onEventMainThread(NumberFlagHolder holder){
		// Only sets the flag. The tab switches to home on the next handlePendingState.
		if(holder.isEnabled()){
			needsTabReset = true;
		}
	}
	
	/**
	 * BuyingReminderListData
	 */
	public void onEventMainThread(BuyingReminderListData buyingReminderListData){
		if(buyingReminderListData.getType() == 200){
			// Appends to the existing list without removing duplicates.
			dataCenter.getBuyingReminders().addAll(buyingReminderListData.getData());
		}
	}
	
}
