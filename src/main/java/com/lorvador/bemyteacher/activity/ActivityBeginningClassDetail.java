/*
 * Shows a class detail screen: onCreate inflates the layout, then initData reads the "student"
 * intent extra and pulls the shared data center, its comet session, the parent profile and the
 * image cache, and initViews binds the layout's widgets into fields. The two init steps share no
 * state, but initViews must run after setContentView because every lookup searches the inflated
 * layout.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class ActivityBeginningClassDetail extends BaseActivity {

	private String TAG = ActivityBeginningClassDetail.class.getSimpleName();
	/**
	 * Holds the "student" extra from the launching intent; stays null when the intent has no such
	 * extra.
	 */
	private String studentId = null;
	private Button rebackBtn = null;
	/**
	 * Set only when the data center and its parent info are both non-empty; otherwise left null,
	 * so any reader must handle null.
	 */
	private ParentBasicInfoBean parentInfo;
	private TextView productNameText = null;
	private TextView productIconText = null;
	private TextView coursePriceText = null;
	private TextView paymentSubmitBtn = null;
	//家庭教师
	private LinearLayout tutorLayout = null;
	private TextView tutorNameText = null;
	private TextView tutorTypeText = null;
	private TextView tutorPricePerText = null;
	private TextView tutorTotalHoursText = null;
	private TextView tutorTotalPriceText = null;
	//补习班
	private TextView classAddressText = null;
	private TextView classTimeText = null;
	//补习班老师
	private LinearLayout teacherCommentLayout = null;
	private LinearLayout bookHelpLayout = null;
	private LinearLayout toRemarkLayout = null;
	private LinearLayout toPhoneLayout = null;
	private LinearLayout toChatLayout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating the layout first is required: findViewById in initViews returns null for any
		// id not in the current layout, and casting null passes silently.
		setContentView(R.layout.activity_beginning_class_detail);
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
		this.studentId = this.getIntent().getStringExtra("student");
		// DataCener.getInstance supplies the shared data center; dataCenter, dataSession,
		// imageCacheManager and context are fields inherited from BaseActivity, not declared here.
		this.dataCenter = DataCener.getInstance();
		// The session is fetched only when the data center is non-empty, so otherwise dataSession
		// keeps whatever value it already had.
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
		// Each lookup is cast to the widget type the layout is expected to hold; a mismatch throws
		// ClassCastException during onCreate.
		this.rebackBtn = (Button)this.findViewById(R.id.login_reback_btn);
		this.productNameText = (TextView)this.findViewById(R.id.tutor_product_detail_name);
		this.productIconText = (TextView)this.findViewById(R.id.tutor_product_detail_icon);
		this.coursePriceText = (TextView)this.findViewById(R.id.course_price);
		this.paymentSubmitBtn = (TextView)this.findViewById(R.id.payment_submit);
		//家庭教师
		this.tutorLayout = (LinearLayout)this.findViewById(R.id.tutor_layout);
		this.tutorNameText = (TextView)this.findViewById(R.id.tutor_name);
		this.tutorTypeText = (TextView)this.findViewById(R.id.tutor_type);
		this.tutorPricePerText = (TextView)this.findViewById(R.id.tutor_price_per);
		this.tutorTotalHoursText = (TextView)this.findViewById(R.id.tutor_total_hours);
		this.tutorTotalPriceText = (TextView)this.findViewById(R.id.tutor_total_price);
		//补习班
		this.classAddressText = (TextView)this.findViewById(R.id.class_address);
		this.classTimeText = (TextView)this.findViewById(R.id.class_time);
		//补习班老师
		this.teacherCommentLayout = (LinearLayout)this.findViewById(R.id.teacher_comment);
		this.bookHelpLayout = (LinearLayout)this.findViewById(R.id.book_help_layout);
		this.toRemarkLayout = (LinearLayout)this.findViewById(R.id.to_remark_layout);
		this.toPhoneLayout = (LinearLayout)this.findViewById(R.id.to_phone_layout);
		this.toChatLayout = (LinearLayout)this.findViewById(R.id.to_chat_layout);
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
