/*
 * Filter screen: onCreate inflates the filtration layout, then initData fetches the shared data
 * center, its comet session, the parent profile and the image cache, and initViews binds the
 * price-range fields, the three gender choices and the submit button. initViews depends on
 * setContentView having run first, since every widget is looked up in that layout.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class ActivityFiltration extends BaseActivity {

	private String TAG = ActivityFiltration.class.getSimpleName();
	/**
	 * Assigned only when the data center and its parent info are both non-empty; null otherwise.
	 */
	private ParentBasicInfoBean parentInfo;
	/**
	 * Lower and upper bounds of the price range, held as raw text fields.
	 */
	private EditText priceLeftEdit = null;
	private EditText priceRightEdit = null;
	/**
	 * Male, female and no-limit gender choices are separate clickable layouts rather than radio
	 * buttons.
	 */
	private LinearLayout maleLayout = null;
	private LinearLayout femaleLayout = null;
	private LinearLayout unlimitedLayout = null;
	private Button submitBtn = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filtration);
		initData();
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		this.dataCenter = DataCener.getInstance();
		// The session fetch is skipped when the data center is empty, leaving dataSession
		// unchanged.
		if (!CommonUtils.isEmpty(this.dataCenter)) {
			this.dataSession = this.dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(this.dataCenter) && !CommonUtils.isEmpty(this.dataCenter.getParentInfo())) {
			this.parentInfo = this.dataCenter.getParentInfo();
		}
		this.imageCacheManager = ImageCacheManager.getInstance(this.context);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		this.priceLeftEdit = (EditText)this.findViewById(R.id.filtration_price_left);
		this.priceRightEdit = (EditText)this.findViewById(R.id.filtration_price_right);
		this.maleLayout = (LinearLayout)this.findViewById(R.id.filtration_male);
		this.femaleLayout = (LinearLayout)this.findViewById(R.id.filtration_female);
		this.unlimitedLayout = (LinearLayout)this.findViewById(R.id.filtration_sex_unlimited);
		this.submitBtn = (Button)this.findViewById(R.id.release_submit);
	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {

	}

	/**
	 * 加载数据
	 */
	private void loadData() {
	}

	protected void isNetworkUnavailable() {
	}
}
