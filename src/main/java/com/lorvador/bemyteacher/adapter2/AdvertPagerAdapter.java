/*
 * Shows each navigation entry as a full-screen web page in a pager and turns special in-page links
 * into app actions. Its web client parses those links and calls handleAction, which can open
 * registration, play a video, or run the post-advert routing. That routing stores the advert
 * version and rotation index, resolves a city or asks for one, and finishes the hosting activity.
 * The adapter registers on the default event bus when built, so unregister must be called when the
 * screen goes away. A register-success string event also runs the routing.
 */
package com.lorvador.bemyteacher.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.ActivityRegister;
import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.bean.start.AppNavigationBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AdvertPagerAdapter extends PagerAdapter {
	/**
	 * Same delimiters as the literals the web client uses to split action links.
	 */
	private final String actionPrefix = "?action=";
	private final String paramSeparator  = "&&";
	
	/**
	 * handleAction strips these prefixes from the param before use; for example, "entertype=0"
	 * becomes "0".
	 */
	private final String movieUrlPrefix = "playmovieurl=";
	private final String enterTypePrefix = "entertype=";
	
	/**
	 * Pages are appended in instantiation order, so pages.get(position) is the new page only when
	 * positions are instantiated as 0, 1, 2… with none skipped.
	 */
	private List<View> pages = new ArrayList<View>();
	private List<AppNavigationBean> navigations;
	Context context;
	private ImageCacheManager imageCache = null;
	/**
	 * Full display width and height, applied to every web page.
	 */
	@SuppressWarnings("deprecation")
	private ViewPager.LayoutParams pageLayoutParams;
	private WebViewClient webViewClient = new AdvertWebViewClient(this);
	
	@SuppressWarnings("deprecation")
	public AdvertPagerAdapter(Context context, List<AppNavigationBean> navigations) {
		// Registering here means onEventMainThread receives events from construction onward; this
		// must be paired with unregister.
		EventBus.getDefault().register(this);
		this.navigations = navigations;
		this.context = context;
		// The context must be an Activity, or this cast throws.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// 此处要按1:1来布局
		this.pageLayoutParams = new ViewPager.LayoutParams();
		pageLayoutParams.width = width;
		pageLayoutParams.height = height;
		this.imageCache = ImageCacheManager.getInstance(this.context);
	}
	
	public void unregister(){
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// Page count follows navigations, not the pages list, which fills lazily.
		return navigations != null ? navigations.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Each instantiation builds a new WebView and loads that entry's URL.
		WebView webview = this.createWebView();
		webview.loadUrl(this.navigations.get(position).getNavurl());
		this.pages.add(webview);
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
	
	@SuppressWarnings("deprecation")
	private WebView createWebView(){
		WebView webview = null;
		webview = new WebView(this.context);
		webview.setLayoutParams(this.pageLayoutParams);
		// The shared client intercepts action links on every page.
		webview.setWebViewClient(this.webViewClient);
		
		WebSettings settings = webview.getSettings();
        // JavaScript is enabled so the advert pages can run scripts and open windows.
        settings.setJavaScriptEnabled(true); // 允许运行JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JavaScript自动打开窗口

        webview.setWebChromeClient(new WebChromeClient());

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 缩放和屏幕自适应
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
		return webview;
	}

	private void updateAdvertKey(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
		// The stored rotation index is read before it is replaced; a missing key reads as 0.
		int index = settings.getInt("advertkeyIndex", 0);
		SharedPreferences.Editor editor = settings.edit();
		// Saves the current navigation version so the splash routing can tell whether a newer
		// advert set has arrived.
		editor.putString("advertkey", DataCener.getInstance().getNavigation().getVernb());
		
		// With show method "0", −1 marks the set as fully shown. Otherwise the index advances and
		// wraps: with 3 entries, 2 becomes (2 + 1) % 3 = 0. An empty entry list makes the modulo
		// throw.
		if("0".equals(DataCener.getInstance().getNavigation().getShow_method())){ //一次性显示完毕
			editor.putInt("advertkeyIndex", -1); //用于表示负数说明已经显示完毕
		}else{
			index++;
			editor.putInt("advertkeyIndex", index%(DataCener.getInstance().getNavigation().getInfobeans().size())); 
		}
		editor.commit();
	}
	
	private void enterMainOrSelectCity(){
		// Runs first so the advert bookkeeping is saved on every route out of this screen.
		this.updateAdvertKey();

		//判断是否有选择城市如果有就进入，如果未选择就进入选择城市页面
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
    	// A null value means no city has been chosen yet.
    	String city = settings.getString("selectCity", null);
    	
    	//没有设置城市就进入设置城市页面
    	if(city == null){
    		// Falls back to the located city name and looks for an exact content match in the
    		// stored city list, keeping the code of the last match.
    		city = DataCener.getInstance().getLocation().getCity();
    		String currentCityCode = "";
    		
    		//是否包含在开放城市中
    		boolean isExistence = false;
    		DictionarySerializableBeanDao dao = DictionarySerializableBeanDao.getInstance(this.context);
			try {
				//只取城市
				for (DictionarySerializableBean cityItem : dao.getAll(1001l)) {
					if(cityItem.getContent().equals(city)){
						currentCityCode = cityItem.getCode();
						isExistence = true;
					}
				}
				
				//如果不包含在开放城市中则进入选择城市页面
				if(!isExistence){
					Intent loginIntent = new Intent(this.context, ActivitySelectCity.class);
					loginIntent.putExtra("city", city);
					loginIntent.putExtra("init", true);
					context.startActivity(loginIntent);
					((Activity) this.context).finish();
					return;
				}
			} catch (Exception e) {
			}
    		
    		//否则默认选择
    		
			SharedPreferences.Editor cityEditor = settings.edit();
			// Reached when a match was found or the lookup threw; in the second case the saved
			// code stays empty.
			cityEditor.putString("selectCity", city);
			cityEditor.putString("selectCityCode", currentCityCode);
			cityEditor.commit();
		}else{//设置了城市找到对应的code
			DictionarySerializableBeanDao dao = DictionarySerializableBeanDao.getInstance(this.context);
			boolean hasCities = false;
			try {
				// Checked before get so the catch below knows whether the city list was loaded at
				// all.
				hasCities = !dao.getAll(1001l).isEmpty();
				// An IndexOutOfBoundsException from get is treated as the stored city being
				// absent. It forces reselection only when the list is non-empty; otherwise routing
				// continues to the main screen with the old code.
				DictionarySerializableBean bean = dao.get(city, 1001l);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("selectCityCode", bean.getCode());
				editor.commit();
			} catch (IndexOutOfBoundsException e) {
				//开放城市已载入但其中已没有该城市时进入选择城市页面
				if(hasCities){
					Intent selectIntent = new Intent(this.context, ActivitySelectCity.class);
					selectIntent.putExtra("city", city);
					selectIntent.putExtra("init", true);
					context.startActivity(selectIntent);
					((Activity) this.context).finish();
					return;
				}
			} catch (Exception e) {
			}
		}
    	
		// Every path that does not return early ends here, opening the main screen and finishing
		// the current activity.
		Intent intent = new Intent(this.context, MainActivityParent.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.startActivity(intent);
		((Activity) this.context).finish();
	}
	
	
	/**
	 * Compares the action string with each code in turn; unknown actions do nothing. "6000" routes
	 * onward only when the param is exactly entertype=0, "6001" opens registration whatever the
	 * param, and "6002" needs a playmovieurl= param.
	 */
	final void handleAction(String action, String param){
		if("6000".equals(action)){
			if(param != null && param.startsWith(enterTypePrefix)){
				param = param.substring(enterTypePrefix.length());
				if("0".equals(param)){
					this.enterMainOrSelectCity();
				}
			}
		}
		
		if("6001".equals(action)){
			context.startActivity(new Intent(context, ActivityRegister.class));
		}
		
		if("6002".equals(action)){ //播放视频
			if(param != null && param.startsWith(movieUrlPrefix)){
				param = param.substring(movieUrlPrefix.length());
				//百度统计视频事件
				StatService.onEvent(context, "0005", "视频", 1);
				
				// Relative paths get the image server domain prepended; for example, "v/a.mp4"
				// becomes that domain followed by "v/a.mp4".
				if(!param.startsWith("http://") && !param.startsWith("https://")) param = DataCener.getInstance().getImageServerDomain() + param;
				Uri uri = Uri.parse(param);
				
				// Links ending in html are opened by whatever handles the URL; anything else is
				// offered to players as video/mp4.
				if(param.endsWith("html")){
					Intent intent = new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					intent.setData(uri);
					context.startActivity(intent);
				}else{
					Intent movieIntent = new Intent(Intent.ACTION_VIEW);
					movieIntent.setDataAndType(uri, "video/mp4");
					context.startActivity(movieIntent);
				}
			}
		}
		
		if("6003".equals(action)){
		}
	}

	/**
	 * Called on the main thread for string events posted to the bus. A register-success event
	 * marks the user as a parent and then runs the routing.
	 */
	public void onEventMainThread(String event) {
		if("registersuccess".equals(event)){
			DataCener.getInstance().setParents(true);
			this.enterMainOrSelectCity();
		}
	}
}
