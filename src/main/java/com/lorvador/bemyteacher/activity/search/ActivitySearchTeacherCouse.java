/*
 * Lists teacher courses matching the keyword from the "keys" extra, page by page. onCreate reads
 * the keyword and extras, sets up data access, the adapter and views, checks the city and starts
 * loading. loadCourses sends a page request from searchKeys, the filter values in params, the
 * selected city code, offset and pageSize. The FindTeacherCoursePageData handler turns each reply
 * into a page count and a new end offset, replacing the list when a first page arrives and
 * appending otherwise. A popup offers two course kinds through TeacherCourseDialogItemListener,
 * and the condition bar reports choices through conditionListener.
 */
package com.lorvador.bemyteacher.activity.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.adapter.TeacherCourseAdapter;
import com.lorvador.bemyteacher.adapter.common.DropdownAdapter;
import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean;
import com.lorvador.bemyteacher.bean.location.LocationBean;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.FindTeacherCoursePageData;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.quickreurn.QuickReturnHelper;
import com.lorvador.bemyteacher.view.topcondition.TopConditionTeacherList;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全局搜索-课程列表页面
 */
public class ActivitySearchTeacherCouse extends BaseListActivity {

	private PullToRefreshListView refreshList;
	private ListView listView;
	private TopConditionTeacherList topCondition;
	private ImageView emptyImage;
	private String pageName = "ActivityTeacherList";
	private ImageCacheManager imageCache = null;
	private Context pageContext = null;
	private LinearLayout dropdownView;//下拉列表
	private DropdownAdapter dropdownAdapter;//下拉列表适配器
	private ListView dropdownList;//下拉列表
	PopupWindow dropdownWindow;//弹出窗口
	TeacherCourseAdapter courseAdapter;
	List<PFindTeacherCourseListInfoBean> courses = new ArrayList<PFindTeacherCourseListInfoBean>();
	/**
	 * Number of courses loaded so far; the handler moves it to the end of the latest page and
	 * loadCourses sends it as the start.
	 */
	Long offset = 0L;// 偏移
	private Long pageSize = 10L;// 每页数量
	/**
	 * Once true, the no-data image stays visible and the result handler stops toggling it.
	 */
	private boolean outOfCity = false;// 是否不是杭州
	/**
	 * Filter values by code; loadCourses reads "0001", "0003" and "0004", and a missing key is
	 * sent as null.
	 */
	HashMap<String, String> params = new HashMap<String, String>();
	private String city = null;// 城市
	private TextView topConditionText = null;// 筛选条件文字
	private TextView titleText = null;// 标题
	private String subjectNum = null;// 班级学科number
	private String subject = null;// 班级学科
	private String subjectGroup = null;// 班级所属学科组别
	private LinearLayout spinnerLayout = null;//下拉框布局
	private ArrayList<String> dropdownItems =null;//下拉列表内容
	private TextView spinnerText = null;//下拉框标题

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_teacher_list);
		// Set before the steps below, since loadCourses uses it for the request and the title.
		searchKeys = this.getIntent().getStringExtra("keys");
		initData();
		initViews();
		showSubjectTitle();
		checkCity();
		new QuickReturnHelper(this, getWindow().getDecorView(), R.id.top_title_layout,
				R.id.pulltorefresh, true);// 启用QuickReturnHelper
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

	/**
	 * 初始化数据
	 */
	private void initData() {
		pageContext = ActivitySearchTeacherCouse.this;
		// Sets the inherited dataCenter and dataSession; dataSession is left as it was when
		// CommonUtils.isEmpty reports the data center empty.
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		imageCache = ImageCacheManager.getInstance(pageContext);// 初始化图片缓存工具类
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(pageContext);
		// 初始化班级的学科
		subjectNum = this.getIntent().getStringExtra("subjectNum");
		subject = this.getIntent().getStringExtra("subject");
		// 初始化班级学科组Id
		subjectGroup = this.getIntent().getStringExtra(
				"subjectGroup");
		// The city name comes from the "selectCity" preference, falling back to the located city;
		// checkCity compares it.
		city = prefs.getString("selectCity", DataCener.getInstance().getLocation().getCity());
		courseAdapter = new TeacherCourseAdapter(pageContext, pageName, courses);
		dropdownItems = new ArrayList<String>();
		dropdownItems.add("老师课程");
		dropdownItems.add("机构课程");
		dropdownAdapter = new DropdownAdapter(this, dropdownItems);

	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		spinnerText = (TextView)findViewById(R.id.myspinners_textview);
		spinnerLayout = (LinearLayout)findViewById(R.id.myspinners);
		titleText = (TextView) findViewById(R.id.tutor_title);
		emptyImage = (ImageView) findViewById(R.id.main_list_img);
		topCondition = (TopConditionTeacherList) findViewById(R.id.top_condition_sereach);
		topConditionText = (TextView) findViewById(R.id.top_condition_tv);
		// The condition bar receives the subject extras from the intent and the condition text
		// view.
		topCondition.show(subjectNum, subject, topConditionText);

		refreshList = (PullToRefreshListView) findViewById(R.id.pulltorefresh);
		topCondition
				.setOnConditionSelectListener(conditionListener);
		initRefreshList();
		spinnerLayout.setOnClickListener(new TeacherCourseShowWindowListener(this));

	}

	/*
	 * 顶部标题学科一览
	 */
	private void showSubjectTitle() {
		if (!CommonUtils.isEmpty(subject)) {
			titleText.setText(subject);
		}
	}

	/*
	 * 获取课程信息
	 */
	final void loadCourses() {
		LocationInfoBean location = dataCenter.getLocation();
		LocationBean bean = new LocationBean();
		bean.setAddress(location.getAddress());
		bean.setAddresscode(location.getAddressCode());
		bean.setLatitude(location.getLat());
		bean.setLongitude(location.getLon());
		// The keyword replaces any subject title set by showSubjectTitle once courses are
		// requested.
		titleText.setText(searchKeys);
		// 获取城市
		String cityCode = dataCenter.getSelectedCityCode();
		// The request takes the selected city code from the data center, not the name held in
		// city.
		dataCenter.getCometManager().requestSearchTeacherCoursePage(searchKeys,
				params.get("0001"),
				cityCode, params.get("0003"),
				params.get("0004"),
				offset, pageSize);
	}

	/**
	 * 初始化下拉刷新列表
	 */
	private void initRefreshList() {
		refreshList.setNoMoreDataText("没有更多课程了～");
		// Pull-up loading is off, so later pages come from scrolling to the end; doPullRefreshing
		// below is given a 500 ms delay value.
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);

		listView = refreshList.getRefreshableView();
		listView.setAdapter(courseAdapter);
		listView.setOnItemClickListener(new TeacherCourseItemListener(this));
		refreshList.setOnRefreshListener(new TeacherCourseRefreshListener(this));
		setRefreshTime();

		refreshList.doPullRefreshing(true, 500L);
	}

	/**
	 * 设置最近刷新时间
	 */
	private void setRefreshTime() {
		String time = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(time);
	}

	private String formatTime(long mills) {
		// A time of 0 gives an empty label.
		return 0L == mills ? "" : CommonUtils.formatDateTime(mills);
	}

	/*
	 * 判断是否是杭州地区
	 */
	private void checkCity() {
		// Either spelling of the city name counts as in range; any other city marks the page out
		// of city and shows the no-data image.
		if (!"杭州市".equals(city.trim())
				&& !"杭州".equals(city.trim())) {
			outOfCity = true;
			emptyImage.setImageResource(R.drawable.data_none);
			emptyImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取课程列表接口
	 *
	 * @param event 课程列表回调
	 */
	public void onEventMainThread(FindTeacherCoursePageData event) {
		// Both refresh indicators are closed first, whatever the outcome.
		stopLoading();
		refreshList.onPullUpRefreshComplete();
		refreshList.onPullDownRefreshComplete();
		if (null != event && 200 == event.getType()) {
			if (null != event.getTeacherCourses()) {
				// id becomes this page's count and parentId its end position, offset plus that
				// count; for offset 0 and 10 courses both are 10.
				event.setId(Long.valueOf(event.getTeacherCourses().size()));
				event.setParentId(Long.valueOf(offset + event.getTeacherCourses().size()));
			}

			// A short page means no more data: 7 results against pageSize 10 turns scroll loading
			// off, exactly 10 keeps it on.
			if (pageSize > event.getId()) {
				refreshList.setHasMoreData(false);
			} else {
				refreshList.setHasMoreData(true);
			}
			offset = event.getParentId();
			// A short first page replaces the list: offset 0 plus 4 results gives 4, below 10, so
			// the old courses are cleared.
			if (offset < pageSize) {
				courses.clear();
				courseAdapter.notifyDataSetChanged();
			}
			// A full first page ends at exactly pageSize, so offset 10 with 10 results also
			// clears; a second page of 7 gives 17 and is appended.
			if (offset == pageSize && event.getId() == pageSize) {
				courses.clear();
				courseAdapter.notifyDataSetChanged();
			}
			if (null != event.getTeacherCourses()) {
				courses.addAll(event.getTeacherCourses());
			}
			courseAdapter.notifyDataSetChanged();
			if (!outOfCity) {
				if (courses.size() == 0) {
					emptyImage.setVisibility(View.VISIBLE);
				} else {
					emptyImage.setVisibility(View.GONE);
				}
			}
		} else {
			showErrorDialog();
		}
	}

	/**
	 * 显示课程类型选择窗口
	 */
	public void showWindow(View view) {
		// 弹出一个自定义的窗体，在窗体上展示列表
		// 给下拉列表填个空的布局
		dropdownView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.mypinner_dropdown2, null);
		// 获取下拉列表
		dropdownList = (ListView) dropdownView.findViewById(R.id.listView);
		// 给下拉列表赋值
		dropdownList.setAdapter(dropdownAdapter);
		// Rebuilt on each call with the two-item list; the popup takes the spinner row's width and
		// closes on an outside touch.
		dropdownWindow = new PopupWindow(view);// 构造一个弹窗
		dropdownWindow.setWidth(spinnerLayout.getWidth());// 设置列表框的宽度
		dropdownWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);// 高度自适应内容
		dropdownWindow.setBackgroundDrawable(new BitmapDrawable());// 点击列表框以外的区域隐藏列表框
		dropdownWindow.setOutsideTouchable(true);// 点击外部区域可关闭
		dropdownWindow.setFocusable(true);// 获取焦点才能操作
		dropdownWindow.setContentView(dropdownView);// 将填充好的内容载入到弹出框
		dropdownWindow.showAsDropDown(view, 0, 0);// 设置显示的位置（紧接在被点击控件的下面）
		dropdownList.setOnItemClickListener(new TeacherCourseDialogItemListener(this));// 下拉列表项点击监听
	}



	/**
	 * Built as a field initializer with this activity and attached to the condition bar in
	 * initViews.
	 */
	private TopConditionTeacherList.TeacherConditionSelectListener conditionListener = new TeacherCourseConditionListener(this);

	String searchKeys;

	/**
	 * 获取列表view
	 */
	@Override
	protected View getContentView() {
		return listView;
	}

	/**
	 * 获取列表适配器
	 */
	@Override
	protected BaseAdapter getAdapter() {
		return courseAdapter;
	}

	/**
	 * 获取页面名称
	 */
	@Override
	protected String getRequestTag() {
		// Returns pageName, the same name handed to the course adapter.
		return pageName;
	}
	
}
