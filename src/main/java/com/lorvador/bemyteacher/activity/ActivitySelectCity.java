/*
 * Lists cities sorted by the first letter of their pinyin, with the current city passed to the
 * adapter apart from that list. onCreate registers with EventBus, starts location through the
 * application, reads the stored city and the "init" flag, then loads the city dictionary entries
 * and builds the adapter. A later LocationInfoHolder event replaces the current city in the
 * adapter and stores the new location in the data center. Side bar touches and list clicks go to
 * separate listener classes built with this activity.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.common.CityListAdapter;
import com.lorvador.bemyteacher.common.util.PinyinUtil;
import com.lorvador.bemyteacher.database.DictionarySerializableBean;
import com.lorvador.bemyteacher.database.DictionarySerializableBeanDao;
import com.lorvador.bemyteacher.bean.location.PinYinBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationInfoHolder;
import com.lorvador.bemyteacher.view.table.SideBar;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivitySelectCity extends Activity {

	List<PinYinBean> cityItems;
	DictionarySerializableBeanDao dictionaryDao;
	private PinyinUtil pinyinUtil;
	private SideBar sideBar;
	private TextView dialogText;
	ListView cityList;
	String city;
	CityListAdapter cityAdapter;
	boolean fromInit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);

		// Registered here and unregistered in onDestroy, so location events reach this activity
		// only while it exists.
		EventBus.getDefault().register(this);
		((EduParentsApplication) getApplication()).startLocation();

		city = DataCener.getInstance().getLocation().getCity();
		fromInit = getIntent().getBooleanExtra("init", false);
		dictionaryDao = DictionarySerializableBeanDao.getInstance(this);
		loadCities();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void back(View v) {
		finish();
		// When the screen was opened with init set to true, going back also ends the whole process
		// with System.exit after finish.
		if (fromInit){
			System.exit(0);
		}
	}

	private void loadCities() {
		initList();
	}

	private void initList() {
		cityItems = new ArrayList<PinYinBean>();
		pinyinUtil = PinyinUtil.getInstance();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);

		cityList = (ListView) findViewById(R.id.country_lvcountry);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));

		cityList.setOnItemClickListener(new CityItemClickListener(this));

		try {
			// convertCities appends straight into cityItems. If it throws partway, the entries
			// already added stay, the list may even be empty, and sorting and adapter setup still
			// run.
			cityItems = convertCities(dictionaryDao.getAll(Long.valueOf(1001L)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Collections.sort(cityItems, new PinYinComparator(this));
		cityAdapter = new CityListAdapter(this, buildCurrentCity(), cityItems);
		cityList.setAdapter(cityAdapter);
	}

	private PinYinBean buildCurrentCity() {
		PinYinBean currentCity = new PinYinBean();
		currentCity.setName(city);
		// A pinyin that starts with a letter gives that letter in upper case, so "hangzhou" gives
		// "H". A null or empty pinyin, or one starting with a non-letter, gives "#".
		String pinyin = pinyinUtil.getPinyin(city);
		if (pinyin != null && !pinyin.equals("")) {
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				currentCity.setSortLetters(sortString.toUpperCase());
			} else {
				currentCity.setSortLetters("#");
			}
		} else {
			currentCity.setSortLetters("#");
		}
		return currentCity;
	}

	/**
	 * Adds each entry to the cityItems field and returns that same list object, not a new one.
	 */
	private List<PinYinBean> convertCities(List<DictionarySerializableBean> cities) {
		for (int i = 0; i < cities.size(); i++) {
			PinYinBean pinYinBean = new PinYinBean();
			pinYinBean.setName(cities.get(i).getContent());

			// first pinyin letter is the sort key
			String pinyin = pinyinUtil.getPinyin(cities.get(i).getContent());
			String sortString = (pinyin != null && !pinyin.equals("")) ? pinyin.substring(0, 1).toUpperCase() : "#";
			if (sortString.matches("[A-Z]")) {
				pinYinBean.setSortLetters(sortString.toUpperCase());
			} else {
				pinYinBean.setSortLetters("#");
			}
			this.cityItems.add(pinYinBean);
		}
		return cityItems;
	}

	public void onEventMainThread(LocationInfoHolder mResult) {
		// Events without location info are ignored. Otherwise the sort letter is worked out again
		// for the new city before the adapter is updated.
		if (mResult != null && mResult.getLocationInfo() != null) {
			this.city = mResult.getLocationInfo().getCity();
			cityAdapter.setCurrentCity(buildCurrentCity());
			DataCener.getInstance().setLocation(mResult.getLocationInfo());
		}
	}

}
