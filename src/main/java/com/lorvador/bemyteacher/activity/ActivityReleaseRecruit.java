/*
 * Runs a form for publishing a recruitment request. onCreate gets the shared data center and its
 * session, builds a single-choice popup and a double-choice popup, looks up the form views and
 * then attaches click listeners. Each listener is its own class, built with this activity, and
 * works on the package-visible text views and selection fields. sendRecruit passes the form values
 * on to the session. The answer comes back as a PlainData event on the main thread, which opens
 * either a success dialog or an error dialog. A LocationQuery event can overwrite the address
 * text.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalAddressInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.PlainData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.location.LocationQuery;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.popupwindow.DoubleSelectPopupWindow;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;
import com.hzganggangparents.R;

import java.util.List;

public class ActivityReleaseRecruit extends BaseActivity {
	View parentView = null;
	private LinearLayout gradeLayout = null;
	/**
	 * Package-visible, as are the other text views and briefEdit, so classes in the same package,
	 * such as the listener classes built with this activity, can read and set them.
	 */
	TextView gradeText = null;
	private LinearLayout sexLayout = null;
	TextView sexText = null;
	private LinearLayout subjectLayout = null;
	TextView subjectText = null;

	private LinearLayout wayLayout = null;
	TextView wayText = null;

	private LinearLayout addressLayout = null;
	TextView addressText = null;

	EditText briefEdit = null;

	private TextView submitText = null;

	/**
	 * Both popups are created in initData and get their select listeners in bindListeners, so they
	 * stay null until onCreate has run.
	 */
	SingleSelectPopupWindow singleSelectPopup;
	DoubleSelectPopupWindow doubleSelectPopup;

	int counter = 0;

	/**
	 * Hold the current choices. Nothing in this class assigns them, so they stay null unless code
	 * elsewhere in the package sets them.
	 */
	String selectedGrade = null;
	String selectedStage = null;
	String selectedSubject = null;

	private ParentBasicInfoBean basicInfo;

	private String tag = "ActivityReleaseRecruit";

	private final int requestCodeA = 2020 + 10;
	private final int requestCodeB = 2020 + 11;
	private final int requestCodeC = 2020 + 12;
	private final int requestCodeD = 2020 + 13;

	/**
	 * Field initializers run when the activity is constructed, before onCreate. Each listener
	 * therefore receives an activity whose views and popups are still null at that moment.
	 */
	private View.OnClickListener gradeClickListener = new RecruitGradeClickListener(this);
	private View.OnClickListener subjectClickListener = new RecruitSubjectClickListener(this);
	private View.OnClickListener sexClickListener = new RecruitSexClickListener(this);
	private View.OnClickListener wayClickListener = new RecruitWayClickListener(this);
	private SingleSelectPopupWindow.OnSingleSelectListener singleSelectListener = new RecruitSingleSelectListener(this);
	private DoubleSelectPopupWindow.OnDoubleSelectListener doubleSelectListener = new RecruitDoubleSelectListener(this);
	private View.OnClickListener submitClickListener = new ReleaseRecruitSubmitClick(this);

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_recruit);

		// Order matters. initData builds the two popups, initViews looks up the
		// layouts, and bindListeners uses both of them.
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

	/**
	 * Hides the soft keyboard when the screen is touched.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only ACTION_DOWN hides the keyboard. Both the focused view and its window token are
		// checked for null, because hideSoftInputFromWindow needs that token. The event always
		// goes on to super, so the usual touch handling still happens.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null)
				if (this.getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
		}
		return super.onTouchEvent(event);
	}

	private void initData() {
		// When the data center or its parent info is empty, dataSession and basicInfo keep their
		// earlier values.
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())) {
			basicInfo = dataCenter.getParentInfo();
		}
		imageCacheManager = ImageCacheManager.getInstance(context);
		// Both popups use the same context and the same animation style.
		singleSelectPopup = new SingleSelectPopupWindow(context);
		doubleSelectPopup = new DoubleSelectPopupWindow(context);
		singleSelectPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
		doubleSelectPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
	}

	private void initViews() {
		parentView = findViewById(R.id.view_parent);
		// Each cast expects activity_release_recruit to declare the id with that widget type. A
		// mismatch throws ClassCastException during onCreate.
		gradeLayout = (LinearLayout) findViewById(R.id.child_grade_layout);
		gradeText = (TextView) findViewById(R.id.child_grade);

		sexLayout = (LinearLayout) findViewById(R.id.sex_subject_layout);
		sexText = (TextView) findViewById(R.id.sex);

		subjectLayout = (LinearLayout) findViewById(R.id.child_subject_layout);
		subjectText = (TextView) findViewById(R.id.child_subject);

		wayLayout = (LinearLayout) findViewById(R.id.child_way_layout);
		wayText = (TextView) findViewById(R.id.child_way);

		addressLayout = (LinearLayout) findViewById(R.id.class_address_layout);
		addressText = (TextView) findViewById(R.id.class_address);
		briefEdit = (EditText) findViewById(R.id.release_brief);

		submitText = (TextView) findViewById(R.id.release_submit);

	}

	private void bindListeners() {
		gradeLayout.setOnClickListener(gradeClickListener);
		// addressClickListener is declared further down, but as a field initializer it was already
		// set at construction, so it is not null here.
		addressLayout.setOnClickListener(addressClickListener);
		subjectLayout.setOnClickListener(subjectClickListener);
		sexLayout.setOnClickListener(sexClickListener);
		wayLayout.setOnClickListener(wayClickListener);
		doubleSelectPopup.setSelectListener(doubleSelectListener);
		singleSelectPopup.setSelectListener(singleSelectListener);
		submitText.setOnClickListener(submitClickListener);

		// prefill the address with the parent's default address
		List<ParentsPersonalAddressInfoBean> peronalinfoAdd = dataCenter.getParentInfo().getAddress_infobeans();
		// Only an entry whose isdefault equals "1" sets the address text, and null or empty flags
		// are skipped. The loop does not break, so if two entries are marked "1", the later one in
		// the list wins.
		if (peronalinfoAdd != null)
			for (ParentsPersonalAddressInfoBean iab : peronalinfoAdd) {
				if (iab.getIsdefault() != null && !"".equals(iab.getIsdefault())) {
					if ("1".equals(iab.getIsdefault())) {
						addressText.setText(iab.getAddress() + "");
					}
				}
			}

	}

	/**
	 * Built at construction like the other listeners, so it is ready by the time bindListeners
	 * runs.
	 */
	private View.OnClickListener addressClickListener = new AddressListOpenListener(ActivityReleaseRecruit.this);

	/**
	 * Passes the form values to requestReleaseRecruitment unchanged and in the same order. Longitude and
	 * latitude are boxed, so callers may pass null.
	 */
	final void sendRecruit(String grade, String subject, String sec, String method, String time, String duration,
			String gangang_comment, String detailed, Double longitude, Double latitude, String address) {
		// Relies on dataSession, which initData sets only when DataCener.getInstance returned a
		// non-empty data center.
		dataSession.requestReleaseRecruitment(grade, subject, sec, method, time, duration, gangang_comment, detailed, longitude,
				latitude, address);
	}

	/**
	 * Unlike onTouchEvent, this does not check the window token. It hides the keyboard for
	 * whichever view currently has focus, and does nothing when no view has focus.
	 */
	final void hideKeyboardFromFocusedView() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = getCurrentFocus();
		if (v != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void onEventMainThread(LocationQuery event) {
		String keyword = event.getKeyword();
		// An empty keyword leaves the address as it was. A null keyword passes this check and is
		// passed to setText.
		if (!"".equals(keyword))
			addressText.setText(keyword);
	}

	public void onEventMainThread(PlainData mResult) {
		// Only a non-null result of type 200 takes the success path. A null result or any other
		// type opens the error dialog.
		if (null != mResult && 200 == mResult.getType()) {
			MyDialog dialog = showDialog(
					"\u53d1\u5e03\u6210\u529f\u3002\u8001\u5e08\u4f1a\u7ed9\u60a8\u7559\u8a00\uff0c\u8bb0\u5f97\u5e38\u6765\u770b\u770b\u3002",
					"\u884c\u7684");
			// After success, an EmptyLocationHolder is posted on the default EventBus. The
			// dialog's submit button then gets a listener that holds both this activity and the
			// dialog.
			EventBus.getDefault().post(new EmptyLocationHolder());
			dialog.setSubmitListener(new RecruitDismissListener(ActivityReleaseRecruit.this, dialog));
		}else{
			showErrorDialog();
		}
	}


}
