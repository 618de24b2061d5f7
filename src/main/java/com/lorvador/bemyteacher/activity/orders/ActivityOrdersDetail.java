/*
 * Shows the details of one order, either a course order (type 2) or an activity order (type 3),
 * identified by the trade number in the launching Intent. onCreate binds the views, and
 * loadOrderDetail then asks dataSession for the detail under this screen's tag. The reply arrives
 * as an EventBus event: its handler stores the bean and its evaluations, then calls
 * showCourseOrder or showActivityOrder. Those methods fill the fields, the pay row and the popup
 * menu, and call showEvaluations for reviews and vouchers. Payment, appraisal and cancel events
 * trigger a fresh load; a delete event only opens a dialog.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.activity.other.ActivityPayMethod;
import com.lorvador.bemyteacher.adapter.VoucherListAdapter;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderDetailInfoBean;
import com.lorvador.bemyteacher.common.util.ListViewUtils;
import com.lorvador.bemyteacher.event.AppraisalActivitysHolder;
import com.lorvador.bemyteacher.event.DeleteTradeOrderHolder;
import com.lorvador.bemyteacher.event.DeleteOrderHolder;
import com.lorvador.bemyteacher.event.EvaluateCourseHolder;
import com.lorvador.bemyteacher.event.ActivityOrderDetailData;
import com.lorvador.bemyteacher.event.AgencyCourseOrderDetailData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.StringHolder;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.util.ChineseNumberFormat;
import com.lorvador.bemyteacher.view.ProductRemarkView2;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityOrdersDetail extends BaseActivity {
	private LinearLayout popupView = null;
	private LinearLayout goneLayout = null;
	private LinearLayout payLayout = null;
	private LinearLayout discussLayout;
	private LinearLayout consumptionLayout;
	private TextView discussText;
	private ListView consumptionList;

	private LinearLayout phoneLayout;
	private View phoneView;
	private Dialog loadingDialog = null;

	/**
	 * Backing list for the voucher adapter, which receives this same list instance.
	 * showEvaluations clears and refills it in place, so notifyDataSetChanged is enough for the
	 * list to show the new rows.
	 */
	private List<PBuyAgencyCourseInfoBean> students = new ArrayList<>();
	// adapter
	private VoucherListAdapter adapter;

	/**
	 * Read from the "course_id" extra, with -1 when the extra is absent; it is only handed to the
	 * VoucherListAdapter constructor.
	 */
	private Long courseId;
	// tag
	private String tag = "ActivityAgencyOrdersDetail";

	/**
	 * Taken from whichever order bean arrived last; when it is null or empty, showEvaluations
	 * leaves the review section untouched.
	 */
	private List<PAgencyEvaluateListBean> evaluations;
	/**
	 * Only the bean that matches type is ever filled, and the other stays null; the click handlers
	 * test the matching one before using it.
	 */
	private PViewAgencyCourseOrderDetailInfoBean courseOrder = null;
	private PViewActivityOrederDetailInfoBean activityOrder = null;

	// order num
	String tradeNo;

	private TextView nameText;
	private TextView sponsorText;
	private TextView unitPriceText;
	private TextView countText;
	private TextView totalPriceText;
	private TextView timeText;
	private TextView addressText;
	private TextView methodText;
	private TextView studentsText;
	private TextView phoneText;
	private TextView serialText;
	private TextView createTimeText;
	private TextView createNoteText;

	private TextView labelUnitPrice;
	private TextView labelCount;
	private TextView labelTotal;
	private TextView labelTime;
	private TextView labelAddress;
	private TextView arrowView;

	// 2-course order; 3-activity order
	private Integer type;

	private TextView popLine;
	ImageView rightButton;

	private TextView actionButton;

	private TextView contactServiceButton;

	/**
	 * Set by the show methods through emptyIfNull, so after a load it is never null;
	 * showEvaluations reads it to decide whether vouchers appear.
	 */
	private String tradeStatus;

	// 设置日期格式
	private SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// 根据年级的ID获得年级的名字
	private GradeUtils gradeUtils;

	PopupWindow popupWindow;

	/**
	 * Attached to the more button in bindViews.
	 */
	private View.OnClickListener moreClickListener = new DropDownMenuListener(this);

	/**
	 * The cancel and delete listeners are swapped onto the single action button by
	 * updateActionButtons, according to the order status.
	 */
	private View.OnClickListener cancelClickListener = new CancelOrderListener(this);

	private View.OnClickListener deleteClickListener = new DeleteOrderListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agency_orders_detail);

		// 从前一页取得订单的类型和ID
		type = this.getIntent().getIntExtra("type", -1);
		// An order without a trade number cannot be requested, so the check below closes the
		// screen when this extra is missing or empty.
		tradeNo = this.getIntent().getStringExtra("trade_no");
		courseId = this.getIntent().getLongExtra("course_id", -1);

		// 校验tradeNo
		if (tradeNo == null || "".equals(tradeNo)) {
			// On this path no views are bound and no request is sent.
			finish();
		} else {
			gradeUtils = new GradeUtils(context);

			// Must run before loadOrderDetail, because that method shows loadingDialog and the
			// dialog is created here.
			bindViews();

			loadOrderDetail();
		}
	}

	/**
	 * Picks the request by type: 3 asks for an activity order, and any other value, including -1
	 * when the extra was missing, asks for a course order. Each reply handler accepts only replies
	 * carrying this tag.
	 */
	private void loadOrderDetail() {
		loadingDialog.show();
		if (type == 3) {
			dataSession.requestActivityOrderDetail(tradeNo, tag);
		} else {
			dataSession.requestAgencyCourseOrderDetail(tradeNo, tag);
		}
	}

	/**
	 * Looks up every view once and builds the voucher adapter with the type and courseId read in
	 * onCreate. It also inflates the popup menu separately, so its buttons are found inside
	 * popupView rather than in the activity layout.
	 */
	private void bindViews() {
		// 电话布局
		phoneView = findViewById(R.id.order_agency_phone_view);
		phoneLayout = (LinearLayout) findViewById(R.id.order_agency_phone);

		// 点评
		discussText = (TextView) findViewById(R.id.order_discuss_text);
		discussLayout = (LinearLayout) findViewById(R.id.order_discuss_layout);
		// 消费券
		consumptionLayout = (LinearLayout) findViewById(R.id.order_consumption_volume_layout);
		consumptionList = (ListView) findViewById(R.id.order_consumption_volume_list);
		// 消费列表初始化
		adapter = new VoucherListAdapter(context, students,type, courseId);
		consumptionList.setAdapter(adapter);
		// 支付按钮布局
		payLayout = (LinearLayout) findViewById(R.id.order_activity_state_gonepay);

		// 加载提示框
		loadingDialog = dataCenter.createLoadingDialog(context);

		// labels
		labelUnitPrice = (TextView) findViewById(R.id.order_tip1);
		labelCount = (TextView) findViewById(R.id.order_tip2);
		labelTotal = (TextView) findViewById(R.id.order_tip3);
		labelTime = (TextView) findViewById(R.id.order_tip4);
		labelAddress = (TextView) findViewById(R.id.order_tip5);
		arrowView = (TextView) findViewById(R.id.order_rightarrow);

		// 视图切换布局
		goneLayout = (LinearLayout) findViewById(R.id.order_activity_state_gone);
		// 课程名称
		nameText = (TextView) findViewById(R.id.order_name);
		// 机构名称
		sponsorText = (TextView) findViewById(R.id.order_partname);
		// 课程单价
		unitPriceText = (TextView) findViewById(R.id.order_one_prises);
		// 购买数量
		countText = (TextView) findViewById(R.id.order_number);
		// 总价
		totalPriceText = (TextView) findViewById(R.id.order_prises);
		// 开课时间
		timeText = (TextView) findViewById(R.id.order_run_time);
		// 开课地点
		addressText = (TextView) findViewById(R.id.order_address);
		// 教学方式
		methodText = (TextView) findViewById(R.id.order_classway);
		// 学生姓名
		studentsText = (TextView) findViewById(R.id.order_people);
		// 机构电话/活动联系人电话
		phoneText = (TextView) findViewById(R.id.order_phone_number);
		// 订单号
		serialText = (TextView) findViewById(R.id.order_serial_number);
		// 下单时间/结束时间
		createNoteText = (TextView) findViewById(R.id.order_creat_notetext);
		createTimeText = (TextView) findViewById(R.id.order_creat_time);
		// 更多按钮
		rightButton = (ImageView) findViewById(R.id.right_btn);

		// 弹出菜单
		popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mypinner_dropdown3, null);

		// 取消/删除订单
		actionButton = (TextView) popupView.findViewById(R.id.alert_release);

		// 分隔线
		popLine = (TextView) popupView.findViewById(R.id.pop_line);
		// 联系客服
		contactServiceButton = (TextView) popupView.findViewById(R.id.stop_release);
		// The contact button is labelled and wired once here; the action button waits for
		// updateActionButtons, because its role depends on the status.
		contactServiceButton.setText("联系客服");
		DialPhoneListener kefuListener = new DialPhoneListener(this);
		contactServiceButton.setOnClickListener(kefuListener);

		popupWindow = new PopupWindow(context);

		popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

		// 设置背景透明
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 可以点击外部关闭
		popupWindow.setOutsideTouchable(true);
		// 设置为可以获得焦点
		popupWindow.setFocusable(true);

		// The popup holds the inflated menu; the more button's listener is what displays it.
		popupWindow.setContentView(popupView);
		// 更多按钮事件
		rightButton.setOnClickListener(moreClickListener);
	}

	/**
	 * Maps the status to the action button. "0" gets the cancel text and listener. "1" hides both
	 * the button and its separator. Any other value, including "" from emptyIfNull, shows both
	 * with the delete text and listener. The "0" branch changes only text and listener, not
	 * visibility.
	 */
	private void updateActionButtons(String tradeStatus) {
		if ("0".equals(tradeStatus)) {
			actionButton.setText("取消订单");
			actionButton.setOnClickListener(cancelClickListener);
		} else if ("1".equals(tradeStatus)) {
			popLine.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		} else {
			popLine.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText("删除订单");
			actionButton.setOnClickListener(deleteClickListener);
		}
	}

	/**
	 * Rebuilds the review rows, then fills the voucher list from the bean that matches type.
	 */
	private void showEvaluations() {
		// 设置评价
		if (evaluations != null && evaluations.size() > 0) {
			discussText.setVisibility(View.VISIBLE);
			discussLayout.setVisibility(View.VISIBLE);
			// Clears old rows first, so a reload after payment or appraisal does not duplicate
			// reviews.
			discussLayout.removeAllViews();
			for (int i = 0; i < evaluations.size(); i++) {
				ProductRemarkView2 productRemarkView2 = new ProductRemarkView2(context);
				productRemarkView2.bindData(evaluations.get(i));
				// Only the final row gets its line; with three reviews that is index 2.
				if (i == evaluations.size() - 1) {
					productRemarkView2.setLineVisible(true);
				}
				discussLayout.addView(productRemarkView2);
			}
		}

		// 设置消费券
		if (!"0".equals(tradeStatus) && !"4".equals(tradeStatus)) {
			adapter.setStatus(tradeStatus);
			// A type other than 2 or 3 matches no case, so the list keeps its previous contents.
			switch (type) {
			case 2:
				students.clear();
				if (courseOrder.getStudents() != null) {
					students.addAll(courseOrder.getStudents());
				}
				// 按内容调整列表尺寸
				ListViewUtils.resizeListView(context, consumptionList);
				adapter.notifyDataSetChanged();
				break;
			case 3:
				students.clear();
				if (activityOrder.getStudents() != null) {
					students.addAll(activityOrder.getStudents());
				}
				ListViewUtils.resizeListView(context, consumptionList);
				adapter.notifyDataSetChanged();
				break;
			}
			// 设置消费券是否显示
			if (students != null && students.size() != 0) {
				consumptionLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Switches the shared layout to activity wording: it hides the arrow and the gone layout, and
	 * relabels the price, count, time and address rows.
	 */
	private void showActivityOrder() {
		arrowView.setVisibility(View.GONE);

		labelUnitPrice.setText("活动单价");
		labelCount.setText("购买数量");
		labelTotal.setText("活动总价");
		labelTime.setText("活动时间");
		labelAddress.setText("活动地点");

		nameText.setText(activityOrder.getActivity_name() + "");
		sponsorText.setText(activityOrder.getSponsor_name() + "");

		// Unit price mapping: null gives an empty field, 0 gives "￥0", -1 gives "面议", and any
		// other value is printed as is, e.g. 150 gives "￥150".
		Long courseOrderUnitPrice = activityOrder.getPurchase_unit_price();
		if (courseOrderUnitPrice != null) {
			if (courseOrderUnitPrice.longValue() == 0L) {
				unitPriceText.setText("￥0");
			} else if (courseOrderUnitPrice.longValue() == -1L) {
				unitPriceText.setText("面议");
			} else {
				unitPriceText.setText("￥" + courseOrderUnitPrice);
			}
		} else {
			unitPriceText.setText("");
		}
		// A null count shows "0" with no unit suffix; otherwise the unit is appended, e.g. 2 gives
		// "2份".
		countText.setText("" + (activityOrder.getPurchase_nb() == null ? "0" : activityOrder.getPurchase_nb() + "份"));

		Double totalPrice = activityOrder.getTotal_price();
		// A null total shows an empty field here, while the course version shows "￥0.00". -1 gives
		// "面议"; any other value goes through Double.toString, e.g. 99.5 becomes "99.5", before
		// ChineseNumberFormat.doubleToChinese.
		String total_price = totalPrice == null ? "" : (totalPrice.doubleValue() == -1 ? "面议" : "￥" + ChineseNumberFormat.doubleToChinese(Double.toString(totalPrice)));
		totalPriceText.setText(total_price);
		timeText.setText(activityOrder.getActivity_time() + "");
		addressText.setText(activityOrder.getActivity_address() + "");
		goneLayout.setVisibility(View.GONE);

		String phoneNum = activityOrder.getActivity_contact_number();
		// The phone row is shown only for a non-empty number and is never hidden here; the dial
		// branch in activityAgencyOrdersClick relies on the row being reachable only when a number
		// exists.
		if (phoneNum != null && !"".equals(phoneNum)) {
			phoneView.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.VISIBLE);
			phoneText.setText(phoneNum);
		}

		serialText.setText(activityOrder.getOut_trade_no() + "");

		// Must be set before updateActionButtons and showEvaluations, which both read the status.
		tradeStatus = emptyIfNull(activityOrder.getTrade_status());

		this.updateActionButtons(tradeStatus);

		// Statuses "0" and "1" keep the default label and show the creation time. Other statuses
		// relabel the row to "结束时间" and prefer order_over_time, falling back to createtime when it
		// is null.
		if ("0".equals(tradeStatus) || "1".equals(tradeStatus)) {
			if (activityOrder.getCreatetime() != null) {
				createTimeText.setText(time.format(activityOrder.getCreatetime()) + "");
			}
		} else {
			createNoteText.setText("结束时间");
			if (activityOrder.getOrder_over_time() != null) {
				createTimeText.setText(time.format(activityOrder.getOrder_over_time()) + "");
			} else if (activityOrder.getCreatetime() != null) {
				createTimeText.setText(time.format(activityOrder.getCreatetime()) + "");
			}
		}

		// The pay row appears only when the total is non-null and non-zero and the status is "0".
		// For example, a total of -1 ("面议") with status "0" still shows it.
		if (totalPrice == null || 0d == totalPrice) {
			payLayout.setVisibility(View.GONE);
		} else {
			if ("0".equals(tradeStatus)) {
				payLayout.setVisibility(View.VISIBLE);
			} else {
				payLayout.setVisibility(View.GONE);
			}
		}

		showEvaluations();

		// Dismissed last, after showEvaluations, so the loading dialog covers the whole fill.
		loadingDialog.dismiss();
	}

	/**
	 * Fills the same fields from the course bean. It keeps the layout's default labels and arrow,
	 * and also shows the teaching method and the student list. A null teaching time shows "机构安排".
	 */
	private void showCourseOrder() {

		nameText.setText(courseOrder.getCourse_name() + "");
		sponsorText.setText(courseOrder.getEduorg_name() + "");

		Long courseOrderUnitPrice = courseOrder.getPurchase_unit_price();
		if (courseOrderUnitPrice != null) {
			if (courseOrderUnitPrice.longValue() == 0L) {
				unitPriceText.setText("￥0");
			} else if (courseOrderUnitPrice.longValue() == -1L) {
				unitPriceText.setText("面议");
			} else {
				unitPriceText.setText("￥" + courseOrderUnitPrice);
			}
		} else {
			unitPriceText.setText("");
		}
		countText.setText(courseOrder.getPurchase_nb() == null ? "0" : (courseOrder.getPurchase_nb() + "份"));

		Double totalPrice = courseOrder.getTotal_price();
		// A null total shows "￥0.00" here, unlike the activity version, which shows an empty
		// field.
		String total_price = totalPrice == null ? "￥0.00" : totalPrice.doubleValue() == -1 ? "面议" : "￥" + ChineseNumberFormat.doubleToChinese(Double.toString(totalPrice));
		totalPriceText.setText(total_price);
		timeText.setText(courseOrder.getTeaching_time() == null ? "机构安排" : courseOrder.getTeaching_time() + "");
		addressText.setText(courseOrder.getTeaching_address() + "");
		methodText.setText(courseOrder.getTeaching_method() + "");

		// 学生名字+年级
		List<PBuyAgencyCourseInfoBean> studentsInfo = courseOrder.getStudents();
		String str = "";
		if (studentsInfo != null && studentsInfo.size() > 0) {
			for (int i = 0; i < studentsInfo.size(); i++) {
				if (i == studentsInfo.size() - 1) {
					str = str + studentsInfo.get(i).getName() + "（" + gradeUtils.getGradeName(studentsInfo.get(i).getGrade()) + "）";
				} else {
					str = str + studentsInfo.get(i).getName() + "（" + gradeUtils.getGradeName(studentsInfo.get(i).getGrade()) + "）\n";
				}
			}
		}

		studentsText.setText(str);

		String phoneNum = courseOrder.getEduorg_contact_number();
		if (phoneNum != null && !"".equals(phoneNum)) {
			phoneView.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.VISIBLE);
			phoneText.setText(phoneNum);
		}

		serialText.setText(courseOrder.getOut_trade_no() + "");

		tradeStatus = emptyIfNull(courseOrder.getTrade_status());

		this.updateActionButtons(tradeStatus);

		if ("0".equals(tradeStatus) || "1".equals(tradeStatus)) {
			if (courseOrder.getCreatetime() != null) {
				createTimeText.setText(time.format(courseOrder.getCreatetime()) + "");
			}
		} else {
			createNoteText.setText("结束时间");
			// Unlike the activity version, there is no fallback to createtime, so the field keeps
			// its previous text when order_over_time is null.
			if (courseOrder.getOrder_over_time() != null) {
				createTimeText.setText(time.format(courseOrder.getOrder_over_time()) + "");
			}
		}

		if (totalPrice == null || 0d == totalPrice) {
			payLayout.setVisibility(View.GONE);
		} else {
			if ("0".equals(tradeStatus)) {
				payLayout.setVisibility(View.VISIBLE);
			} else {
				payLayout.setVisibility(View.GONE);
			}
		}

		showEvaluations();

		loadingDialog.dismiss();
	}

	MyDialog dialog;

	/**
	 * Dispatches by the clicked view's id. Each branch checks type and the matching bean, so
	 * nothing happens before the order has loaded.
	 */
	public void activityAgencyOrdersClick(View v) {
		switch (v.getId()) {
		// 支付
		case R.id.order_agency_pay:
			// The payment screen receives the whole order bean as the "bean" extra, together with
			// the same 2/3 type code.
			if (type == 3) {
				if (activityOrder != null) {
					// 跳转到支付界面
					Intent toCancel = new Intent(ActivityOrdersDetail.this, ActivityPayMethod.class);
					// 2-为课程订单，3-为活动订单
					toCancel.putExtra("type", 3);
					toCancel.putExtra("bean", activityOrder);
					startActivity(toCancel);
				}
			} else if (type == 2) {
				if (courseOrder != null) {
					// 跳转到支付界面
					Intent toCancel = new Intent(ActivityOrdersDetail.this, ActivityPayMethod.class);
					// 2-为课程订单，3-为活动订单
					toCancel.putExtra("type", 2);
					toCancel.putExtra("bean", courseOrder);
					startActivity(toCancel);
				}
			}
			break;
		// 课程详情
		case R.id.order_course_detail:
			// An activity opens its detail page by activity_id. A course opens its introduction
			// only when eduorg_course_id is non-null.
			if (type == 3 && activityOrder != null) {
				// 跳转到活动详情页
				Intent toAgencyDetail = new Intent(context, ActivityActivityDetail3.class);
				toAgencyDetail.putExtra("activity_id", activityOrder.getActivity_id());
				startActivity(toAgencyDetail);
			} else if (type == 2 && courseOrder != null) {
				// 跳转到课程介绍页
				if (courseOrder.getEduorg_course_id() != null) {
					Intent toAgencyDetail = new Intent(context, ActivityCourseIntroduction.class);
					toAgencyDetail.putExtra("courseid", courseOrder.getEduorg_course_id());
					startActivity(toAgencyDetail);
				}
			}
			break;
		// 机构的详情
		case R.id.order_agency_detail:
			// Only course orders have an agency page; for an activity order this branch does
			// nothing.
			if (type == 2 && courseOrder != null) {
				if (courseOrder.getEduorg_id() != null) {
					Intent toAgencyDetail = new Intent(context, ActivityAgencyDetail2.class);
					toAgencyDetail.putExtra("eduorgid", courseOrder.getEduorg_id());
					startActivity(toAgencyDetail);
				}
			}
			break;
		// 打电话
		case R.id.order_agency_phone:
			// ACTION_DIAL opens the dialer with the number filled in without placing the call. The
			// number is read from the bean again at click time.
			if (type == 3) {
				// 得到拨打电话的号码
				String phoneNum = activityOrder.getActivity_contact_number();
				// 跳转到拨号界面
				Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
				startActivity(phone);
			} else if (type == 2) {
				// 得到拨打电话的号码
				String phoneNum = courseOrder.getEduorg_contact_number();
				// 跳转到拨号界面
				Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
				startActivity(phone);
			}
			break;
		}
	}

	/**
	 * 活动订单详细信息
	 * 
	 * @param activityOrderDetailInfoBeanData
	 */
	public void onEventMainThread(ActivityOrderDetailData activityOrderDetailInfoBeanData) {
		// 校验tag
		if (tag.equals(activityOrderDetailInfoBeanData.getTag())) {
			// 校验返回
			if (activityOrderDetailInfoBeanData != null && 200 == activityOrderDetailInfoBeanData.getType()) {
				// Only replies with this tag, type 200 and non-null data are displayed. Any other
				// reply with this tag dismisses the loading dialog and shows a toast; replies with
				// other tags are ignored.
				if (activityOrderDetailInfoBeanData.getData() != null) {
					// Stored in the field before showActivityOrder, because that method and later
					// handlers read the field rather than a parameter.
					activityOrder = activityOrderDetailInfoBeanData.getData();
					evaluations = activityOrder.getEvaluations();
					showActivityOrder();
				} else {
					loadingDialog.dismiss();
					dataCenter.showToast(context, "服务器无返回");
				}
			} else {
				loadingDialog.dismiss();
				dataCenter.showToast(context, "请求失败");
			}
		}
	}

	/**
	 * 课程订单详细信息
	 * 
	 * @param agencyCourseOrderDetailData
	 */
	public void onEventMainThread(AgencyCourseOrderDetailData agencyCourseOrderDetailData) {
		// 校验tag
		if (tag.equals(agencyCourseOrderDetailData.getTag())) {
			// 校验返回
			if (agencyCourseOrderDetailData != null && 200 == agencyCourseOrderDetailData.getType()) {

				// Same checks as the activity handler; a successful reply fills courseOrder and
				// runs showCourseOrder.
				if (agencyCourseOrderDetailData.getData() != null) {
					courseOrder = agencyCourseOrderDetailData.getData();
					evaluations = courseOrder.getEvaluations();

					showCourseOrder();
				} else {
					loadingDialog.dismiss();
					dataCenter.showToast(context, "服务器无返回");
				}
			} else {
				loadingDialog.dismiss();
				dataCenter.showToast(context, "请求失败");
			}
		}
	}

	/**
	 * 付款成功
	 * 
	 * @param stringHolder
	 */
	public void onEventMainThread(StringHolder stringHolder) {
		// Compares the posted string with the current order's out trade number. A match shows the
		// success dialog and reloads, so the status and pay row update. For a type other than 2 or
		// 3, outTradeNo stays null and the event is ignored.
		String outTradeNo = null;
		switch (type) {
		case 2:
			outTradeNo = courseOrder.getOut_trade_no();
			break;
		case 3:
			outTradeNo = activityOrder.getOut_trade_no();
			break;
		}

		if (outTradeNo != null && stringHolder != null && outTradeNo.equals(stringHolder.getString())) {
			showDialog("付款成功！", "好的");
			this.loadOrderDetail();
		}
	}

	/**
	 * 成功后重新加载订单
	 * 
	 * @param holder
	 */
	public void onEventMainThread(AppraisalActivitysHolder holder) {
		// There is no tag or trade number check, so any successful appraisal event triggers a
		// reload of this screen.
		if (holder != null && 200 == holder.getType()) {
			this.loadOrderDetail();
		}
	}

	/**
	 * 成功后重新加载订单
	 * 
	 * @param holder
	 */
	public void onEventMainThread(EvaluateCourseHolder holder) {

		// As with activity appraisals, any successful course evaluation event causes a reload.
		if (holder != null && 200 == holder.getType()) {
			this.loadOrderDetail();
		}
	}

	/**
	 * Treats null and "" the same, so the status comparisons downstream never receive null.
	 */
	private String emptyIfNull(String target) {
		if (target == null || "".equals(target)) {
			return "";
		}

		return target;
	}

	/**
	 * 取消订单成功
	 * 
	 * @param holder
	 */
	public void onEventMainThread(DeleteTradeOrderHolder holder) {
		// After a cancel succeeds, the order is reloaded so the status, pay row and menu reflect
		// the new state. An EmptyLocationHolder is also posted, and the message dialog's submit
		// goes to DismissDialogListener.
		if (holder != null && 200 == holder.getType()) {
			this.loadOrderDetail();
			dialog = showMessageDialog("取消成功");
			EventBus.getDefault().post(new EmptyLocationHolder());
			dialog.setSubmitListener(new DismissDialogListener(this));
		}
	}

	/**
	 * 删除订单成功
	 * 
	 * @param holder
	 */
	public void onEventMainThread(DeleteOrderHolder holder) {
		// After a delete succeeds, the detail is not reloaded; the message dialog's submit goes to
		// FinishActivityListener instead.
		if (holder != null && 200 == holder.getType()) {
			EventBus.getDefault().post(new EmptyLocationHolder());
			dialog = showMessageDialog("删除成功");
			dialog.setSubmitListener(new FinishActivityListener(this));
		}
	}
}
