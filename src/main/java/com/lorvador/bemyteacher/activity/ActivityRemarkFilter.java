/*
 * Shows a filter screen with a gender radio group, a connection radio group and a submit button.
 * onCreate gets the shared data center and its session, then looks up the views. Next it sets the
 * starting choices: the default gender and "have connect". Only after that does it attach the
 * listeners. Each listener is a separate class built with this activity, and they reach the
 * package-visible groups and buttons through it.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class ActivityRemarkFilter extends BaseActivity {

	RadioGroup genderGroup = null;
	RadioGroup connectGroup = null;

	private RadioButton maleRadio = null;
	private RadioButton femaleRadio = null;
	private RadioButton defaultRadio = null;
	RadioButton haveConnectRadio = null;
	RadioButton haveNoConnectRadio = null;

	private TextView submitText = null;

	/**
	 * Holds the male, female and default buttons at indexes 0, 1 and 2, filled in initViews, so
	 * the gender choices can be reached by index.
	 */
	RadioButton[] genderRadios = new RadioButton[3];

	private String tag = "ActivityRemarkFilter";

	private ParentBasicInfoBean basicInfo;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remark_filter2);

		initData();
		initViews();
		bindListeners();
	}

	/**
	 * onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * onPause
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void initData() {
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		imageCacheManager = ImageCacheManager.getInstance(context);

	}

	private void initViews() {
		genderGroup = (RadioGroup) findViewById(R.id.radiogroup1);
		connectGroup = (RadioGroup) findViewById(R.id.radiogroup2);

		// Each assignment fills the named field and the array slot with the same button.
		genderRadios[0] = maleRadio = (RadioButton) findViewById(R.id.male_r);
		genderRadios[1] = femaleRadio = (RadioButton) findViewById(R.id.female_r);
		genderRadios[2] = defaultRadio = (RadioButton) findViewById(R.id.default_r);

		haveConnectRadio = (RadioButton) findViewById(R.id.have_connect);
		haveNoConnectRadio = (RadioButton) findViewById(R.id.have_no_connect);
		submitText = (TextView) findViewById(R.id.filter_submit);

	}

	private void bindListeners() {
		// initial selection
		maleRadio.setChecked(false);
		femaleRadio.setChecked(false);
		defaultRadio.setChecked(true);
		haveConnectRadio.setChecked(true);
		haveNoConnectRadio.setChecked(false);

		submitText.setOnClickListener(submitListener);

		genderGroup.setOnCheckedChangeListener(new RemarkRadioColorListener(ActivityRemarkFilter.this));
		connectGroup.setOnCheckedChangeListener(new RemarkFilterToggleListener(this));
	}

	/**
	 * Built at construction, before onCreate, so it already exists when bindListeners attaches it.
	 */
	private View.OnClickListener submitListener = new ConfirmSubmitClickListener(this);

}
