/*
 * Shows one agency course (details, "graceful bearing" entries and evaluations) in a
 * pull-to-refresh list, and lets the user follow it, sign up or cancel, set a reminder, call, chat
 * or write an evaluation. onCreate reads the course id and builds the views, and each onResume
 * sends the data requests through dataSession. Replies come back as EventBus events to the
 * onEventMainThread overloads, one per event type. The adapter is given courseDetail, evaluateList
 * and gracefulList when it is built, so the handlers change those objects in place and never
 * replace them. Follow and signup state is kept in dataCenter, and the button icons, labels and
 * listeners are changed to match it.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.adapter.CourseIntroductionAdapter;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyGracefulBearingInfoBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.AgencyCourseDetailHolder;
import com.lorvador.bemyteacher.event.AgencyEvaluateListHolder;
import com.lorvador.bemyteacher.event.AgencyGracefulBearingHolder;
import com.lorvador.bemyteacher.event.AgencyCourseSignUpHolder;
import com.lorvador.bemyteacher.event.BuyingReminderData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.holder.base.AbstractBase;
import com.lorvador.bemyteacher.holder.base.PlainHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseIntroduction extends BaseListActivity {

	private String pageName = "ActivityCourseIntroduction";

	private Context activityContext;

	private CourseIntroductionAdapter adapter;
	private PullToRefreshListView refreshList;
	private ListView listView;

	/**
	 * Created empty in initListView and shared with the adapter; detail replies copy their fields
	 * into this same instance.
	 */
	PAgencyCourseDetailInfoBean courseDetail;
	Long courseId;
	private LinearLayout collectButton, signupLayout;
	private TextView collectIcon, collectText, joinButton, joinText;
	private ImageView joinIcon;
	private List<PAgencyEvaluateListBean> evaluateList;
	private List<PAgencyGracefulBearingInfoBean> gracefulList;

	/**
	 * Set from dataCenter in checkCollectStatus and from follow and unfollow replies.
	 */
	boolean isCollected = false;
	/**
	 * Evaluation page offset, reset to 0 on each onResume; pageSize 3 limits each evaluation
	 * request to three items.
	 */
	private Long pageOffset = 0L;
	private Long pageSize = 3L;
	/**
	 * Shown by remind and dismissed by the follow, unfollow and reminder reply handlers.
	 */
	Dialog loadingDialog = null;

	private int tabIndex = 0;

	/**
	 * Posted on EventBus after follow and signup changes. Its url starts as the agency-course
	 * label.
	 */
	private UrlHolder pageStat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_introduction);
		activityContext = this;
		// A missing "courseid" extra yields 0, which closes the activity before any view or
		// request is set up.
		courseId = getIntent().getLongExtra("courseid", 0L);
		if (null == courseId || 0 == courseId) {
			finish();
			return;
		}

		// Created before startLoading; stopLoading is called when the detail reply arrives.
		this.loadingDialog = dataCenter.createLoadingDialog(this);
		initViews();
		startLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first show and on every return to the screen, so the data is reloaded each time;
		// the graceful list is requested from offset 0 with size 3.
		pageOffset = 0L;
		dataSession.requestAgencyCourseDetail(courseId);
		dataSession.requestAgencyGracefulBearing(courseId, 0L, 3L);

		loadEvaluates();

		adapter.syncDataCenter();
		checkCollectStatus();

		// If dataCenter lists this course as signed up, the join view switches to the cancel label
		// and the cancel listener.
		List<Long> courseIds = DataCener.getInstance().getSignupCourseIds();
		if (courseIds != null) {
			for (Long l : courseIds) {
				if (l == courseId || l.equals(courseId)) {
					joinButton.setOnClickListener(cancelSignupClickListener);
					joinText.setText("取消报名");
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// Stops the adapter's countdown so it does not keep running after the activity is
			// gone.
			adapter.cancelCountdown();
		}
	}

	/**
	 * Enabled uses white text and the normal icon, disabled uses gray and the alternate icon; only
	 * signupLayout's enabled flag changes, not the join view's.
	 */
	public void setSignupState(boolean enable) {
		if (enable) {
			joinButton.setTextColor(activityContext.getResources().getColor(R.color.white));
			joinIcon.setImageResource(R.drawable.sign_up_ico);
		} else {
			joinButton.setTextColor(activityContext.getResources().getColor(R.color.gray5));
			joinIcon.setImageResource(R.drawable.sign_up_ico2);
		}
		signupLayout.setEnabled(enable);
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public void showNoDetail() {
		collectButton.setVisibility(View.GONE);
		findViewById(R.id.linearLayout1).setVisibility(View.GONE);
		findViewById(R.id.detail_imgbg).setVisibility(View.VISIBLE);
	}

	/**
	 * Without a token this opens login. Otherwise it asks for a reminder with the value "1" and
	 * shows the loading dialog until the BuyingReminderData reply.
	 */
	public void remind(View v) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(this, ActivityLogin.class));
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			dataSession.requestSetBuyingReminder(courseId, "1");
			loadingDialog.show();
		}
	}

	public void agency(View v) {
		if (this.courseDetail == null || this.courseDetail.getEduorg_id() == null) {
			return;
		} else {
			Intent intent = new Intent(this, ActivityAgencyDetail2.class);
			intent.putExtra("eduorgid", courseDetail.getEduorg_id());
			this.startActivity(intent);
			// Posts a new AbstractBase after starting the agency page, for any subscriber of that
			// type.
			EventBus.getDefault().post(new AbstractBase());
		}
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in. A missing or empty contact
	 * number does nothing.
	 */
	public void tel(View v) {
		if (this.courseDetail == null || this.courseDetail.getContact_number() == null || "".equals(this.courseDetail.getContact_number())) {
			return;
		} else {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.courseDetail.getContact_number()));
			startActivity(intent);
		}
	}

	public void phones(View v) {
		if (this.courseDetail == null || this.courseDetail.getMobile_phone() == null || "".equals(this.courseDetail.getMobile_phone())) {
			return;
		} else {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.courseDetail.getMobile_phone()));
			startActivity(intent);
		}
	}

	/**
	 * Passes courseDetail as the "agency_course" extra, which ActivityEvaluateCourse reads with
	 * getSerializableExtra.
	 */
	public void iwangtevaluation(View v) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(this, ActivityLogin.class));
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, ActivityEvaluateCourse.class);
			intent.putExtra("agency_course", this.courseDetail);
			this.startActivity(intent);
		}
	}

	/**
	 * These listeners are built when the instance is created, so they exist before onCreate runs
	 * and can be swapped at any time.
	 */
	private View.OnClickListener collectClickListener = new CollectClickListener(this);

	private View.OnClickListener signupClickListener = new SignupClickListener(this);

	private View.OnClickListener cancelSignupClickListener = new CancelSignupClickListener(this);

	/**
	 * Only ever marks the course as followed. Returning to the unfollowed state is done by the
	 * TextExtraHolder handler.
	 */
	private void checkCollectStatus() {
		collectButton.setOnClickListener(collectClickListener);

		List<Long> courseIds = dataCenter.getCollectEduOrgCourseIds();
		if (courseIds != null) {
			for (int i = 0; i < courseIds.size(); i++) {
				if (courseIds.get(i).equals(courseId)) {
					collectIcon.setBackgroundResource(R.drawable.favorited_ico);
					collectText.setText("取消");
					isCollected = true;
				}
			}
		}
	}

	private void initViews() {
		pageStat = new UrlHolder();
		pageStat.setUrl("机构课程");

		// joinButton and joinText below look up the same view id, so label and listener changes
		// both go to one TextView.
		this.collectButton = (LinearLayout) this.findViewById(R.id.tutor_product_detail_collect_button);
		this.collectIcon = (TextView) this.findViewById(R.id.tutor_product_detail_collect);
		this.collectText = (TextView) this.findViewById(R.id.tutor_product_detail_collecttext);
		this.joinButton = (TextView) this.findViewById(R.id.tutor_product_detail_join);
		this.joinIcon = (ImageView) this.findViewById(R.id.tutor_product_detail_signupimg);
		this.signupLayout = (LinearLayout) this.findViewById(R.id.tutor_product_detail_signup);
		this.joinText = (TextView) this.findViewById(R.id.tutor_product_detail_join);
		// Must exist before initListView, because the adapter keeps this list reference.
		gracefulList = new ArrayList<PAgencyGracefulBearingInfoBean>();
		initListView();
		this.signupLayout.setOnClickListener(signupClickListener);
	}

	@Override
	protected View getContentView() {
		return refreshList;
	}

	@Override
	protected BaseAdapter getAdapter() {
		return adapter;
	}

	private void initListView() {
		refreshList = (PullToRefreshListView) findViewById(R.id.pullto_listview);
		refreshList.setNoMoreDataText(" ");
		// Pull-down and pull-up are off; scroll loading is on, but hasMoreData starts false.
		refreshList.setPullRefreshEnabled(false);
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		refreshList.setHasMoreData(false);

		courseDetail = new PAgencyCourseDetailInfoBean();
		evaluateList = new ArrayList<PAgencyEvaluateListBean>();

		adapter = new CourseIntroductionAdapter(activityContext, courseDetail, evaluateList, gracefulList);

		listView = refreshList.getRefreshableView();
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CourseItemClickListener(this));

		refreshList.setOnRefreshListener(new CourseRefreshListener(this));
		refreshTime();
	}

	private void refreshTime() {
		String label = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(label);
	}

	private String formatTime(long time) {
		// A time of 0 gives an empty label instead of a formatted date.
		return 0 == time ? "" : CommonUtils.formatDate(time);
	}

	final void loadEvaluates() {
		// Uses the same tag value that the AgencyEvaluateListHolder handler checks with
		// matchesTag.
		dataSession.requestAgencyEvaluateList(courseId, pageOffset, pageSize, "");
	}

	public void sendmessage(View v) {
		if (!dataCenter.hasToken()) {
			this.startActivity(new Intent(this, ActivityLogin.class));
		} else {
			String nickname = null;
			// Any failure while reading the parent's nickname leaves it null, which leads to the
			// complete-your-info dialog.
			try {
				nickname = DataCener.getInstance().getParentInfo().getNickname();
			} catch (Exception e) {

			}
			if (nickname == null || "".equals(nickname)) {
				MyDialog dialog = new MyDialog(this, R.style.dialog_contact);
				dialog.setContent("请完善您的基本信息！");
				dialog.setSubmitListener(new CompleteInfoDialogListener(this, dialog));
				dialog.show();
			} else {
				if (courseDetail == null || courseDetail.getEduorg_name() == null) {
					Toast.makeText(activityContext, "数据不完整", Toast.LENGTH_SHORT).show();
				} else {
					Intent i = new Intent(this, ActivityChat.class);
					i.putExtra("nickname", courseDetail.getEduorg_name());
					i.putExtra("smallhead", courseDetail.getSmallhead());
					i.putExtra("tutorid", courseDetail.getCourse_id());
					// Falls back to a fixed literal when the agency has no unique id.
					i.putExtra("pushuserid", courseDetail.getEduorg_unique_id() != null ? courseDetail.getEduorg_unique_id() : "123456789");
					this.startActivity(i);
				}
			}
		}
	}

	/**
	 * Unfollow reply: type 200 clears the followed state in the view, in dataCenter and in the
	 * adapter, then posts pageStat. Any other result shows a failure toast.
	 */
	public void onEventMainThread(TextExtraHolder event) {
		loadingDialog.dismiss();
		if (event != null && 200 == event.getType()) {
			Toast.makeText(this, "取消成功", 500).show();
			isCollected = false;
			collectIcon.setBackgroundResource(R.drawable.favorite_ico);
			collectText.setText(" 关注 ");
			dataCenter.removeCollectEduOrgCourseId(courseId);
			adapter.collect(false);
			EventBus.getDefault().post(pageStat);
		} else {
			Toast.makeText(this, "取消失败", 500).show();
		}
	}

	/**
	 * Follow reply, mirroring the unfollow handler but adding the id to dataCenter.
	 */
	public void onEventMainThread(TimestampCountTextHolder event) {
		loadingDialog.dismiss();
		if (event != null && 200 == event.getType()) {
			showDialog("关注成功，请到“我的”查看。", "ok");
			isCollected = true;
			collectIcon.setBackgroundResource(R.drawable.favorited_ico);
			collectText.setText("取消");
			dataCenter.addCollectEduOrgCourseId(courseId);
			adapter.collect(true);
			EventBus.getDefault().post(pageStat);
		} else {
			Toast.makeText(this, "关注失败", 500).show();
		}
	}

	/**
	 * Ends both refresh indicators, then replaces the graceful list contents in place before
	 * asking the adapter to load images.
	 */
	public void onEventMainThread(AgencyGracefulBearingHolder event) {
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		if (event != null && 200 == event.getType()) {
			gracefulList.clear();
			gracefulList.addAll(event.getBearings());
			adapter.loadImages();
		} else {
			showErrorDialog();
		}
	}

	/**
	 * Type 900 switches to the no-detail layout. Any other type besides 200 shows the error
	 * dialog. On 200 the fields are copied into the shared courseDetail, and a failed copy is
	 * ignored.
	 */
	public void onEventMainThread(AgencyCourseDetailHolder event) {
		this.stopLoading();
		if (event == null) {
			showErrorDialog();
		} else if (900 == event.getType()) {
			showNoDetail();
		} else if (200 != event.getType()) {
			showErrorDialog();
		} else {
			PAgencyCourseDetailInfoBean bean = (PAgencyCourseDetailInfoBean) event.getValue();
			try {
				BeanCopier.cpoyObjAttr(bean, courseDetail, PAgencyCourseDetailInfoBean.class);
			} catch (Exception e) {

			}
			adapter.bindData();
			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(AgencyEvaluateListHolder event) {
		if (event.matchesTag("")) {
			refreshList.onPullDownRefreshComplete();
			refreshList.onPullUpRefreshComplete();
			if (event == null || 200 != event.getType()) {
			} else {
				// Fewer than 10 in the event id turns off further scroll loading. A reply whose
				// parent id equals pageOffset is ignored. For example, after onResume sets
				// pageOffset to 0, a reply with a different parent id clears the list before
				// adding, because 0 < 10.
				if (event.getId() < 10) {
					refreshList.setHasMoreData(false);
				}
				if (pageOffset != event.getParentId()) {
					if (pageOffset < 10) {
						evaluateList.clear();
					}
					if (pageOffset == 10 && event.getId() == 10) {
						evaluateList.clear();
					}
					evaluateList.addAll((List) event.getValue());
					adapter.showEvaluations();
				}
			}
		}
	}

	/**
	 * Signup reply: type 200 records the id and swaps to the cancel listener and label. pageStat's
	 * url stays changed afterwards, so later follow posts carry it too. Type 800 shows the
	 * already-signed-up toast.
	 */
	public void onEventMainThread(AgencyCourseSignUpHolder event) {
		if (event != null && 200 == event.getType()) {
			this.dataCenter.addSignupCourseId(courseId);
			showDialog("恭喜报名成功！机构将会联系您，请保持手机畅通。", "好的");
			joinButton.setOnClickListener(cancelSignupClickListener);
			joinText.setText("取消报名");
			adapter.updateSignupCount(true);
			pageStat.setUrl("报名课程");
			EventBus.getDefault().post(pageStat);
		} else if (800 == event.getType()) {
			Toast.makeText(this, "您已经报过名了", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "报名失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Cancel-signup reply, the reverse of the signup handler, restoring the signup listener and
	 * label.
	 */
	public void onEventMainThread(TimestampCountHolder event) {
		if (event != null && 200 == event.getType()) {
			this.dataCenter.removeSignupCourseId(courseId);
			showDialog("取消报名成功！", "知道了");
			joinButton.setOnClickListener(signupClickListener);
			joinText.setText("我要报名");
			adapter.updateSignupCount(false);
			pageStat.setUrl("报名课程");
			EventBus.getDefault().post(pageStat);
		} else if (800 == event.getType()) {
			Toast.makeText(this, "您已经取消报名了", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "取消报名失败", Toast.LENGTH_SHORT).show();
		}
	}

	public void onEventMainThread(BuyingReminderData event) {
		loadingDialog.dismiss();
		if (event.getType() == 200) {
			showMessageDialog("设置提醒成功，系统将在报名开始前5分钟提醒您。");
			// Adds the returned reminder to dataCenter's list and turns on the reminder state in
			// the adapter.
			dataCenter.getBuyingReminders().add(event.getReminder());
			adapter.setReminderState(true);
		}
	}

	public void onEventMainThread(PlainHolder event) {
		// Any non-null PlainHolder closes this screen.
		if (event != null) {
			finish();
		}
	}

	@Override
	protected String getRequestTag() {
		return pageName;
	}
}
