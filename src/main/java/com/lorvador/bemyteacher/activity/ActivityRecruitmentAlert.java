/*
 * Edit screen for an existing recruitment posting. initData reads the posting id and field codes
 * from the intent extras, gets the data center, the session and the parent info, and builds two
 * selection popups. findViews then binds the widgets, and bindListeners attaches the click and
 * select listeners and shows the incoming codes as readable labels. sendRecruit sends the edited
 * fields together with the stored release id through the session. Replies come back as main-thread
 * events: a LocationQuery fills in the class address, and a PlainEntity shows either a success
 * dialog or an error dialog.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.PlainEntity;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.location.LocationQuery;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.popupwindow.DoubleSelectPopupWindow;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;
import com.hzganggangparents.R;

/**
 * 编辑孩子信息
 *
 */
public class ActivityRecruitmentAlert extends BaseActivity {
	

	
	View rootView = null; 
	private Button actionButton = null;

	

	private TextView productNameView = null;// 课程名字
	private TextView productIconView = null;

	private LinearLayout gradeLayout = null;// 孩子年级
	private LinearLayout addressLayout = null;//地址

	TextView gradeView = null;

	private LinearLayout sexSubjectLayout = null;// 科目，性别
	TextView sexView = null;

	private LinearLayout parentLayout = null;// 家长简介
	private LinearLayout introduceLayout = null;
	
	private LinearLayout subjectLayout = null;// 科目
	TextView subjectView = null;
	
	private LinearLayout wayLayout = null;// 上课方式
	TextView wayView = null;

	private LinearLayout classAddressLayout = null;// 上课地点
	TextView classAddressView = null;

	// 简介
	EditText briefEdit = null;
	private TextView submitView = null;
	
	SingleSelectPopupWindow singleSelectPopup;
	DoubleSelectPopupWindow doubleSelectPopup;

	// 选择器参数
	int selectedIndex = 0;
	private final int REQUEST_CODE_ONE = 2030;
	private final int REQUEST_CODE_TWO = 2031;
	private final int REQUEST_CODE_THREE = 2032;
	private final int REQUEST_CODE_FOUR = 2033;

	// 参数
	String grade = null;

	private String brief = null;
	private String subject = null;
	private String sex = null;
	private String way = null;
	private String address = null;
	  private  Long releaseId = null;
	private ParentBasicInfoBean parentInfo;

	private String tag = ActivityRecruitmentAlert.class
			.getSimpleName();
	
	private View.OnClickListener gradeClickListener;

	private View.OnClickListener subjectClickListener;

	private View.OnClickListener sexSubjectClickListener;

	private View.OnClickListener wayClickListener;

	private SingleSelectPopupWindow.OnSingleSelectListener singleSelectListener;

	private DoubleSelectPopupWindow.OnDoubleSelectListener doubleSelectListener;

	private View.OnClickListener submitClickListener;

	private View.OnClickListener classAddressClickListener;

	/**
	 * Each listener gets this activity so it can read the screen's fields and call its
	 * package-level methods; they are attached to views and popups in bindListeners.
	 */
	public ActivityRecruitmentAlert() {
		gradeClickListener = new RecruitmentGradeClickListener(this);
		subjectClickListener = new RecruitmentDateClickListener(this);
		sexSubjectClickListener = new RecruitmentGenderClickListener(this);
		wayClickListener = new RecruitmentTargetClickListener(this);
		singleSelectListener = new RecruitmentSingleSelectListener(this);
		doubleSelectListener = new RecruitmentDoubleSelectListener(this);
		submitClickListener = new RecruitAlertSubmitClick(this);
		classAddressClickListener = new RecruitAlertAddressClick(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initData must run before bindListeners, because bindListeners attaches listeners to the
		// popups that initData creates and displays the extras it reads.
		setContentView(R.layout.activity_alert_recruit);

		// 初始化数据
		initData();

		// 初始化视图
		findViews();
	

		// 注册点击事件监听器
		bindListeners();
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

	// 隐藏键盘
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no child view consumed, so the keyboard
		// hides on an ACTION_DOWN over empty space.
		InputMethodManager manager = ((InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {

				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	private void initData() {
		// 参数
		releaseId = getIntent().getLongExtra("releaseid", 0L);
		grade = getIntent().getStringExtra("grade");
		brief = getIntent().getStringExtra("brief");
		subject = getIntent().getStringExtra("subject");
		sex = getIntent().getStringExtra("sex");
		way = getIntent().getStringExtra("way");
		address = getIntent().getStringExtra("address");
		dataCenter = DataCener.getInstance();
		// The session and parent info are only taken when the data center is non-empty; otherwise
		// they keep their previous values.
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter)
				&& !CommonUtils.isEmpty(dataCenter
						.getParentInfo())) {
			parentInfo = dataCenter.getParentInfo();
		}
		
		imageCacheManager = ImageCacheManager
				.getInstance(context);

		singleSelectPopup = new SingleSelectPopupWindow(context);
		doubleSelectPopup = new DoubleSelectPopupWindow(context);

		// 动画效果
		singleSelectPopup
				.setAnimationStyle(R.style.mypopwindow_anim_style);
		doubleSelectPopup
				.setAnimationStyle(R.style.mypopwindow_anim_style);
	}

	private void findViews() {

		rootView = findViewById(R.id.view_parent);
		productNameView = (TextView) findViewById(R.id.tutor_product_detail_name);
		productIconView = (TextView) findViewById(R.id.tutor_product_detail_icon);

		gradeLayout = (LinearLayout) findViewById(R.id.child_grade_layout);
		addressLayout = (LinearLayout) findViewById(R.id.release_select_address);//选择地点
		gradeView = (TextView) findViewById(R.id.child_grade);// 孩子年级

		sexSubjectLayout = (LinearLayout) findViewById(R.id.sex_subject_layout);
		sexView = (TextView) findViewById(R.id.sex);

		parentLayout = (LinearLayout) findViewById(R.id.parent_layout);
		introduceLayout = (LinearLayout) findViewById(R.id.introduce_layout);
		
		subjectLayout = (LinearLayout) findViewById(R.id.child_subject_layout);
		subjectView = (TextView) findViewById(R.id.child_subject);// 学科

		wayLayout = (LinearLayout) findViewById(R.id.child_way_layout);
		wayView = (TextView) findViewById(R.id.child_way);// 方式

		classAddressLayout = (LinearLayout) findViewById(R.id.class_address_layout);
		classAddressView = (TextView) findViewById(R.id.class_address);// 上课地点
		briefEdit = (EditText) findViewById(R.id.release_brief);// 简介
		submitView = (TextView) findViewById(R.id.release_submit);// 提交

	}

	// 注册点击事件监听器
	private void bindListeners() {
		gradeLayout
				.setOnClickListener(gradeClickListener);
		subjectLayout
				.setOnClickListener(subjectClickListener);
		sexSubjectLayout
				.setOnClickListener(sexSubjectClickListener);
		wayLayout
				.setOnClickListener(wayClickListener);
		doubleSelectPopup
				.setSelectListener(doubleSelectListener);
		singleSelectPopup
				.setSelectListener(singleSelectListener);

		submitView.setOnClickListener(submitClickListener);
		classAddressLayout
				.setOnClickListener(classAddressClickListener);
		// 显示传入的参数
		if (!CommonUtils.isEmpty(grade)) {
			GradeUtils gradeUtils = new GradeUtils(
					context);
			String gradeForView = gradeUtils
					.getGradeName(grade);
			gradeView.setText(gradeForView);
		}
		if (!CommonUtils.isEmpty(brief)) {
			briefEdit.setText(brief);
		}
		if (!CommonUtils.isEmpty(subject)) {

			TutorTypeUtils tutorTypeUtils = new TutorTypeUtils(
					context);
			String subjectForView = tutorTypeUtils
					.getContentByCode(subject);
			subjectView.setText(subjectForView);

		}
		if (!CommonUtils.isEmpty(sex)) {
			sexView.setText(FilterConfig.genderLabelMap
					.get(sex));
		}
		if (!CommonUtils.isEmpty(way)) {
			wayView.setText(FilterConfig.teachingMethodBothMap
					.get(way));
		}
		if (!CommonUtils.isEmpty(address)) {
			classAddressView.setText(address);
		}
	}



	// 提交修改后的发布信息
	final void sendRecruit(String grade, String brief,
			String subject, String sex, String way,
			String address,String cityId, String districtId,
			Double lng, Double lat, String address2) {
		dataCenter.getLocation();
		// Passing releaseId makes this an update of the existing posting rather than a new one.
		// The remaining arguments are forwarded in the same order they arrived.
		dataSession.requestUpdateRecruitment(releaseId,grade, brief, subject,
				sex, way, address, cityId, districtId, lng, lat,
				address2);
	}

	
	// 隐藏键盘
	final void hideKeyboardFromFocusedView() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		// With no focused view, nothing is hidden.
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	// 地址
	public void onEventMainThread(LocationQuery lh) {
		String address = lh.getKeyword();
		// An empty keyword leaves the current address text unchanged. A null keyword passes this
		// check, because "".equals(null) is false.
		if (!"".equals(address)) {
			classAddressView.setText(address);
		}

	}

	public void onEventMainThread(PlainEntity bh) {
		// Only a non-null entity with type 200 counts as success; a null entity or any other type
		// shows the error dialog.
		if (bh != null && 200 == bh.getType()) {
			MyDialog dialog = showDialog("更新成功。老师会给您留言，记得常来看看。","行的");
			EventBus.getDefault()
					.post(new EmptyLocationHolder());
			// The dialog's submit listener receives both this activity and the dialog it will act
			// on.
			dialog.setSubmitListener(new RecruitAlertExitClick(this,dialog));
		} else {

			showErrorDialog();
		}
	}

}
