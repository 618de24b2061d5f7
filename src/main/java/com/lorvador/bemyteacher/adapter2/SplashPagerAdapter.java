/*
 * Pages the first-run guide views and wires the button on the last page to a click listener that
 * holds this adapter. After a register-success event it saves first-run flags and then routes
 * onward. It goes to the advert screen when adverts are still due or a new version exists.
 * Otherwise it runs the same city check as the advert pager and goes to city selection or the main
 * screen. It registers on the default event bus at construction, so unregister must be called.
 */
package com.lorvador.bemyteacher.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.start.ActivityAdvert;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import de.greenrobot.event.EventBus;
import com.hzganggangparents.R;

import java.util.List;

public class SplashPagerAdapter extends PagerAdapter {
	private ImageView unusedImageOne;
	private ImageView unusedImageTwo;
	private ImageView enterButton;
	private List<View> pages;
	private Activity activity;
	private static final String  prefName = "first_pref";
	
	private final String[] levels = new String[] {"学前","小学","初中","高中"};
	private final String[][] gradeNames = new String[][] {
			{"托班","小班","中班","大班"},{"一年级","二年级","三年级","四年级","五年级","六年级"}, {"初一","初二","初三"},{"高一","高二","高三"}
	};
	private int dividerWidth;

	public SplashPagerAdapter(List<View> pages, Activity activity) {
		EventBus.getDefault().register(this);
		this.pages = pages;
		this.activity = activity;
		this.dividerWidth = (int) this.activity.getResources().getDimension(R.dimen.one_dp);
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
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		
		// Only the last page gets the listener; it is set again each time that page is
		// instantiated, replacing the earlier one.
		if(position == pages.size()-1){
			this.enterButton = (ImageView) pages.get(position).findViewById(R.id.splash_parents);
			this.enterButton.setOnClickListener(new ReloadClickListener(this));
		}
		
		return pages.get(position);
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	private String pendingState = "0";
	public void unregister(){
		EventBus.getDefault().unregister(this);
	}
	
	final void routeAfterSplash(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.activity);
		String city = settings.getString("selectCity", null);
		// Missing keys read as an empty version and index 0, so a first run never matches the −1
		// "all shown" case.
		String advertVernb = settings.getString("advertkey", "");
		int advertkeyIndex = settings.getInt("advertkeyIndex", 0);
		
		// Adverts are skipped only when the index is −1 and there is no newer version: the
		// navigation is null, its version is null or empty, or it equals the stored one. For
		// example, index −1 with stored "3" and current "4" still opens the advert screen.
		DataCener data = DataCener.getInstance();
		/*判断广告是否要显示：
		 * advertkeyIndex不为-1，或者有与本地记录的advertkey不同的新广告版本号时显示广告
		 */
		if(!((-1 ==advertkeyIndex) && (data.getNavigation() == null || data.getNavigation().getVernb() == null || "".equals(data.getNavigation().getVernb())
			|| advertVernb.equals(data.getNavigation().getVernb())))){
			//跳转到展示广告画面
			Intent intent = new Intent(this.activity, ActivityAdvert.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.activity.startActivity(intent);
			this.activity.finish();
		}else{
			//判断是否有选择城市如果有就进入，如果未选择就进入选择城市页面
	    	if(city == null){
	    		// City resolution matches the advert pager: exact match on the located name, the
	    		// selection screen when unmatched, otherwise save the name and code.
	    		city = DataCener.getInstance().getLocation().getCity();
	    		String currentCityCode = "";
	    		
	    		//是否包含在开放城市中
	    		boolean isExistence = false;
	    		DictionarySerializableBeanDao dao = DictionarySerializableBeanDao.getInstance(this.activity);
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
						Intent loginIntent = new Intent(this.activity, ActivitySelectCity.class);
						loginIntent.putExtra("city", city);
						loginIntent.putExtra("init", true);
						activity.startActivity(loginIntent);
						this.activity.finish();
						return;
					}
				} catch (Exception e) {
				}
	    		
	    		//否则默认选择
	    		
				SharedPreferences.Editor cityEditor = settings.edit();
				cityEditor.putString("selectCity", city);
				cityEditor.putString("selectCityCode", currentCityCode);
				cityEditor.commit();
			}else{//设置了城市找到对应的code
				DictionarySerializableBeanDao dao = DictionarySerializableBeanDao.getInstance(this.activity);
				boolean hasCities = false;
				try {
					// As in the advert pager, a lookup miss forces reselection only when the city
					// list is non-empty.
					hasCities = !dao.getAll(1001l).isEmpty();
					DictionarySerializableBean bean = dao.get(city, 1001l);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("selectCityCode", bean.getCode());
					editor.commit();
				} catch (IndexOutOfBoundsException e) {
					//开放城市已载入但其中已没有该城市时进入选择城市页面
					if(hasCities){
						Intent selectIntent = new Intent(this.activity, ActivitySelectCity.class);
						selectIntent.putExtra("city", city);
						selectIntent.putExtra("init", true);
						activity.startActivity(selectIntent);
						this.activity.finish();
						return;
					}
				} catch (Exception e) {
				}
			}
	    	
			// Reached when no early return fired; every branch of this method finishes the splash
			// activity.
			Intent intent = new Intent(this.activity, MainActivityParent.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
	
	/**
	 * Clears the first-run flag and stores the parent flag and app version in one synchronous
	 * commit, before routing reads the same preferences.
	 */
	final void saveFirstRunState(){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				activity).edit();
		editor.putBoolean("isFirstIn", false);
		editor.putBoolean("isParents", DataCener.getInstance().isParents());
		editor.putString("CurrentVersion", AppConstants.getAppVersion());
		editor.commit();
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}



	@Override
	public void startUpdate(View container) {
		
	}


	public void onEventMainThread(String event) {
		if("registersuccess".equals(event)){
			DataCener.getInstance().setParents(true);
			// Saves first-run state before routing so it is written even though routing finishes
			// the activity.
			this.saveFirstRunState();
			this.routeAfterSplash();
		}
	}
}
