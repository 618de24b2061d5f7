/*
 * Startup screen that pages through the navigation adverts held by DataCener, or skips straight to
 * the main flow when there are none. In show-all mode every advert is paged. Otherwise one advert
 * is chosen by a rotating index kept in default SharedPreferences, which saveAdvertKey advances
 * and wraps. jumpToMain makes sure a city and its code are stored before opening the main
 * activity, and sends the user to the city picker when the located or saved city is missing from
 * the dictionary.
 */
package com.lorvador.bemyteacher.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.adapter2.AdvertPagerAdapter;
import com.lorvador.bemyteacher.bean.start.AppNavigationBean;
import com.lorvador.bemyteacher.bean.start.AppNavigationRespBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdvert extends Activity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

	private List<AppNavigationBean> infoBeans;
	private SharedPreferences preferences;
	private Handler handler = new AdvertHandler(this);
	private String advertKey;
	private int advertKeyIndex;
	private AdvertPagerAdapter adapter;
	private ViewPager viewPager;
	private boolean hasRedirected = false;
	private int pageIndex = 0;
	private int count = 0;
	private boolean autoPlay = true;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Stored by saveAdvertKey; advertKeyIndex is -1 after show-all mode and otherwise holds
		// the next advert to show.
		advertKey = preferences.getString("advertkey", "");
		advertKeyIndex = preferences.getInt("advertkeyIndex", 0);

		AppNavigationRespBean navigation = DataCener.getInstance().getNavigation();
		if (navigation == null || navigation.getInfobeans() == null || navigation.getInfobeans().size() == 0) {
			jumpToMain();
			finish();
		} else {
			if ("0".equals(navigation.getShow_method())) {
				
				infoBeans = navigation.getInfobeans();
			} else {
				// -1 is the marker written in show-all mode, so it restarts rotation at the first
				// advert.
				if (advertKeyIndex == -1) {
					advertKeyIndex = 0;
				}

				infoBeans = new ArrayList<AppNavigationBean>();
				// Wraps a stored index larger than the list. For example, with 3 adverts and index
				// 4, 4 % 3 = 1 picks the second one.
				AppNavigationBean nav = navigation.getInfobeans().get(advertKeyIndex % navigation.getInfobeans().size());
				infoBeans.add(nav);
			}


			if (infoBeans == null) {
				jumpToMain();
				finish();
			} else if (infoBeans.size() == 0) {
				jumpToMain();
				finish();
			} else {
				initViewPager();
			}
		}
	}

	/**
	 * 发送延时的Handler消息
	 * 
	 * @param delayed
	 *            延时时间，以秒为单位
	 */
	public void sendDelayedMessage(Long delayed) {
		// Converts seconds to milliseconds, e.g. 3 becomes 3000 ms; a null argument throws on
		// unboxing.
		handler.sendMessageDelayed(handler.obtainMessage(), delayed * 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adapter stays null when onCreate skipped initViewPager, hence the check.
		if (adapter != null) {
			adapter.unregister();
		}
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new AdvertPagerAdapter(this, infoBeans);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// onTouch returns false, so the listener observes touches without stopping the pager's own
		// swiping.
		viewPager.setOnTouchListener(this);
	}

	/**
	 * Records the current navigation version and the next rotation slot. The increment also
	 * updates the field, e.g. index 2 with 3 adverts stores 3 % 3 = 0.
	 */
	final void saveAdvertKey() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("advertkey", DataCener.getInstance().getNavigation().getVernb());
		if ("0".equals(DataCener.getInstance().getNavigation().getShow_method())) {
			editor.putInt("advertkeyIndex", -1);
		} else {

			editor.putInt("advertkeyIndex", (++advertKeyIndex) % DataCener.getInstance().getNavigation().getInfobeans().size());
		}
		editor.commit();
	}

	final void jumpToMain() {
		String cityName = preferences.getString("selectCity", null);
		// No saved city: the located city is looked up among dictionary entries of group 1001.
		if (cityName == null) {
			String city = DataCener.getInstance().getLocation().getCity();
			DictionarySerializableBeanDao dao = DictionarySerializableBeanDao.getInstance(this);
			String cityCode = "";
			try {
				
				List<DictionarySerializableBean> beans = dao.getAll(1001L);
				boolean isExist = false;
				// The loop does not stop at the first match, so the last entry whose content
				// equals the city supplies the code.
				for (DictionarySerializableBean dsb : beans) {
					if (dsb.getContent().equals(city)) {
						cityCode = dsb.getCode();
						isExist = true;
					}

				}

				// The picker opens with init=true, and this screen finishes without reaching the
				// main activity.
				if (!isExist) {
					Intent selectCitit = new Intent(this, ActivitySelectCity.class);
					selectCitit.putExtra("city", city);
					selectCitit.putExtra("init", true);
					startActivity(selectCitit);
					finish();
					return;
				}
			} catch (Exception e) {
			}

			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("selectCity", city);
			editor.putString("selectCityCode", cityCode);
			editor.commit();
		} else {
			DictionarySerializableBeanDao dao = DictionarySerializableBeanDao.getInstance(this);
			boolean hasCities = false;
			try {
				
				// With a saved city only its code is refreshed; a failure leaves the previously
				// stored code, unless the loaded city list no longer holds the city: then the city
				// picker opens in init mode.
				hasCities = !dao.getAll(1001L).isEmpty();
				DictionarySerializableBean dsb = dao.get(cityName, 1001L);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("selectCityCode", dsb.getCode());
				editor.commit();
			} catch (IndexOutOfBoundsException e) {
				// hasCities is set before get, so it is false when the list was empty or failed to
				// load; a missing city then falls through to the main activity.
				if (hasCities) {
					Intent selectCitit = new Intent(this, ActivitySelectCity.class);
					selectCitit.putExtra("city", cityName);
					selectCitit.putExtra("init", true);
					startActivity(selectCitit);
					finish();
					return;
				}
			} catch (Exception e) {
			}

		}

		Intent mainIntent = new Intent(this, MainActivityParent.class);
		// The activity is started with NEW_TASK and this screen is finished, so back does not
		// return to the advert.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(mainIntent);
		finish();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		

	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
