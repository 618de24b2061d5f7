/*
 * Shows a teacher's detail page to a parent and lets them follow the teacher, book a course, chat
 * or leave a review. onCreate reads the tutor and publish ids from the intent, sends the detail
 * and first remark-page requests through the comet manager, and shows a loading dialog. Responses
 * come back through the onEventMainThread overloads, one per event class. The detail is copied
 * into the teacherDetail bean and bound into the ProductDetailViews holder. Remarks are kept in a
 * list that is rendered into a table. Image events are matched to views by the URL stored as each
 * view's tag. initViews must run before any handler or onResume, because they all dereference
 * productViews.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.course.ActivityParentBooking;
import com.lorvador.bemyteacher.activity.other.ActivityParentLeaveMessage;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherMessageListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherCourseList;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.util.DistanceUtil;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TeacherDetailData;
import com.lorvador.bemyteacher.event.TeacherMessageListData;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.view.CourseView;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.othereffect.PullScrollView;
import com.lorvador.bemyteacher.view.usesimplify.CollectView;
import com.lorvador.bemyteacher.view.usesimplify.WeekPlanTable;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PullListener so that the scroll view's pull state can swap between the two background
 * image views.
 */
public class ActivityTProductDetail2 extends BaseActivity implements
		PullScrollView.PullListener {

	/**
	 * Besides naming the screen, this string is passed to displayImage as the event label, and
	 * both image handlers drop any event whose extra or value differs from it, so changing it
	 * affects image delivery.
	 */
	private static final String TAG = "ActivityTProductDetail";

	/**
	 * Created empty in initViews and later filled in place by BeanCopier, so handlers that call
	 * its getters rely on initViews having run.
	 */
	PViewTeacherDetialInfoBean teacherDetail;
	private View parentView;
	private ImageView backgroundImage;
	private LinearLayout.LayoutParams cardParams;
	private TableLayout reviewTable;// 点评布局

	private List<PViewTeacherMessageListInfoBean> remarks; // 点评内容列表
	private Long tutorId;
	private Long publishId; // 发布id
	private PullScrollView scrollView;
	/**
	 * Stays null until initViews runs; setCollected and collect(View) dereference it directly.
	 */
	ProductDetailViews productViews = null;
	private TableRow.LayoutParams remarkParams = new TableRow.LayoutParams(
			TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT);// 点评参数
	/**
	 * Number of remarks received so far; it is sent as the offset of the remark request and is
	 * also read by addRemarkRows to decide between redrawing and appending.
	 */
	private Long remarkOffset = 0L;// 点评偏移
	private Long remarkPageSize = 10L;// 点评每页数量
	/** 取消关注/关注的dialog **/
	private Dialog loadingDialog;
	/**
	 * One listener instance per kind, bound to this activity: the collect button gets the first in
	 * initViews, and every course row gets the second in bindTeacherDetail.
	 */
	private View.OnClickListener collectClickListener = new ProductCollectClickListener(
			this);
	private View.OnClickListener courseClickListener = new CourseItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutor_product_detail2);
		// getLongExtra returns a primitive that is then boxed, so a missing extra yields -1, not
		// null. The same default is used for publishId, which is later passed to
		// requestCollection.
		tutorId = getIntent().getLongExtra("tutorid", -1);
		publishId = getIntent().getLongExtra("publishid", -1);
		// Returning here skips initViews and all requests. Android goes from a finish() inside
		// onCreate straight to onDestroy, so onResume does not reach the null productViews.
		if (tutorId == null || -1 == tutorId) {
			finish();
			return;
		}
		//初始化返回键
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		// Must come before the requests below, because their responses bind into teacherDetail,
		// remarks and productViews, which are created here.
		initViews();
		// 请求老师详情
		dataCenter.getCometManager().requestTeacherDetail(tutorId);
		// 取评论数据
		requestRemarks();
		// 已登录时才加入待预订老师列表
		if (dataCenter.hasToken()) {
			// The tutor is recorded as a pending reservation only for a logged-in user.
			dataCenter.addReservedId(tutorId);
		}
		
		// The dialog stays up until the detail response cancels it. The same instance is shown
		// again for follow and unfollow requests, and those handlers dismiss it.
		loadingDialog = dataCenter.createLoadingDialog(this);
		loadingDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the stored followed ids on every resume, so a change made while this screen was
		// in the background shows when it returns.
		refreshCollectState();
	}

	/** 刷新关注状态 **/
	private void refreshCollectState() {
		// Resets to unfollowed, then scans the id list linearly. Long.equals compares by value, so
		// boxed ids from different sources still match. A null list leaves the view unfollowed.
		setCollected(false);
		List<Long> ids = dataCenter.getCollectTutorIds();
		if (ids != null) {
			for (int i = 0; i < ids.size(); i++) {
				if (ids.get(i).equals(tutorId)) {
					setCollected(true);
				}
			}
		}
	}

	// 关注
	public void collect(View v) {
		// Routes the layout's click through the collect view's own listener, so both entry points
		// behave the same.
		productViews.collectView.performClick();
	}

	/**
	 * isCollected is the current state: true sends an unfollow request, false sends a follow
	 * request with publishId. The results arrive as TextExtraHolder and TimestampCountTextHolder
	 * events respectively.
	 */
	public void collect(boolean isCollected) {
		if (!DataCener.getInstance().hasToken()) {
			startActivity(new Intent(ActivityTProductDetail2.this,
					ActivityLogin.class));
			Toast.makeText(ActivityTProductDetail2.this, "请先登录",
					Toast.LENGTH_SHORT).show();
		} else {
			if (isCollected) {
				loadingDialog.show();
				dataCenter.getCometManager().requestCancelCollection(tutorId, "0");
			} else {
				loadingDialog.show();
				dataCenter.getCometManager().requestCollection(tutorId, "0", publishId);
			}
		}
	}

	// 预定
	public void booking(View v) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(ActivityTProductDetail2.this,
					ActivityLogin.class));
			Toast.makeText(ActivityTProductDetail2.this, "请先登录",
					Toast.LENGTH_SHORT).show();
		} else {
			// Booking needs a loaded course list with at least one entry. The whole detail bean is
			// handed to the booking screen under the "product" key.
			if (teacherDetail != null && teacherDetail.getCourselist() != null
					&& teacherDetail.getCourselist().size() > 0) {
				Intent intent = new Intent(ActivityTProductDetail2.this,
						ActivityParentBooking.class);
				intent.putExtra("product", teacherDetail);
				startActivity(intent);
			} else {
				MyDialog dialog = new MyDialog(
						ActivityTProductDetail2.this, R.style.dialog_contact);
				dialog.setTitle("温馨提示");
				dialog.setContent("啊哦，老师太懒了，还没有发布任何课程~");
				// With no submit listener and the cancel button hidden, the dialog offers a single
				// button.
				dialog.setSubmitListener(null);
				dialog.setSubmitText("默默离开");
				dialog.hideCancel();
				dialog.show();
			}
		}
	}

	// 聊天
	public void chat(View v) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(this, ActivityLogin.class));
		} else {
			String nickname = null;
			try {
				nickname = DataCener.getInstance().getParentInfo()
						.getNickname();
			} catch (Exception e) {
				// 无家长信息时按未填写处理
			}
			// A null nickname, an empty nickname and a failed lookup in the try above all lead to
			// the profile-completion dialog instead of chat. Its submit listener receives the
			// dialog itself.
			if (nickname == null || "".equals(nickname)) {
				MyDialog dialog = new MyDialog(this, R.style.dialog_contact);
				dialog.setContent("请完善您的基本信息！");
				dialog.setSubmitListener(new ProductDetailPersonalInfoListener(this,dialog));
				dialog.show();
			} else {
				// Chat opens only once the detail has arrived with a nickname. The avatar and
				// unique user id are passed as read, with a fixed string used when the id is
				// missing.
				if (teacherDetail != null && teacherDetail.getNickname() != null) {
					Intent intent = new Intent(this, ActivityChat.class);
					intent.putExtra("nickname", teacherDetail.getNickname());
					intent.putExtra("smallhead", teacherDetail.getSmallhead());
					intent.putExtra("tutorid", tutorId);
					intent.putExtra("pushuserid", teacherDetail
							.getUniqueuserid() != null ? teacherDetail
							.getUniqueuserid() : "123456789");
					startActivity(intent);
				} else {
					Toast.makeText(context, "数据不完整", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	// 点评
	public void review(View v) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(ActivityTProductDetail2.this,
					ActivityLogin.class));
			Toast.makeText(ActivityTProductDetail2.this, "请先登录",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this,
					ActivityParentLeaveMessage.class);
			intent.putExtra("tutorid", tutorId);
			startActivity(intent);
		}
	}

	@Override
	public void back(View v) {
		finish();
	}

	/**
	 * Changes only the view. The data center's followed-id list is updated separately in the
	 * follow and unfollow response handlers.
	 */
	public void setCollected(boolean style) {
		productViews.collectView.setCollected(style);
	}

	/**
	 * Fresh bean and list objects give the response handlers non-null targets before any data
	 * arrives.
	 */
	private void initViews() {
		teacherDetail = new PViewTeacherDetialInfoBean();
		remarks = new ArrayList<PViewTeacherMessageListInfoBean>();
		scrollView = (PullScrollView) findViewById(R.id.scroll_view);
		backgroundImage = (ImageView) this.findViewById(R.id.background_img);
		parentView = findViewById(R.id.view_parent);
		reviewTable = (TableLayout) findViewById(R.id.product_detail_review);

		productViews = new ProductDetailViews();
		productViews.collectView = (CollectView) findViewById(R.id.product_detail_collect);
		productViews.bgHiddenView = (ImageView) findViewById(R.id.bghidden);
		productViews.iconView = (ImageView) findViewById(R.id.product_detail_icon);
		productViews.nameView = (TextView) findViewById(R.id.product_detail_name);
		productViews.sexAgeView = (TextView) findViewById(R.id.product_detail_sexage);
		productViews.homeView = (TextView) findViewById(R.id.product_detail_home);
		productViews.followView = (TextView) findViewById(R.id.product_detail_follow);
		productViews.hoursView = (TextView) findViewById(R.id.product_detail_hours);
		productViews.praiseView = (TextView) findViewById(R.id.product_detail_haoping);
		productViews.authIconsLayout = (LinearLayout) findViewById(R.id.product_detail_shenfen);
		productViews.methodView = (TextView) findViewById(R.id.product_detail_method);
		productViews.planTable = (WeekPlanTable) findViewById(R.id.product_detail_plan);
		productViews.schoolView = (TextView) findViewById(R.id.product_detail_school);
		productViews.addressView = (TextView) findViewById(R.id.product_detail_address);
		productViews.contentView = (TextView) findViewById(R.id.product_detail_content);
		productViews.courseLayout = (LinearLayout) findViewById(R.id.product_detail_course);
		productViews.boardView = (TextView) findViewById(R.id.product_detail_board);
		
		productViews.collectView.setOnClickListener(collectClickListener);

		// The background image is handed to the pull scroll view as its content view, and this
		// activity becomes its listener for pull-state changes.
		scrollView.setContentView(backgroundImage);
		scrollView.setScrollListener(this);

		// A single LayoutParams instance is shared by every certification icon built in
		// createIconView. The right margin is ten times the one_dp dimension, for example 20 px on
		// a device where one_dp resolves to 2 px.
		cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cardParams.weight = 1;
		cardParams.rightMargin = (int) (10 * getResources().getDimension(
				R.dimen.one_dp));
	}

	/**
	 * Holds the views looked up once in initViews so binding does not repeat findViewById calls.
	 */
	class ProductDetailViews {
		CollectView collectView;
		private ImageView bgHiddenView;
		private TextView nameView;// 老师名称
		private ImageView iconView;// 头像
		private TextView homeView;// 籍贯
		private TextView sexAgeView;// 性别、年龄
		private TextView followView;// 关注数
		private TextView hoursView;// 课时数
		private TextView praiseView;// 好评率
		private LinearLayout authIconsLayout;// 认证icon布局
		private TextView methodView;// 授课方式
		private WeekPlanTable planTable;// 时间
		private TextView schoolView;// 学校
		private TextView addressView;// 地址
		private TextView contentView;// 老师介绍
		private LinearLayout courseLayout;//课程布局
		private TextView boardView;
	}

	/** 绑定老师详情 **/
	private void bindTeacherDetail() {
		if (teacherDetail != null) {
			// 背景
			if (teacherDetail.getBgpicture() != null) {
				// The URL is stored as the view's tag so the image handlers can find the view with
				// findViewWithTag. Both background views carry the same tag, but findViewWithTag
				// returns only one of them, which is why the handlers set both explicitly when the
				// URL is the background picture.
				backgroundImage.setTag(teacherDetail.getBgpicture()); // 标签存储用来加载图片
				imageCacheManager.displayImage(backgroundImage,
						teacherDetail.getBgpicture(), TAG,
						"?imageMogr2/thumbnail/40000@");
				productViews.bgHiddenView.setTag(teacherDetail.getBgpicture()); // 标签存储用来加载图片
				imageCacheManager.displayImage(productViews.bgHiddenView,
						teacherDetail.getBgpicture(), TAG,
						"?imageMogr2/thumbnail/40000@");
			}
			// 头像
			if (teacherDetail.getSmallhead() != null) {
				productViews.iconView.setTag(teacherDetail.getSmallhead()); // 标签存储用来加载图片
				imageCacheManager.displayImage(productViews.iconView,
						teacherDetail.getSmallhead(), TAG,
						"?imageMogr2/thumbnail/20000@");
			}
			// 正文数据绑定
			// 授课老师名称
			productViews.nameView.setText(valueOrEmpty(teacherDetail
					.getNickname()));
			// 性别和年龄
			String sex = "0".equals(teacherDetail.getSex()) ? "男" : "女";
			String age = valueOrEmpty(teacherDetail.getAge());
			// Age "25" with university "X" renders as sex, tab, "25岁", tab, "X". A missing age
			// leaves just the unit.
			productViews.sexAgeView.setText(sex + "\t" + age + "岁\t"
					+ valueOrEmpty(teacherDetail.getUniversityname()));
			// 籍贯
			productViews.homeView.setText(valueOrEmpty(teacherDetail
					.getHometown()));
			// A null count displays as "0"; the same applies to the class-hour count below.
			Long collect = teacherDetail.getCollect_nb();
			// 关注数
			if (collect != null) {
				productViews.followView.setText(String.valueOf(collect));
			} else {
				productViews.followView.setText("0");
			}
			Long hours = teacherDetail.getSoldclasshour();
			// 课时数
			if (hours != null) {
				productViews.hoursView.setText(String.valueOf(hours));
			} else {
				productViews.hoursView.setText("0");
			}
			String rate = valueOrEmpty(teacherDetail.getPraiserate());
			// A rate of "95" displays as "95%"; a null or empty rate displays as "0%".
			productViews.praiseView.setText("".equals(rate) ? "0%" : rate + "%");
			// 认证信息
			productViews.authIconsLayout.removeAllViews();
			// 身份证认证
			if ("1".equals(teacherDetail.getIdcard_authentication())) {
				ImageView imageView = createIconView();
				imageView.setImageResource(R.drawable.idcard_authentication);
				// 添加认证布局
				productViews.authIconsLayout.addView(imageView);
			}
			// 教师认证
			if ("1".equals(teacherDetail.getTeacher_certif_authentication())) {
				ImageView imageView = createIconView();
				imageView
						.setImageResource(R.drawable.teacher_certif_authentication);
				// 添加认证布局
				productViews.authIconsLayout.addView(imageView);
			}
			// 技能认证
			if ("2".equals(teacherDetail.getSpecialty_certif_authentication())) {
				ImageView imageView = createIconView();
				imageView
						.setImageResource(R.drawable.specialty_certif_authentication);
				// 添加认证布局
				productViews.authIconsLayout.addView(imageView);
			}
			// 学历认证
			if ("2".equals(teacherDetail.getCultural_level_authentication())) {
				ImageView imageView = createIconView();
				imageView
						.setImageResource(R.drawable.cultural_level_authentication);
				// 添加认证布局
				productViews.authIconsLayout.addView(imageView);
			}
			// 学校
			String educate = valueOrEmpty(teacherDetail.getByscience());
			// University "A" with degree "B" renders as "A.B"; an empty degree leaves only the
			// university.
			productViews.schoolView.setText(valueOrEmpty(teacherDetail
					.getUniversityname())
					+ ("".equals(educate) ? "" : ("" + "." + educate)));
			String address = "";
			try {
				// 地址
				LocationInfoBean myloc = DataCener.getInstance().getLocation();
				address = valueOrEmpty(teacherDetail.getAddress());
				// Arguments are passed as own latitude, teacher latitude, own longitude, teacher
				// longitude. Without a stored location the distance is 0.
				double distance = myloc != null ? DistanceUtil.getDistance(
						myloc.getLat(), teacherDetail.getLatitude(), myloc
								.getLon(), teacherDetail.getLongitude())
						: 0;
				// Truncates to one decimal rather than rounding: 3.47 becomes 34.7, then 34, then
				// 3.4.
				distance = (int) (distance * 10) / (double) 10;
				productViews.addressView.setText("距离" + distance + "公里"
						+ ("".equals(address) ? "" : (" | " + address)));
			} catch (Exception e) {
				// Any exception in the block above shows a distance of 0, together with the
				// address if it was already read before the failure.
				productViews.addressView.setText("距离" + 0 + "公里"
						+ ("".equals(address) ? "" : (" | " + address)));
			}
			// 老师简介
			productViews.contentView.setText(valueOrEmpty(teacherDetail
					.getBrief()));
			// 授课时间
			String times = "";
			// A null course list becomes an empty one, which is then used for the plan, the
			// methods and the course rows.
			List<TeacherCourseList> courses = teacherDetail.getCourselist() != null ? teacherDetail
					.getCourselist() : new ArrayList<TeacherCourseList>();
			for (int i = 0; i < courses.size(); i++) {
				// Builds a string with a leading comma that is stripped afterwards; for example,
				// times "a" and "b" give ",a,b" and then "a,b".
				times = times + "," + courses.get(i).getTeachingtime();
			}
			if (!"".equals(times)) {
				productViews.planTable.setPlan(times.substring(1));
			} else {
				productViews.planTable.setPlan("");
			}
			//授课方式
			String methods = "";
			// The outer loop runs over the method array, so the methods appear in array order and
			// each appears once however many courses use it. A course matches when its
			// teachingmethod equals the array index as a string, for example "1" matches entry 1.
			String[] teachMethod = context.getResources().getStringArray(R.array.teach_method);
			for (int i = 0; i < teachMethod.length; i++) {
				for (int j = 0; j < courses.size();j++) {
					if (String.valueOf(i).equals(courses.get(j).getTeachingmethod())) {
						methods = methods + " | " + teachMethod[i];
						break;
					}
				}
			}
			if (!"".equals(methods)) {
				methods = methods.substring(" | ".length());
			}
			productViews.methodView.setText(methods);
			//老师课程
			List<TeacherCourseList> data = courses;
			productViews.courseLayout.removeAllViews();
			CourseView courseView;
			for (int i = 0; i < data.size(); i++) {
				courseView = new CourseView(context);
				courseView.bindCourse(data.get(i));
				// The index tag lets the shared course listener tell which course was tapped. Only
				// the last row gets its dot shown.
				courseView.setTag(i);
				courseView.setOnClickListener(courseClickListener);
				//当是最后一个课程，则点需要点
				if (i == data.size() - 1) {
					courseView.setDotVisible(true);
				}
				productViews.courseLayout.addView(courseView);
			}
		}
	}

	private ImageView createIconView() {
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(cardParams);
		return imageView;
	}

	private String valueOrEmpty(String str) {
		return str == null || "".equals(str) ? "" : str;
	}

	@Override
	public void onPullRelease() {

	}

	@Override
	public void onPullStateChanged(boolean isPull) {
		if (isPull) {
			backgroundImage.setVisibility(View.GONE);
			findViewById(R.id.bghidden).setVisibility(View.VISIBLE);
		} else {
			backgroundImage.setVisibility(View.VISIBLE);
			findViewById(R.id.bghidden).setVisibility(View.GONE);
		}
	}

	/**
	 * Number of remarks already rendered into reviewTable; addRemarkRows builds rows only from
	 * this index onward.
	 */
	private int remarkIndex = 0;

	/** 加载评论 **/
	private void addRemarkRows() {
		// While the offset is at most one page (10 or fewer received), the table is cleared and
		// rendering restarts at 0. Later pages append only the new entries: after a second page of
		// 10 the offset is 20, and rows 10 to 19 are added.
		if (remarkOffset <= remarkPageSize) {
			reviewTable.removeAllViews();
			remarkIndex = 0;
		}
		for (int i = remarkIndex; i < remarks.size(); i++) {
			remarkIndex++;
			TableRow tableRow = new TableRow(this);
			ProductRemarkView remarkView = new ProductRemarkView(this);
			remarkView.bindData(remarks.get(i));
			// Only the last row built in this pass has its line shown.
			if (i == remarks.size() - 1) {
				remarkView.setLineVisible(true);
			} else {
				remarkView.setLineVisible(false);
			}
			tableRow.addView(remarkView, remarkParams);
			reviewTable.addView(tableRow);
		}
	}

	/** 获取点评 **/
	private void requestRemarks() {
		// Requests one page of remarkPageSize entries starting at the current remarkOffset.
		dataCenter.getCometManager().requestTeacherMessageList(tutorId, remarkOffset,
				remarkPageSize);
	}

	/** 点评列表响应 **/
	public void onEventMainThread(TeacherMessageListData passedData) {
		if (passedData != null && 200 == passedData.getType()) {
			if (passedData.getList().size() < 10) {

			}

			// True only when the response list is non-empty, so an empty page leaves the offset,
			// list and table unchanged.
			if (remarkOffset.longValue() != (passedData.getList().size() + remarkOffset
					.longValue())) {
				remarkOffset += passedData
						.getList().size();
				// 如果偏移量小于单页大小，移除现有的ui进行重绘
				if (remarkOffset < 10L) {
					remarks.clear();
				}
				// 字节拉取刷新ui
				if (remarkOffset.longValue() == 10L
						&& passedData.getList().size() == 10) {
					remarks.clear();
				}
				remarks.addAll(passedData.getList());
				addRemarkRows();
			}
		} else {
			// A null event or a non-200 type shows the error dialog.
			showErrorDialog();
		}
	}

	/** 取消关注响应 **/
	public void onEventMainThread(TextExtraHolder passedData) {
		// The dialog is dismissed before the result is checked, so it closes on failure as well.
		loadingDialog.dismiss();
		if (passedData != null && 200 == passedData.getType()) {
			Toast.makeText(ActivityTProductDetail2.this, "取消成功", 500).show();
			setCollected(false);
			// Removing the id keeps refreshCollectState in agreement on the next resume.
			dataCenter.removeCollectTutorId(tutorId);
		} else {
			Toast.makeText(ActivityTProductDetail2.this, "取消失败", 500).show();
		}
	}

	/** 关注响应 **/
	public void onEventMainThread(TimestampCountTextHolder passedData) {
		loadingDialog.dismiss();
		if (passedData != null && 200 == passedData.getType()) {
			showDialog("关注成功，请到“我的”查看。", "ok");
			Toast.makeText(ActivityTProductDetail2.this, "关注成功", 500).show();
			setCollected(true);
			// Adding the id makes the next refreshCollectState keep the view in the followed
			// state.
			dataCenter.addCollectTutorId(tutorId);
		} else {
			Toast.makeText(ActivityTProductDetail2.this, "关注失败", 500).show();
		}
	}

	/** 获取到一张头像图片 **/
	public void onEventMainThread(DetailHolder event) {
		if (event != null && event.getExtra() != null
				&& TAG.equals(event.getExtra())) {
			// Disk-cache events carry the image URL in the label, the disk cache key in the code
			// and this screen's TAG in the extra.
			String imageUrl = event.getLabel();
			String imageCachePath = event.getCode();
			ImageView imageView = (ImageView) parentView.findViewWithTag(imageUrl); // 可见的imageview
			ImageCacheManager cacheManager = ImageCacheManager.getInstance(context);
			DiskCache diskLruCache = cacheManager.getDiskCache();
			try {
				// The bitmap is decoded from the disk snapshot; an IOException is printed and no
				// view changes.
				Bitmap bitmap = cacheManager.decodeSnapshot(diskLruCache.get(imageCachePath));
				if (imageView != null && bitmap != null) {
					// Only the visible background has a tag match, so both background views are
					// set directly when the URL is the background picture.
					if (imageUrl.equals(teacherDetail.getBgpicture())) {
						// 刷新父布局
						backgroundImage.setImageBitmap(bitmap);
						productViews.bgHiddenView.setImageBitmap(bitmap);
					}
					imageView.setImageBitmap(bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 获取到一张头像图片 **/
	public void onEventMainThread(TripleHolder event) {
		// Memory-cache variant: the URL is in the name and TAG in the value, and the bitmap is
		// looked up under CommonUtils.toCacheKey of the URL.
		if (event != null && event.getValue() != null && TAG.equals(event.getValue())) {
			String imageUrl = event.getName();

			BitmapCache cacheManager = BitmapCache.getInstance(context);
			ImageView imageView = (ImageView) parentView.findViewWithTag(imageUrl); // 可见的imageview
			if (!CommonUtils.isEmpty(imageUrl)) {
				Bitmap bitmap = (Bitmap) cacheManager.get(CommonUtils
						.toCacheKey(imageUrl));
				if (imageUrl.equals(teacherDetail.getBgpicture())) {
					// 刷新父布局
					backgroundImage.setImageBitmap(bitmap);
					productViews.bgHiddenView.setImageBitmap(bitmap);
				}
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	/** 获取老师简介响应 **/
	public void onEventMainThread(TeacherDetailData passedData) {
		// Cancels the loading dialog before checking the result, so it closes on failure too.
		loadingDialog.cancel();
		if (passedData != null && 200 == passedData.getType()) {
			PViewTeacherDetialInfoBean passedModel = passedData.getData();
			try {
				// Copies the attributes into the existing bean so every holder of teacherDetail
				// sees the new data. A copy failure is ignored, and binding proceeds with whatever
				// fields were copied.
				BeanCopier.cpoyObjAttr(passedModel, teacherDetail,
						PViewTeacherDetialInfoBean.class);
			} catch (Exception e) {
			}
			bindTeacherDetail();
		} else {
			showErrorDialog();
		}
	}
}
