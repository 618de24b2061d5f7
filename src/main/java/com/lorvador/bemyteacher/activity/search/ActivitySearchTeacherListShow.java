/*
 * Lists teachers matching the "keys" extra in pages of ten. onCreate reads the keyword and builds
 * the list and adapter. loadTeachers then asks dataSession for the page starting at offset, using
 * the three-argument request without the trailing argument the search page adds. The
 * SearchTeacherData handler stores the page count and end position in the event and turns scroll
 * loading off on a short page. It then adds the new teachers, clearing the list first when a first
 * page arrives.
 */
package com.lorvador.bemyteacher.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.adapter.TeacherListAdapter2;
import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherInfoBean;
import com.lorvador.bemyteacher.event.SearchTeacherData;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.quickreurn.QuickReturnHelper;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 全局搜索-老师列表
 */
public class ActivitySearchTeacherListShow extends BaseListActivity {

	private ImageView emptyImage;
	private TextView titleText;
	private TextView productNameText;
	private String keys;
	private TeacherListAdapter2 teacherAdapter;
	private List<PSearchTeacherInfoBean> teachers;
	private PullToRefreshListView refreshList;
	private ListView listView;
	/**
	 * Format of the last-updated label: month-day hour:minute.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private String pageName = "ActivitySearchTeacherListShow";
	/**
	 * Count of teachers loaded so far, moved to the end of each accepted page.
	 */
	Long offset = 0L;
	private Long pageSize = 10L;// 每页显示十个老师
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_activity_list2);
		keys = this.getIntent().getStringExtra("keys");
		initData();
		loadTeachers();
		new QuickReturnHelper(this, getWindow().getDecorView(), R.id.login_top_layout,
				R.id.activity_enter_activity_listview);
				startLoading();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		initViews();
	}

	private void initViews() {
		emptyImage = (ImageView) findViewById(R.id.main_list_img);
		titleText = (TextView) findViewById(R.id.main_top_title);
		titleText.setText("老师列表");
		productNameText = (TextView) findViewById(R.id.tutor_product_detail_name);
		refreshList = (PullToRefreshListView) findViewById(R.id.activity_enter_activity_listview);
		refreshList.setNoMoreDataText("没有更多老师了～");
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		teachers = new ArrayList<PSearchTeacherInfoBean>();
		teacherAdapter = new TeacherListAdapter2(this, pageName, teachers);

		listView = refreshList.getRefreshableView();
		listView.setAdapter(teacherAdapter);
		listView.setOnItemClickListener(new TeacherListShowItemListener(this));
		refreshList.setOnRefreshListener(new TeacherListRefreshListener(this));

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
		return 0L == mills ? "" : dateFormat.format(new Date(mills));
	}

	final void loadTeachers() {
		// Only the empty string is skipped; a missing extra leaves keys null and the request is
		// still sent.
		if (!"".equals(keys)) {
			dataSession.requestSearchTeacher(keys, offset, pageSize);
		}
	}

	public void onEventMainThread(SearchTeacherData event) {
		stopLoading();
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		if (null != event && 200 == event.getType()) {
			if (null != event.getTeachers()) {
				// For offset 0 and 10 teachers, both id and parentId become 10.
				event.setId(Long.valueOf(event.getTeachers().size()));
				event.setParentId(Long.valueOf(offset + event.getTeachers().size()));
			}

			// Scroll loading is only ever turned off here: 6 results or a missing count stop it,
			// and this handler never turns it back on.
			if ((null == event.getId()) || (event.getId() < 10L)) {
				refreshList.setHasMoreData(false);
			}
			if ((null == event.getTeachers()) || (0L == event.getTeachers().size())) {
				emptyImage.setVisibility(View.VISIBLE);
			} else {
				emptyImage.setVisibility(View.GONE);
			}
			// 本次返回数据不是重复数据
			if ((null != event.getTeachers()) && (offset != event.getParentId())) {
				// 保存本次偏移
				offset = event.getParentId();
				// 当偏移小于10条时，清除老师列表
				if (offset < 10L) {
					// An offset below 10 means a short first page: 0 plus 6 gives 6, and the list
					// is replaced.
					teachers.clear();
				}
				// A full first page ends at exactly 10 and also replaces the list; a later page,
				// such as one ending at 20, is appended.
				if ((10L == offset) && (10L == event.getId())) {
					teachers.clear();
				}
				teacherAdapter.notifyDataSetChanged();
				teachers.addAll(event.getTeachers());
				teacherAdapter.notifyDataSetChanged();
			}
		} else {
			showErrorDialog();
		}

	}

	/**
	 * 获取搜索列表view
	 */
	@Override
	protected View getContentView() {
		return listView;
	}

	/**
	 * 获取搜索的老师的列表适配器
	 */
	@Override
	protected BaseAdapter getAdapter() {
		return teacherAdapter;
	}

	/**
	 * 获取页面名称
	 */
	@Override
	protected String getRequestTag() {
		return pageName;
	}
}
