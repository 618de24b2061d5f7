/*
 * Shows a paged, pull-to-refresh list of teachers for the subject passed in the launching intent.
 * In onCreate, initData reads the extras and the selected city, and initViews builds the condition
 * bar and the list. onCreate then sets the title, checks the city and starts the loading
 * indicator. requestTeachers sends the subject, four condition values, the cursor and the page
 * size through the comet manager. onEventMainThread handles FindTeacherCourseListHolder events: it
 * stops loading, updates the has-more flag and cursor, and clears or appends to the shared
 * teachers list that teacherAdapter displays.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.SearchTeacherAdapter;
import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean2;
import com.lorvador.bemyteacher.bean.location.LocationBean;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.event.FindTeacherCourseListHolder;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.topcondition.TopConditionTeacherList;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 教师列表
 * 
 */
public class ActivityTeacherList extends BaseListActivity {

	private Context context = null;
	/**
	 * Identifies this page to the adapter and is returned by getRequestTag.
	 */
	private String pageTag = "ActivityTeacherList";
	private ImageCacheManager imageCache = null;
	/**
	 * Backing list shared with teacherAdapter. It is changed in place, so each change is followed
	 * by notifyDataSetChanged.
	 */
	List<PFindTeacherCourseListInfoBean2> teachers = new ArrayList<PFindTeacherCourseListInfoBean2>();
	private PullToRefreshListView pullToRefreshList;
	private ListView teacherListView;
	SearchTeacherAdapter teacherAdapter;
	/**
	 * This class assigns it only from event results, so before the first event it is null and
	 * requestTeachers sends it as null.
	 */
	Long pageCursor;
	/**
	 * Page size of 10, and also the threshold that onEventMainThread compares returned values
	 * against.
	 */
	private Long pageSize = 10l;
	private Handler handler;
	private int pageNumber;
	private View footerView;

	private ImageView emptyImage;

	/**
	 * 所选城市是否不在杭州
	 * */
	private boolean isOutOfCity = false;

	/**
	 * requestTeachers reads this map under four fixed keys; HashMap.get yields null for any key
	 * not yet put.
	 */
	HashMap<String, String> conditions = new HashMap<String, String>();

	/**
	 * 选择的城市
	 * */
	private String selectedCity = null;

	private TopConditionTeacherList topCondition;

	private TextView topConditionText = null;

	private TextView tutorTitle = null;
	
	private String subjectNum = null;
	
	private String subject = null;

	private String subjectGroup = null;

	private boolean loaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_list);
		initData();
		initViews();
		showSubjectTitle();
		checkCityAvailability();
		startLoading();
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
	
	private RelativeLayout topTitleLayout;

	private void initData() {
		context = ActivityTeacherList.this;
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		imageCache = ImageCacheManager.getInstance(context);
		SharedPreferences defaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Extras are null when the activity is launched without them; showSubjectTitle then leaves
		// the title unchanged.
		subjectNum = getIntent().getStringExtra("subjectNum");
		subject = getIntent().getStringExtra("subject");
		subjectGroup = getIntent().getStringExtra("subjectGroup");
		
		// A saved selectCity preference wins; the current location's city is used only when none
		// is stored.
		selectedCity = defaultPreferences.getString("selectCity",
				DataCener.getInstance().getLocation().getCity());
		teacherAdapter = new SearchTeacherAdapter(context, pageTag, teachers);
	}

	private void initViews() {
		topTitleLayout = (RelativeLayout)findViewById(R.id.top_title_layout);
		
		tutorTitle = (TextView) findViewById(R.id.tutor_title);
		emptyImage = (ImageView) findViewById(R.id.main_list_img);
		topCondition = (TopConditionTeacherList) findViewById(R.id.top_condition_sereach);
		topConditionText = (TextView) findViewById(R.id.top_condition_tv);
		
		// Needs subjectNum and subject, which is why initData runs before initViews.
		topCondition.show(subjectNum, subject, topConditionText);
		
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.pulltorefresh);
		// 条件选择监听
		topCondition.setOnConditionSelectListener(conditionListener);

		setupList();
	}

	private void showSubjectTitle(){
		if(!CommonUtils.isEmpty(subject)){
			tutorTitle.setText(subject);
		}
	}
	
	/**
	 * 请求老师
	 * */
	final void requestTeachers() {
		// Relies on dataCenter having been set in initData.
		LocationInfoBean location = dataCenter.getLocation();
		LocationBean locationBean = new LocationBean();
		locationBean.setAddress(location.getAddress());
		locationBean.setAddresscode(location.getAddressCode());
		locationBean.setLatitude(location.getLat());
		locationBean.setLongitude(location.getLon());
		dataCenter.getCometManager().requestFindTeacherCourseList(subjectNum, conditions.get("0001"), conditions.get("0002"), conditions.get("0003"),conditions.get("0004"),pageCursor, pageSize);
	}

	/**
	 * 条件选择
	 * */
	private TopConditionTeacherList.TeacherConditionSelectListener conditionListener = new TeacherListConditionListener(this);

	/**
	 * 设置老师列表
	 * */
	private void setupList() {
		pullToRefreshList.setNoMoreDataText("没有更多老师了～");
		// Pull-up loading is off, so further pages load on scroll instead.
		pullToRefreshList.setPullLoadEnabled(false);
		pullToRefreshList.setScrollLoadEnabled(true);
		teacherListView = pullToRefreshList.getRefreshableView();
		teacherListView.setAdapter(teacherAdapter);
		teacherListView.setOnItemClickListener(new TeacherListItemListener(this));
		pullToRefreshList.setOnRefreshListener(new TeacherListRefreshListener(this));
		updateRefreshTime();
		// Starts the initial refresh right after the refresh listener is attached.
		pullToRefreshList.doPullRefreshing(true, 500);
	}

	/**
	 * 更新刷新时间
	 * */
	private void updateRefreshTime() {
		// The label always shows the current time, so the zero check in formatTime never applies
		// here.
		long previousUpdateTime = System.currentTimeMillis();
		long time = previousUpdateTime;
		String timeString = formatTime(time);
		pullToRefreshList.setLastUpdatedLabel(timeString);
	}

	private String formatTime(long time) {
		String timeString = "";
		if (0L != time) {
			timeString = CommonUtils.formatDate(time);
		}
		return timeString;
	}

	/**
	 * 城市可用性检查
	 * */
	private void checkCityAvailability() {
		// Both the full and the short city name count as inside, and trim ignores surrounding
		// spaces. Any other city sets isOutOfCity and shows the empty image for good, because
		// event handling then stops toggling it.
		if (!"杭州市".equals(selectedCity.trim())
				&& !"杭州".equals(selectedCity.trim())) {
			isOutOfCity = true;
			emptyImage.setImageResource(R.drawable.data_none);
			emptyImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 接收老师查询事件
	 * */
	public void onEventMainThread(FindTeacherCourseListHolder event) {
		// Both refresh indicators are completed whatever the outcome, so the list does not stay in
		// a refreshing state.
		stopLoading();
		pullToRefreshList.onPullDownRefreshComplete();
		pullToRefreshList.onPullUpRefreshComplete();
		if (event != null && 200 == event.getType()) {
			// With pageSize 10, a getId of 7 sets hasMoreData false, while 10 or more keeps
			// loading enabled.
			if (pageSize > event.getId()) {// 没有更多数据
				pullToRefreshList.setHasMoreData(false);
			} else {
				pullToRefreshList.setHasMoreData(true);
			}
			// Example: a getParentId of 7 is below 10, so the old rows are cleared and the new
			// ones replace them. A cursor of 20 skips both clears and appends to the list.
			pageCursor = event.getParentId();
			if (pageCursor < pageSize) {
				teachers.clear();
				teacherAdapter.notifyDataSetChanged();
			}
			if (pageCursor == pageSize && event.getId() == pageSize) {
				teachers.clear();
				teacherAdapter.notifyDataSetChanged();
			}
			teachers.addAll(event.getCourses());
			teacherAdapter.notifyDataSetChanged();
			// Out-of-city results leave the empty image exactly as checkCityAvailability set it.
			if (!isOutOfCity) {
				if (teachers.size() == 0) {
					emptyImage.setVisibility(View.VISIBLE);
				} else {
					emptyImage.setVisibility(View.GONE);
				}
			}
		} else {
			// A null event or any type other than 200 leaves the list untouched and only shows
			// this message.
			showMessageDialog("无数据！");
		}
	}

	@Override
	protected String getRequestTag() {
		return pageTag;
	}

	@Override
	protected View getContentView() {
		return teacherListView;
	}

	@Override
	protected BaseAdapter getAdapter() {
		return teacherAdapter;
	}
}
