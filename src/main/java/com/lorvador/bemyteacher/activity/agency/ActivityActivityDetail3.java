/*
 * Loads one activity's detail by id, then builds the list adapter and asks for the first
 * evaluations; replies come back through the onEventMainThread handlers. activityDetail stays null
 * until a detail reply succeeds, and onResume, call and share check it before using it. The signup
 * button's text and click listener come from the data center's stored signed-up ids. Its enabled
 * state comes from the adapter, through setSignupEnabled and disableSignup.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.adapter.ActivityDetailAdapter;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.AgencyEvaluateData;
import com.lorvador.bemyteacher.event.CancelActivitySignUpHolder;
import com.lorvador.bemyteacher.event.PActivityDetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.othereffect.ImgListView;
import com.lorvador.bemyteacher.view.othereffect.PostImageView;
import com.hzganggangparents.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页（extra "activity_id"，Long）：活动详情与前三条评价、报名（进入报名页）/取消报名、拨打电话、分享。
 */
public class ActivityActivityDetail3 extends BaseListActivity {

	/**
	 * Serves as this screen's request tag and as the tag handed to the image cache.
	 */
	private String pageName = "ActivityActivityDetail3";

	/**
	 * Zero means the extra was missing, and onCreate then finishes before any view is set up.
	 */
	private Long activityId;

	// 详情返回前为null，各监听器以此判断详情是否已加载
	PActivityListDetailInfoBean activityDetail = null;

	/**
	 * The adapter is given this same list object, so evaluation replies refill it in place rather
	 * than replacing it.
	 */
	private List<PAgencyEvaluateListBean> evaluations = new ArrayList<PAgencyEvaluateListBean>();

	/**
	 * Null until the detail arrives; onDestroy, the evaluation handler and getAdapter can
	 * therefore see null.
	 */
	private ActivityDetailAdapter adapter;

	ImgListView listView;
	private PostImageView headerImage;

	RelativeLayout titleLayout;
	TextView titleText;
	ImageView backButton;
	private TextView signupButton;

	PopupWindow sharePopup;
	UMSocialService shareService;
	SocializeListeners.SnsPostListener snsPostListener = new Detail3ShareResultListener(this);

	private UrlHolder pageEvent;

	private View.OnClickListener signupListener = new Detail3SignupListener(this);
	private View.OnClickListener cancelListener = new Detail3CancelListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_detail3);
		// getLongExtra returns the 0L default when the extra is absent.
		activityId = getIntent().getLongExtra("activity_id", 0L);
		if (0 == activityId) {
			finish();
			// Returning here skips initViews and the request, so no views are set up and the
			// adapter is never built.
			return;
		}
		initViews();
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
		// The detail handler stops the loading view on every reply, whether or not it succeeds.
		dataSession.requestActivityDetail(activityId);
		startLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-checks the stored ids on each return, so a signup or cancel recorded while the screen
		// was away shows here; before the detail loads there is no id to check.
		if (activityDetail != null) {
			updateSignupButton();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.cancelCountdown();
		}
	}

	private void initViews() {
		// 报名、取消报名后通知“我的活动”列表刷新
		pageEvent = new UrlHolder();
		pageEvent.setUrl("报名活动");

		titleLayout = (RelativeLayout) findViewById(R.id.top_title_layout);
		titleText = (TextView) findViewById(R.id.top_text);
		backButton = (ImageView) findViewById(R.id.detail_back);
		signupButton = (TextView) findViewById(R.id.detail_signup);

		listView = (ImgListView) findViewById(R.id.listview);
		View headerView = LayoutInflater.from(this).inflate(R.layout.activity_activity_detail3_top, null);
		headerImage = (PostImageView) headerView.findViewById(R.id.detail_img);
		headerImage.setBitmapListener(new Detail3ImageListener(this));
		listView.setHeaderView(headerView);
		listView.setOnScrollListener(new Detail3ScrollListener(this));

		// 分享popup
		View popupView = LayoutInflater.from(this).inflate(R.layout.activity_share_popwindow, null);
		sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		sharePopup.setFocusable(true);
		sharePopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// A single listener instance serves all five share targets.
		View.OnClickListener shareClickListener = new Detail3ShareClickListener(this);
		popupView.findViewById(R.id.activity_share_friend).setOnClickListener(shareClickListener);
		popupView.findViewById(R.id.activity_share_weichart).setOnClickListener(shareClickListener);
		popupView.findViewById(R.id.activity_share_sina).setOnClickListener(shareClickListener);
		popupView.findViewById(R.id.activity_share_qq).setOnClickListener(shareClickListener);
		popupView.findViewById(R.id.activity_share_sms).setOnClickListener(shareClickListener);
		popupView.findViewById(R.id.out_side_view).setOnClickListener(new Detail3CloseShareListener(this));
	}

	/**
	 * 已报名（id在已报名活动列表中）时按钮为取消报名，否则为我要报名
	 */
	private void updateSignupButton() {
		List<Long> ids = dataCenter.getSignupActivityIds();
		// A null id list counts as not signed up.
		if (ids != null && ids.contains(activityDetail.getActivity_id())) {
			signupButton.setText("取消报名");
			signupButton.setOnClickListener(cancelListener);
		} else {
			signupButton.setText("我要报名");
			signupButton.setOnClickListener(signupListener);
		}
	}

	/**
	 * 报名时间、名额决定报名按钮是否可用（由详情Adapter的倒计时调用）
	 */
	public void setSignupEnabled(boolean enable) {
		signupButton.setEnabled(enable);
		// Only the enabled flag and text color change here; the text and listener stay as
		// updateSignupButton set them.
		signupButton.setTextColor(getResources().getColor(enable ? R.color.white : R.color.gray5));
	}

	/**
	 * 活动状态为0或2时由详情Adapter调用：不能再报名
	 */
	public void disableSignup() {
		setSignupEnabled(false);
	}

	/**
	 * 拨打电话：活动有联系电话时拨活动电话，否则拨客服电话
	 */
	public void call(View v) {
		// Before the detail loads, phone is null, which takes the same branch as an empty number.
		String phone = activityDetail == null ? null : activityDetail.getActivity_contact_number();
		if (CommonUtils.isEmpty(phone)) {
			MyDialog dialog = showCustomDialog("拨打客服电话：4000000000", "拨打", "取消");
			dialog.setSubmitListener(new Detail3CallListener(this, dialog));
		} else {
			MyDialog dialog = showCustomDialog("拨打活动电话：" + phone, "拨打", "取消");
			dialog.setSubmitListener(new Detail3DialPhoneListener(this, dialog, phone));
		}
	}

	/**
	 * 分享
	 */
	public void share(View v) {
		// Sharing is refused until the detail loads, because the share content is set only from
		// the detail.
		if (activityDetail == null) {
			return;
		}
		sharePopup.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
	}

	public void onEventMainThread(PActivityDetailHolder holder) {
		// Stopped first, so the loading view also ends on a failed reply.
		stopLoading();
		// Needs type 200 and a non-null detail; any other reply, including a null holder, shows
		// the error dialog.
		if (holder != null && 200 == holder.getType() && holder.getDetail() != null) {
			activityDetail = holder.getDetail();
			titleText.setText(activityDetail.getActivity_name());
			shareService.setShareContent(activityDetail.getActivity_name());
			if (!CommonUtils.isEmpty(activityDetail.getBgpicture())) {
				headerImage.setTag(activityDetail.getBgpicture());
				imageCacheManager.displayImage(headerImage, activityDetail.getBgpicture(), pageName, "?imageMogr2/thumbnail/40000@");
			}
			// A successful reply builds a new adapter over the shared evaluations list.
			adapter = new ActivityDetailAdapter(this, activityDetail, evaluations);
			listView.setAdapter(adapter);
			updateSignupButton();
			// Runs after updateSignupButton, which sets only text and listener, so any enabled
			// state the adapter sets is left in place.
			adapter.bindActivity();
			// 前三条评价
			dataSession.requestActivityAppraisal(activityDetail.getActivity_id(), 0L, 3L, "");
		} else {
			showErrorDialog();
		}
	}

	public void onEventMainThread(AgencyEvaluateData data) {
		// Evaluations that arrive before the adapter exists are dropped.
		if (adapter != null && data != null && 200 == data.getType() && data.getEvaluations() != null) {
			// Clear then addAll replaces the contents: three new items replace three earlier ones
			// instead of making six.
			evaluations.clear();
			evaluations.addAll(data.getEvaluations());
			adapter.bindEvaluations();
		}
	}

	public void onEventMainThread(CancelActivitySignUpHolder holder) {
		if (holder != null && 200 == holder.getType()) {
			MyDialog dialog = showDialog("取消报名成功！", "知道了");
			dialog.setSubmitListener(new Detail3DialogCloseListener(this, dialog));
			// The id is removed before updateSignupButton, so the button switches back to 我要报名.
			dataCenter.removeSignupActivityId(activityDetail.getActivity_id());
			updateSignupButton();
			// Posted only after a successful cancel.
			EventBus.getDefault().post(pageEvent);
		} else {
			showErrorDialog();
		}
	}

	@Override
	protected String getRequestTag() {
		return pageName;
	}

	@Override
	protected View getContentView() {
		// Null until the detail reply has set the adapter on the list.
		return listView;
	}

	@Override
	protected BaseAdapter getAdapter() {
		return adapter;
	}
}
