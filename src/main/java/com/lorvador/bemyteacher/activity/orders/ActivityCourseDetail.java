/*
 * Shows one course order, identified by the trade_no intent extra, and offers the actions its
 * status allows. onCreate binds views and listeners, then requests the course details and the
 * evaluations; results come back as EventBus events handled by the onEventMainThread methods. The
 * details response is copied into the shared courseDetails object, and fillOrderDetail redraws the
 * whole screen from it, so each later reload after payment or finishing a course repaints every
 * view. Other events open contact dialogs, report finish-course, cancel and delete results, and
 * may close the screen.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.mycenter.PActivityTeachManage;
import com.lorvador.bemyteacher.activity.other.ActivityBookingHelp;
import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewEvaluationBean;
import com.lorvador.bemyteacher.event.DeleteTradeOrderHolder;
import com.lorvador.bemyteacher.event.DeleteOrderHolder;
import com.lorvador.bemyteacher.event.CourseDetailsData;
import com.lorvador.bemyteacher.event.EvaluationListData;
import com.lorvador.bemyteacher.event.NameHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.StringHolder;
import com.lorvador.bemyteacher.event.StringTextHolder;
import com.lorvador.bemyteacher.event.StringValueHolder;
import com.lorvador.bemyteacher.holder.base.SecondaryHolder;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.view.ContactDialog;
import com.lorvador.bemyteacher.view.CourseRemarkView;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.usesimplify.WeekPlanTable;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityCourseDetail extends BaseActivity {

	private LinearLayout buttonLayout;

	private LinearLayout reviewLayout;

	private LinearLayout createTimeLayout;
	private LinearLayout endTimeLayout;
	private LinearLayout evaluationLayout;
	private LinearLayout chartLayout;
	private LinearLayout phoneTelLayout;

	private TextView statusView;
	private TextView subjectView;
	private TextView priceView;
	private TextView tutorNameView;
	private TextView gradeView;
	private TextView teachTypeView;
	private TextView hourlyPriceView; // 单价
	private TextView totalPriceTextView; // 总价
	private TextView addressView;
	private WeekPlanTable weekPlanTable;
	private TextView actionButton;
	private TextView orderIdView;
	private TextView createTimeView;
	private TextView endTimeView;

	private TextView evaluationCountView;

	private View dividerLine;
	private LinearLayout contactServiceLayout;
	private final String bookedMessage = "课程已预定成功,订单号为:";
	private final String payBeforeText = ",\n请于";
	private final String payBeforeNotice = "之前付款。\n（温馨提示：上课期间，课时费将暂由必有我师平台保管。上课结束后由老师发起结课申请，然后经您确认之后，我们才会将课时费打给老师。）";
	private final String finishNotice = "课程结束后，老师发起结课申请，由您确认之后，课程才能结束。";
	private final String tutorFinishRequestNotice = "老师发起了结课申请。请在课程已全部完结之后确认结课。";
	private final String evaluateNotice = "课程已结束。您的评价对老师很重要，快去给老师一个中肯的评价吧~";
	private final String courseEndedNotice = "课程已结束。";

	/*
	 * 订单状态 0、1、2、3 分别为 下单、进行中、老师发起结课、待评价，其余为已结束
	 */
	private final String[] statusLabels = { "付款", "课程进行中", "确认结课", "评价", "课程已结束", "课程已关闭" };

	/**
	 * Order number read from the intent; onCreate closes the screen when it is missing or empty,
	 * and every request here sends it.
	 */
	String tradeNo = null;

	private TextView rightButton = null;

	/**
	 * Created up front and only ever filled by copying, so handlers such as the payment event can
	 * read it before the first details response arrives.
	 */
	ParentsViewCourseDetailsBean courseDetails = new ParentsViewCourseDetailsBean();

	private TextView alertReleaseView;
	private TextView stopReleaseView, popLineView;
	private LinearLayout rightLayout;// 右上角layout
	private LinearLayout popupView;
	private PopupWindow popupWindow;
	MyDialog resultDialog;

	/**
	 * Replaced by each evaluation response's parent id, so later reloads send that value rather
	 * than zero.
	 */
	private Long pageIndex = 0L; // 评价页数，从0开始
	private Long pageSize = 10L; // 每页的条数，评价
	private List<ParentsViewEvaluationBean> evaluationList; // 评价列表
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail2);

		tradeNo = getIntent().getStringExtra("trade_no");

		// Without an order number nothing can be loaded, so the screen closes right away.
		if (tradeNo == null || "".equals(tradeNo)) {
			finish();
		} else {
			loadingDialog = dataCenter.createLoadingDialog(this);
			// initListeners must run before loadOrderDetail because the response handlers fill
			// views and popup items that it looks up. The listener fields it attaches are already
			// set, since field initializers run before onCreate.
			initListeners();
			loadOrderDetail();
			// The pay extra shows the payment-success dialog on entry, the same message the
			// StringHolder event shows.
			if (getIntent().getBooleanExtra("pay", false)) {
				showDialog("付款成功！小必希望您上课愉快~", "好的");
			}
			startLoading();
		}

	}

	public void help(View v) {
		startActivity(new Intent(this, ActivityBookingHelp.class));
	}

	public void detail(View v) {
		// Uses the tutor id from the most recently copied details.
		Intent intent = new Intent(this, ActivityTProductDetail3.class);
		intent.putExtra("tutorid", courseDetails.getTutorid());
		startActivity(intent);
	}

	public void daily(View v) { // 每日内容
		if (courseDetails != null) {
			// Passes the order number and the raw status string to the teaching-management screen.
			Intent intent = new Intent(this, PActivityTeachManage.class);
			intent.putExtra("trade_no", courseDetails.getOut_trade_no());
			intent.putExtra("status", courseDetails.getTrade_status());
			startActivity(intent);
		}
	}

	private void initListeners() {
		rightLayout = (LinearLayout) findViewById(R.id.right_layout);
		rightButton = (TextView) findViewById(R.id.right_btn);
		rightButton.setOnClickListener(rightButtonListener);
		// Inflates the popup menu once and relabels its two items as cancel and delete; showWindow
		// reuses this same view each time.
		popupView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.mypinner_dropdown3, null);
		alertReleaseView = (TextView) popupView
				.findViewById(R.id.alert_release);
		stopReleaseView = (TextView) popupView.findViewById(R.id.stop_release);
		popLineView = (TextView) popupView.findViewById(R.id.pop_line);
		alertReleaseView.setText("取消课程");
		stopReleaseView.setText("删除课程");

		evaluationList = new ArrayList<ParentsViewEvaluationBean>();

		// bindViews has to come before the three setOnClickListener calls below, which use layouts
		// it looks up.
		bindViews();

		contactServiceLayout.setOnClickListener(contactServiceListener);
		phoneTelLayout.setOnClickListener(phoneTelListener);
		chartLayout.setOnClickListener(chartListener);
	}

	public void showWindow(View parent) {
		// Builds a new PopupWindow on every tap around the shared popupView. The field keeps the
		// latest one so the cancel and delete result handlers can dismiss it.
		popupWindow = new PopupWindow(parent);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// PopupWindow relies on a background drawable for outside touches to dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true); // 点击外部关闭弹窗
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupView);
		popupWindow.showAsDropDown(parent, 0, 0);
		// The cancel item is wired here, while the delete item's handler is chosen per status in
		// fillOrderDetail.
		alertReleaseView.setOnClickListener(cancelListener);
	}

	private void loadOrderDetail() {
		// Both requests answer through events: CourseDetailsData for the order and
		// EvaluationListData for the evaluations.
		dataSession.requestParentsViewCourseDetails(tradeNo);
		dataSession.requestParentsViewEvaluation(tradeNo, pageIndex, pageSize);
	}

	private void bindViews() {
		statusView = (TextView) findViewById(R.id.order_detail_status);
		subjectView = (TextView) findViewById(R.id.order_detail_subject);
		priceView = (TextView) findViewById(R.id.order_detail_price);
		tutorNameView = (TextView) findViewById(R.id.order_detail_name);
		gradeView = (TextView) findViewById(R.id.order_detail_grade);
		teachTypeView = (TextView) findViewById(R.id.order_detail_type);
		hourlyPriceView = (TextView) findViewById(R.id.order_detail_saraly);
		totalPriceTextView = (TextView) findViewById(R.id.order_detail_saraly2);
		addressView = (TextView) findViewById(R.id.order_detail_address);
		weekPlanTable = (WeekPlanTable) findViewById(R.id.order_detail_plan);
		actionButton = (TextView) findViewById(R.id.order_detail_btn);
		orderIdView = (TextView) findViewById(R.id.order_detail_id);
		createTimeView = (TextView) findViewById(R.id.order_detail_createtime);
		endTimeView = (TextView) findViewById(R.id.order_detail_endtime);
		evaluationCountView = (TextView) findViewById(R.id.order_detail_evaluation);

		buttonLayout = (LinearLayout) findViewById(R.id.detail_btnlayout);
		dividerLine = findViewById(R.id.detail_line);
		reviewLayout = (LinearLayout) findViewById(R.id.order_detail_review);
		createTimeLayout = (LinearLayout) findViewById(R.id.order_detail_createtimelayout);
		endTimeLayout = (LinearLayout) findViewById(R.id.order_detail_endtimelayout);
		contactServiceLayout = (LinearLayout) findViewById(R.id.course_detail_contact_service);

		phoneTelLayout = (LinearLayout) findViewById(R.id.course_detail_phone_tel);
		chartLayout = (LinearLayout) findViewById(R.id.course_detail_chart);
		evaluationLayout = (LinearLayout) findViewById(R.id.order_detail_evaluationlayout);

	}

	private void fillOrderDetail() {
		if (courseDetails != null) {
			tutorNameView.setText(nullToEmpty(courseDetails.getTutor_nickname()));
			String id = nullToEmpty(courseDetails.getTutor_identity());
			String identity;
			// Identity codes 0, 1 and 2 map to their labels; any other value, including a missing
			// one, falls back to 社会老师.
			if ("0".equals(id)) {
				identity = "在校大学生";
			} else if ("1".equals(id)) {
				identity = "学校执教老师";
			} else if ("2".equals(id)) {
				identity = "机构老师";
			} else {
				identity = "社会老师";
			}
			gradeView.setText(identity);
			subjectView
					.setText(new TutorTypeUtils(this)
							.codesToContents(nullToEmpty(courseDetails.getSubject())));

			Long unitPrice = courseDetails.getUnit_price();
			Long classHour = courseDetails.getTotal_classhour();
			Double price = courseDetails.getTotal_price();

			// The per-hour line needs both values positive. For example, unit price 100 and 10
			// hours give 100元/课时，共10课时; otherwise the line is blanked.
			if (classHour != null && classHour > 0 && unitPrice != null
					&& unitPrice > 0) {
				hourlyPriceView.setText(unitPrice + "元/课时，共" + classHour + "课时");
			} else {
				hourlyPriceView.setText("");
			}

			// The total is a Double, so 1000 prints as 1000.0, giving 共计1000.0元 and ￥1000.0.
			if (price != null && price > 0) {
				totalPriceTextView.setText("共计" + price + "元");
				priceView.setText("￥" + price);
			} else {
				totalPriceTextView.setText("");
				priceView.setText("");
			}

			String type = nullToEmpty(courseDetails.getTeachingmethod());
			if (!"".equals(type)) {
				// The first digit of the method code indexes R.array.teach_method, so "1" selects
				// its second entry; an empty code leaves the previous text.
				teachTypeView.setText(getResources().getStringArray(
						R.array.teach_method)[type.charAt(0) - '0']);
			}

			addressView.setText(courseDetails.getTeachingaddress());
			weekPlanTable.setPlan(nullToEmpty(courseDetails.getTeachingtime()));
			orderIdView.setText(nullToEmpty(courseDetails.getOut_trade_no()));
			Long timestamp = courseDetails.getCreatetime();
			// A missing timestamp hides the whole row rather than showing an empty value.
			if (timestamp == null) {
				createTimeLayout.setVisibility(View.GONE);
			} else {
				createTimeLayout.setVisibility(View.VISIBLE);
				createTimeView.setText(CommonUtils.formatDate(timestamp));
			}
			Long endTime = courseDetails.getCourse_end_time();
			if (endTime == null) {
				endTimeLayout.setVisibility(View.GONE);
			} else {
				endTimeLayout.setVisibility(View.VISIBLE);
				endTimeView.setText(CommonUtils.formatDate(endTime));
			}
			String status = nullToEmpty(courseDetails.getTrade_status());
			if ("".equals(status)) {
				// With no status only the action button is hidden; the other views keep what they
				// had.
				actionButton.setVisibility(View.GONE);
			} else {
				// Reset the menu items, right-corner menu and layouts to a common state first.
				// fillOrderDetail runs again on every reload, so without this a previous status's
				// views would stay visible. Each branch then shows only what its status needs.
				alertReleaseView.setVisibility(View.GONE);
				stopReleaseView.setVisibility(View.GONE);
				// Default handler for the delete item; status 3 and the final branch replace it
				// with closeListener.
				stopReleaseView.setOnClickListener(deleteListener);
				rightLayout.setVisibility(View.GONE);
				popLineView.setVisibility(View.GONE);
				actionButton.setVisibility(View.VISIBLE);
				// Only the first character counts. The label wraps modulo the six labels, so "4"
				// gives 课程已结束 and "7" gives 课程进行中, while the branches below still test the
				// unwrapped index.
				int statIndex = status.charAt(0) - '0';
				actionButton.setText(statusLabels[statIndex
						% statusLabels.length]);
				statusView.setText("");
				dividerLine.setVisibility(View.VISIBLE);
				buttonLayout.setVisibility(View.VISIBLE);
				reviewLayout.setVisibility(View.VISIBLE);
				if (statIndex == 0) { // 下单
					alertReleaseView.setVisibility(View.VISIBLE);
					stopReleaseView.setVisibility(View.VISIBLE);
					rightLayout.setVisibility(View.VISIBLE);
					popLineView.setVisibility(View.VISIBLE);
					reviewLayout.setVisibility(View.GONE);
					// The deadline is 24 hours after creation, or 24 hours from now when the
					// creation time is missing.
					Long limitTime = courseDetails.getCreatetime();
					if (limitTime == null) {
						limitTime = new Date().getTime(); // 当前时间
					}
					limitTime += 86400000; // 增加24小时
					// The digits and colon in the pattern are literal, so the text is the date one
					// day after creation followed by 24:00.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy年MM月dd日24:00");
					statusView
							.setText(bookedMessage
									+ nullToEmpty(courseDetails
											.getOut_trade_no())
									+ payBeforeText
									+ sdf.format(new Date(limitTime))
									+ payBeforeNotice);
					actionButton.setOnClickListener(reviewListener);
					actionButton
							.setBackgroundResource(R.drawable.btn_tangerine_radius);
				} else if (1 == statIndex) { // 进行中
					statusView.setText(finishNotice);
					// A course in progress has no user action, so the button row is hidden and the
					// button does nothing.
					dividerLine.setVisibility(View.GONE);
					buttonLayout.setVisibility(View.GONE);
					actionButton.setOnClickListener(null);
					actionButton.setBackgroundResource(R.drawable.image_none);
				} else if (2 == statIndex) { // 老师发起结课
					statusView.setText(tutorFinishRequestNotice);
					priceView.setText("");
					actionButton.setOnClickListener(confirmListener); // 确认完结课程
					actionButton
							.setBackgroundResource(R.drawable.btn_tangerine_radius);
				} else if (3 == statIndex) { // 已完结-待评价
					alertReleaseView.setVisibility(View.GONE);
					popLineView.setVisibility(View.GONE);
					stopReleaseView.setOnClickListener(closeListener);
					stopReleaseView.setVisibility(View.VISIBLE);
					rightLayout.setVisibility(View.VISIBLE);
					statusView.setText(evaluateNotice);
					priceView.setText("");
					actionButton.setOnClickListener(evaluateListener);
					actionButton
							.setBackgroundResource(R.drawable.btn_tangerine_radius);
					String isPersonEvaluation = nullToEmpty(courseDetails
							.getIs_person_evaluation());
					if ("1".equals(isPersonEvaluation)) { // 已经点评论，不显示评论按钮了
						buttonLayout.setVisibility(View.GONE);
						dividerLine.setVisibility(View.GONE);
					}

				} else {
					// Any index other than 0 to 3 is treated as ended: only the delete item stays
					// in the menu and no action is offered.
					priceView.setText("");
					alertReleaseView.setVisibility(View.GONE);
					popLineView.setVisibility(View.GONE);
					stopReleaseView.setVisibility(View.VISIBLE);
					stopReleaseView.setOnClickListener(closeListener);
					rightLayout.setVisibility(View.VISIBLE);
					statusView.setText(courseEndedNotice);
					dividerLine.setVisibility(View.GONE);
					buttonLayout.setVisibility(View.GONE);
					actionButton.setOnClickListener(null);
					actionButton.setBackgroundResource(R.drawable.image_none);
				}
			}
		}
	}

	private void fillEvaluations() {
		// Rebuilds the evaluation views from scratch on each call, so an appended page redraws the
		// whole list; only the last view gets its line shown.
		if (evaluationList != null) {
			if (evaluationList.size() > 0) {
				// The count label shows only when at least one evaluation exists.
				evaluationCountView.setVisibility(View.VISIBLE);
			} else {
				evaluationCountView.setVisibility(View.GONE);
			}
			evaluationLayout.removeAllViews();
			for (int i = 0; i < evaluationList.size(); i++) {
				CourseRemarkView courseRemarkView = new CourseRemarkView(this);
				courseRemarkView.bindEvaluation(evaluationList.get(i));
				if (i == evaluationList.size() - 1) {
					courseRemarkView.setLineVisible(true);
				}
				evaluationLayout.addView(courseRemarkView);
			}
		}
	}

	private String nullToEmpty(String src) {
		// Maps null to "" and otherwise returns the input, so callers can compare and concatenate
		// without null checks.
		if (src == null || "".equals(src)) {
			return "";
		}
		return src;
	}

	public void onEventMainThread(StringHolder event) {
		// Only payment events whose string equals this order's number count; the screen then
		// reloads to show the new status.
		if (event != null && courseDetails.getOut_trade_no() != null
				&& courseDetails.getOut_trade_no().equals(event.getString())) { // 这是订单号
			showDialog("付款成功！小必希望您上课愉快~", "好的");
			loadOrderDetail();
		}
	}

	private View.OnClickListener rightButtonListener = new ShowWindowClickListener(this);
	private View.OnClickListener cancelListener = new CancelOrderClickListener(this);
	private View.OnClickListener deleteListener = new DeleteOrderClickListener(this);
	private View.OnClickListener closeListener = new CourseDeleteClickListener(this);

	private View.OnClickListener contactServiceListener = new CourseRefreshListener(this);
	private View.OnClickListener phoneTelListener = new TutorActionListener(this);
	private View.OnClickListener chartListener = new ChatWithTutorListener(this);
	private View.OnClickListener confirmListener = new CourseFinishListener(this);
	private View.OnClickListener reviewListener = new PayClickListener(this);
	private View.OnClickListener evaluateListener = new AppraisalClickListener(this);

	public void onEventMainThread(CourseDetailsData event) {
		// stopLoading runs first so the indicator started in onCreate closes on success and
		// failure alike.
		stopLoading();
		if (event == null || 200 != event.getType()) {
			showErrorDialog();
			return;
		}
		try {
			// Copies into the existing bean instead of replacing it. An exception during copying
			// is dropped, and the screen is redrawn from whatever values the bean holds.
			BeanCopier.cpoyObjAttr(event.getCourseDetails(), courseDetails,
					ParentsViewCourseDetailsBean.class);
		} catch (Exception e) {
		}
		fillOrderDetail();
	}

	public void onEventMainThread(StringTextHolder event) {
		// Both contact events dismiss the loading dialog whatever the result, but show the contact
		// dialog only on type 200; this one labels the number with the tutor's nickname.
		loadingDialog.dismiss();
		if (event != null && 200 == event.getType()) {
			String info = event.getStringValue();
			ContactDialog contactDialog = new ContactDialog(this,
					R.style.dialog_contact);
			if (courseDetails != null) {
				contactDialog.setName(courseDetails.getTutor_nickname());
				contactDialog.setPhone(info);
				contactDialog.setAvatarResource(R.drawable.ic_launcher);
			}
			contactDialog.show();
		}
	}

	public void onEventMainThread(StringValueHolder event) {
		// Same flow as the tutor contact, but titled with the service hotline label.
		loadingDialog.dismiss();
		if (event != null && 200 == event.getType()) {
			String info = event.getStringValue();
			ContactDialog contactDialog = new ContactDialog(this,
					R.style.dialog_contact);
			if (courseDetails != null) {
				contactDialog.setName("咨询客服热线");
				contactDialog.setPhone(info);
				contactDialog.setAvatarResource(R.drawable.ic_launcher);
			}
			contactDialog.show();
		}
	}

	public void onEventMainThread(EvaluationListData event) {
		// A non-200 response shows the error dialog without touching the list.
		if (event == null || 200 != event.getType()) {
			showErrorDialog();
			return;
		}
		// The event's parent id becomes the current page index, which later loadOrderDetail calls
		// send.
		pageIndex = event.getParentId();
		// Values below 10, or exactly 10 when the event id is also 10, replace the list; anything
		// else appends. For example, parent id 0 clears and refills, while parent id 20 adds to
		// the existing entries.
		if (pageIndex < 10) {
			evaluationList.clear();
		}
		if (pageIndex == 10 && event.getId() == 10) {
			evaluationList.clear();
		}
		evaluationList.addAll(event.getData());
		fillEvaluations();
	}

	public void onEventMainThread(NameHolder event) {
		loadingDialog.dismiss();
		// The tag marks responses meant for this screen. Finish-course results for other
		// screens are ignored.
		if (event == null
				|| !"ActivityCourseDetail".equals(event.getTag())) {
			return;
		}
		if (200 != event.getType()) {
			showMessageDialog("结课失败");
			return;
		}
		// On success the user is asked to write an evaluation, and the order reloads so the screen
		// moves to its evaluate state.
		MyDialog dialog = showCustomDialog("课程结束啦~快去给老师写评价吧！", "去评价",
				"先不写");
		dialog.setSubmitListener(new AppraisalDialogClickListener(this, dialog));
		loadOrderDetail();
	}

	public void onEventMainThread(DeleteTradeOrderHolder event) {
		if (event != null && 200 == event.getType()) { // 取消课程成功
			// After a successful cancel the popup closes, an EmptyLocationHolder is posted to
			// other subscribers, and confirming the message dialog runs FinishClickListener.
			popupWindow.dismiss();
			resultDialog = showMessageDialog("取消成功");
			EventBus.getDefault().post(new EmptyLocationHolder());
			resultDialog.setSubmitListener(new FinishClickListener(this));
		} else if (1000 == event.getType()) {
			showMessageDialog(event.getText());
		} else {
			showMessageDialog(event.getText());
		}
	}

	public void onEventMainThread(DeleteOrderHolder event) {
		if (event != null && 200 == event.getType()) {
			// Success mirrors the cancel path, but the message dialog's confirm runs
			// DismissAndFinishListener.
			popupWindow.dismiss();
			EventBus.getDefault().post(new EmptyLocationHolder());
			resultDialog = showMessageDialog("删除成功");
			resultDialog.setSubmitListener(new DismissAndFinishListener(this));
		} else if (1000 == event.getType()) {
			showMessageDialog(event.getText());
		} else {
			showMessageDialog(event.getText());
		}

	}

	public void onEventMainThread(SecondaryHolder event) {
		// Only a null event closes the screen; a non-null SecondaryHolder is ignored here.
		if (event == null) {
			finish();
		}
	}

}
