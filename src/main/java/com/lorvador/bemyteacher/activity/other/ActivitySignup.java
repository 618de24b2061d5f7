/*
 * Runs a sign-up form for either an activity or an agency course, passed in as the "activity" or
 * "agency" intent extra. The screen keeps a participant count, a unit price and a per-person
 * limit, and shows count times price as the total. For agency courses it also keeps one
 * SignupInfoView student form per participant. paying checks the contact fields and any student
 * forms, sends a purchase request through dataCenter's comet manager and shows the loading dialog.
 * The result comes back through the EventBus onEventMainThread handlers, which close that dialog
 * and show a message or open the order detail. Views must be bound before refreshPriceInfo and add
 * run, because both write into them.
 */
package com.lorvador.bemyteacher.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.orders.ActivityOrdersDetail;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.SemicolonPairBackupHolder;
import com.lorvador.bemyteacher.event.SemicolonPairHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;
import com.lorvador.bemyteacher.view.usesimplify.SignupInfoView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitySignup extends BaseActivity {
	View parentView = null;
	// 课程价格
	private long price = 0;
	// 课程人数
	private long count = 1;
	// 活动单人限购
	private long limit = 0;
	/**
	 * nameInput holds the contact name and telInput the phone number; paying checks both.
	 */
	EditText nameInput, telInput;
	private TextView num, hint;
	ImageView deleteButton, deleteButtonBottom;
	private TextView onePrice, price1, prices, number, submit, bottom;
	private Dialog loadingDialog = null;
	private PAgencyCourseDetailInfoBean agency;
	private PActivityListDetailInfoBean activity;
	/**
	 * One student form per participant, used only for agency courses; the list order matches the
	 * order in infoLayout, so index i is student i+1.
	 */
	List<SignupInfoView> signupViews = new ArrayList<SignupInfoView>();
	private LinearLayout priceLayout, infoLayout, bottomLayout;
	SingleSelectPopupWindow gradePopup;
	// 年级列表及选择到的年级索引，选择到的课程适用范围的索引
	String[] grades;
	int gradeIndex = 0, courseIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_festival_book_pay);
		activity = (PActivityListDetailInfoBean) getIntent()
				.getSerializableExtra("activity");
		agency = (PAgencyCourseDetailInfoBean) getIntent()
				.getSerializableExtra("agency");
		// Either extra is enough to continue; when both are present, refreshPriceInfo and paying
		// use the activity.
		if (activity != null || agency != null) {
			initViews();
			refreshPriceInfo();
			// refreshPriceInfo has already shown count 1; resetting to 0 lets add(null) raise it
			// back to 1, which for agency courses also creates the first student form.
			count = 0;
			add(null);
			// 初始化大转盘控件
			loadingDialog = dataCenter.createLoadingDialog(ActivitySignup.this);
		} else {
			finish();
		}
	}

	/**
	 * 人数加
	 * 
	 * @param v
	 */
	public void add(View v) {
		// Increments first and then clamps. For example, with limit 3 and count 3, count becomes
		// 4, is reset to 3, and no new form is added.
		count++;
		if (agency != null) {

			if (limit != 0 && count > limit) {
				count = limit;
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				// Totals are count times price, for example 2 × 50 shows ￥100.
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			} else {
				// Keeps signupViews.size() equal to count. Each new form gets its own list index as its
				// grade-click key.
				while (signupViews.size() < count) {
					signupViews.add(new SignupInfoView(this));
					signupViews.get(signupViews.size() - 1)
							.setGradeClickListener(signupViews.size() - 1,
									itemClickListener);
					infoLayout.addView(signupViews.get(signupViews.size() - 1));
				}
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			}
		} else {
			if (limit != 0 && count > limit) {
				count = limit;
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			} else {
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			}
		}

	}

	/**
	 * 人数减
	 * 
	 * @param v
	 */
	public void jian(View v) {
		// Decrements first and then floors at 1, so the last remaining student form is never
		// removed.
		count--;
		if (agency != null) {
			if (count < 1) {
				count = 1;
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			} else {
				// After the decrement, count equals the index of the last form. For example, with
				// 3 forms count goes from 3 to 2 and the form at index 2 is removed, so the list
				// size again equals count.
				this.infoLayout.removeView(signupViews.get((int) count));
				signupViews.remove((int) count);
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			}
		} else {
			if (count < 1) {
				count = 1;
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			} else {
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
			}
		}
	}

	/**
	 * 交钱
	 * 
	 * @param v
	 */
	public void paying(View v) {
		// Checks run in order: empty name, then empty phone, then phone format through
		// CommonUtils.isPhoneNumber; only the first failure is shown.
		String nickname = nameInput.getText().toString();
		String phones = telInput.getText().toString();
		if (nickname == null || "".equals(nickname)) {
			Toast.makeText(ActivitySignup.this,
					"请填写联系人姓名，以便我们能够联系到您。", 500).show();
		} else if (phones == null || "".equals(phones)) {
			Toast.makeText(ActivitySignup.this,
					"请填写手机号码，以便我们能够联系到您。", 500).show();
		} else if (!CommonUtils.isPhoneNumber(phones)) {
			Toast.makeText(ActivitySignup.this,
					"请输入正确的手机号码，以便我们能够联系到您。", 500).show();
		} else {
			// The activity request needs no student forms, and the return keeps the agency path
			// from also running.
			if (activity != null) {
				dataCenter.getCometManager().requestBuyActivity(
						activity.getActivity_id(), count, nickname, phones);
				loadingDialog.show();
				return;
			}
			if (agency != null) {
				List<PBuyAgencyCourseInfoBean> beans = new ArrayList<PBuyAgencyCourseInfoBean>();
				// Relies on signupViews holding at least count forms. Stops at the first student missing
				// a name or grade, numbering students from 1 in the message.
				for (int i = 0; i < count; i++) {
					PBuyAgencyCourseInfoBean info = signupViews.get(i)
							.getCourseInfo();
					if (info.getName() == null || "".equals(info.getName())) {
						Toast.makeText(ActivitySignup.this,
								"请填写学员" + (i + 1) + "的姓名",
								500).show();
						return;
					}
					if (info.getGrade() == null || "".equals(info.getGrade())) {
						Toast.makeText(ActivitySignup.this,
								"请填写学员" + (i + 1) + "的年级",
								500).show();
						return;
					}

					beans.add(info);
				}

				// Sends the course id, the count, the contact name and phone, and one bean per
				// student, in form order.
				dataCenter.getCometManager().requestBuyAgencyCourse(
						agency.getCourse_id(), count, nickname, phones, beans);
				loadingDialog.show();
			}
		}

	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		bindViews();
	}

	/**
	 * 初始化价格信息
	 */
	private void refreshPriceInfo() {
		// Runs only when the bean has a price; otherwise price and limit stay 0 and the labels
		// keep their layout defaults.
		if (activity != null) {
			if (activity.getBymyteacher_course_price() != null) {
				price = activity.getBymyteacher_course_price();
				onePrice.setText("￥" + price);
				num.setText(String.valueOf(count));
				number.setText("参加人数:" + count);
				price1.setText("￥" + count * price);
				prices.setText("￥" + count * price);
				// A zero or negative price hides the price block and both bottom total views,
				// leaving only the contact and student fields visible.
				if (price <= 0) {// 价格为0
					priceLayout.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.GONE);
				} else {
					priceLayout.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
				}

				// A null or non-positive limit leaves purchases uncapped: limit is reset to 0 and
				// the hint is hidden.
				Long ll = activity.getSingle_people_limit();
				if (ll != null && ll > 0) {
					limit = ll;
					hint.setText("(每人限购" + limit + "份)");
					hint.setVisibility(View.VISIBLE);
				} else {
					limit = 0;
					hint.setVisibility(View.GONE);
				}

				// 需初始化填写内容
				ParentBasicInfoBean info = dataCenter.getParentInfo();
				this.nameInput.setText(emptyIfNull(info.getNickname()));

			}
		} else {
			if (agency != null) {

				if (agency.getBymyteacher_course_price() != null) {
					price = agency.getBymyteacher_course_price();
					onePrice.setText("￥" + price);
					num.setText(String.valueOf(count));
					number.setText("参加人数:" + count);
					price1.setText("￥" + count * price);
					prices.setText("￥" + count * price);

					if (price <= 0) {// 价格为0
						priceLayout.setVisibility(View.GONE);
						bottom.setVisibility(View.GONE);
						bottomLayout.setVisibility(View.GONE);
					} else {
						priceLayout.setVisibility(View.VISIBLE);
						bottom.setVisibility(View.VISIBLE);
						bottomLayout.setVisibility(View.VISIBLE);
					}

					Long ll = agency.getSingle_people_limit();
					if (ll != null && ll > 0) {
						limit = ll;
						hint.setText("(每人限购" + limit + "份)");
						hint.setVisibility(View.VISIBLE);
					} else {
						limit = 0;
						hint.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * 绑定view
	 */
	private void bindViews() {

		// Every view used by refreshPriceInfo, add, jian and paying is looked up here, so this
		// must run before any of them.
		parentView = findViewById(R.id.view_parent);

		num = (TextView) findViewById(R.id.detail_num);
		hint = (TextView) findViewById(R.id.detail_limit);
		onePrice = (TextView) findViewById(R.id.detail_oneprice);
		price1 = (TextView) findViewById(R.id.detail_price);
		nameInput = (EditText) findViewById(R.id.detail_name);
		telInput = (EditText) findViewById(R.id.detail_tel);
		deleteButton = (ImageView) findViewById(R.id.detail_delete);
		deleteButtonBottom = (ImageView) findViewById(R.id.detail_delete2);
		prices = (TextView) findViewById(R.id.detail_prices);
		number = (TextView) findViewById(R.id.detail_number);
		submit = (TextView) findViewById(R.id.detail_submit);
		priceLayout = (LinearLayout) findViewById(R.id.detail_pricelayout);
		infoLayout = (LinearLayout) findViewById(R.id.detail_info);
		bottom = (TextView) findViewById(R.id.detail_bottom);
		bottomLayout = (LinearLayout) findViewById(R.id.detail_bottomprice);

		deleteButton.setOnClickListener(deleteClickListener);
		deleteButtonBottom.setOnClickListener(deleteClickListener);
		// The two watchers show or hide the matching clear button as the text changes.
		telInput.addTextChangedListener(telWatcher);
		nameInput.addTextChangedListener(nameWatcher);

		// 初始化年级类别弹出菜单
		gradePopup = new SingleSelectPopupWindow(context);
		gradePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
		gradePopup.setSelectListener(gradeSelectListener);
		grades = new GradeUtils(context).getGradeNames();

	}

	/**
	 * 手机text框监听事件
	 */
	private TextWatcher telWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
			// deleteButton clears the phone field and is shown only while that field has text.
			if (s.toString() == null || "".equals(s.toString())) {
				deleteButton.setVisibility(View.GONE);
			} else {
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * 联系人text框的监听事件
	 */
	private TextWatcher nameWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
			// deleteButtonBottom clears the contact name field and is shown only while it has text.
			if (s.toString() == null || "".equals(s.toString())) {
				deleteButtonBottom.setVisibility(View.GONE);
			} else {
				deleteButtonBottom.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * 删除text监听事件
	 */
	private OnClickListener deleteClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// A single listener serves both clear buttons and picks the field to empty by the
			// clicked view's id.
			if (v.getId() == R.id.detail_delete) {
				telInput.setText("");
			} else if (v.getId() == R.id.detail_delete2) {
				nameInput.setText("");
			}
		}
	};
	/**
	 * 点击年级弹出年级选择框监听器
	 */
	private OnClickListener itemClickListener = new SignupPopupOpenListener(this);
	/**
	 * 选择年级弹出菜单项监听器
	 */
	private SingleSelectPopupWindow.OnSingleSelectListener gradeSelectListener = new SignupOptionSelectListener(this);

	/**
	 * 空值转为空字符串
	 * 
	 * @param value
	 * @return
	 */
	private String emptyIfNull(String value) {
		// Turns null into ""; any other value, including "", comes back unchanged.
		if (value == null || "".equals(value)) {
			return "";
		}
		return value;
	}

	/**
	 * 活动报名结果处理
	 * 
	 * @param holder
	 */
	@SuppressWarnings("unused")
	public void onEventMainThread(SemicolonPairHolder holder) {
		// Dismissed first so the dialog closes on every outcome, including a null holder.
		loadingDialog.dismiss();
		if (holder == null) {
			showErrorDialog();
			return;
		}
		if (40001 == holder.getType()) {
			showMessageDialog("该活动报名未到开始时间");
			return;
		}

		if (40002 == holder.getType()) {
			showMessageDialog("该活动报名已结束");
			return;
		}
		if (40003 == holder.getType()) {
			showMessageDialog("该活动报名超过单人上限");
			return;
		}
		if (40004 == holder.getType()) {
			showMessageDialog("该活动报名人数已满");
			return;
		}
		if (40007 == holder.getType()) {
			showMessageDialog("您有未付款的该活动订单");
			return;
		}
		// Any type other than 200 that has no specific message above falls through to the generic
		// error dialog.
		if (200 != holder.getType()) {
			showErrorDialog();
			return;
		}
		// Posted only on success, before deciding whether an order detail can be opened.
		EventBus.getDefault().post(
				new EmptyLocationHolder());
		String tradeNo = holder.getKey();
		// Without a trade number there is no order to open, so the message is picked by price: an
		// unpriced or free activity says to view the order, otherwise it says to pay. Confirming
		// the dialog closes the screen.
		if (tradeNo == null || "".equals(tradeNo)) {
			MyDialog dialog = showMessageDialog(activity.getBymyteacher_course_price() == null
					|| activity.getBymyteacher_course_price() <= 0 ? "预订成功后，请去我的活动订单详情中查看哦。"
					: "预订成功后，请去我的活动订单详情中完成付款哦。");
			dialog.setSubmitListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			return;
		}
		Toast.makeText(this, "恭喜报名成功", 300)
				.show();
		// Opens the order detail with type 3 and the returned trade number, then closes this
		// screen.
		Intent intent = new Intent(this, ActivityOrdersDetail.class);
		intent.putExtra("type", 3);
		intent.putExtra("trade_no", tradeNo);
		startActivity(intent);
		finish();

	}

	/**
	 * 机构课程报名结果处理
	 * 
	 * @param holder
	 */
	@SuppressWarnings("unused")
	public void onEventMainThread(SemicolonPairBackupHolder holder) {
		// Same flow as the activity handler, but for agency course results and with course wording
		// in its messages.
		loadingDialog.dismiss();
		if (holder == null) {
			showErrorDialog();
			return;
		}
		if (40001 == holder.getType()) {
			showMessageDialog("该机构课程报名未到开始时间");
			return;
		}

		if (40002 == holder.getType()) {
			showMessageDialog("该机构课程报名已结束");
			return;
		}
		if (40003 == holder.getType()) {
			showMessageDialog("该机构课程报名超过单人上限");
			return;
		}
		if (40004 == holder.getType()) {
			showMessageDialog("该机构课程报名人数已满");
			return;
		}

		if (40007 == holder.getType()) {
			showMessageDialog("您有未付款的该课程订单");
			return;
		}
		if (200 != holder.getType()) {
			showErrorDialog();
			return;
		}
		EventBus.getDefault().post(
				new EmptyLocationHolder());
		String tradeNo = holder.getKey();
		if (tradeNo == null || "".equals(tradeNo)) {
			// The message text is chosen from the agency course price: unpriced or free says view,
			// otherwise it says pay.
			MyDialog dialog = showMessageDialog(agency.getBymyteacher_course_price() == null
					|| agency.getBymyteacher_course_price() <= 0 ? "预订成功后，请去我的机构课程订单详情中查看哦。"
					: "预订成功后，请去我的机构课程订单详情中完成付款哦。");
			dialog.setSubmitListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			return;
		}
		Toast.makeText(this, "恭喜报名成功", 300)
				.show();
		// The agency order detail gets type 2 and the course id as well as the trade number.
		Intent intent = new Intent(this, ActivityOrdersDetail.class);
		intent.putExtra("type", 2);
		intent.putExtra("course_id", agency.getCourse_id());
		intent.putExtra("trade_no", tradeNo);
		startActivity(intent);
		finish();
	}
}
