/*
 * Shows a paged list of activities in a pull-to-refresh list, with an empty-state panel when there
 * are none. initViews starts a pull refresh after 500 ms. loadActivities requests a page, and it
 * also runs whenever a StringHolder or EmptyLocationHolder event arrives. The
 * PActivityListPageHolder reply updates the paging state, the list and the empty view.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.adapter.ActivityListAdapter;
import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.PActivityListPageHolder;
import com.lorvador.bemyteacher.event.StringHolder;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityFestivalListShow extends BaseListActivity {
	private PullToRefreshListView refreshList;
	private ListView listView;
	private List<PActivityListInfoBean> activityList;
	private ActivityListAdapter adapter;
	private RelativeLayout noDataLayout;
	private ImageView noDataIcon;
	private TextView noDataText;

	private String pageName = "ActivityFestivalListShow";
	/**
	 * Offset of the last page shown, taken from the parent id of each reply; each request asks for
	 * pageSize, 10, items.
	 */
	Long pageIndex = 0L;
	private Long pageSize = 10L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_activity_list);
		this.init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the current items on return without reloading them.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("41111");
	}

	private void init() {
		this.initViews();
	}

	private void initViews() {
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_background);
		noDataText = (TextView) findViewById(R.id.no_data_background_text);
		noDataText.setText("暂无活动~");

		refreshList = (PullToRefreshListView) findViewById(R.id.activity_enter_activity_listview);
		refreshList.setNoMoreDataText("没有更多活动啦~");
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		activityList = new ArrayList<PActivityListInfoBean>();
		adapter = new ActivityListAdapter(this, activityList, pageName);
		listView = refreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FestivalItemClickListener(this));

		refreshList.setOnRefreshListener(new FestivalRefreshListener(this));
		refreshTime();

		// Starts the first load as a pull refresh after a 500 ms delay.
		refreshList.doPullRefreshing(true, 500L);
	}

	private void refreshTime() {
		String label = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(label);
	}

	private String formatTime(long time) {
		return 0 == time ? "" : CommonUtils.formatDate(time);
	}

	final void loadActivities() {
		dataSession.requestNormalActivityList(pageIndex, pageSize);
	}

	public void onEventMainThread(PActivityListPageHolder event) {
		this.stopLoading();
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		if (event != null && 200 == event.getType()) {
			// Fewer than 10 in the event id stops scroll loading.
			if (event.getId() < 10) {
				refreshList.setHasMoreData(false);
			}

			// A reply with the same parent id as pageIndex only refreshes the empty view.
			// Otherwise pageIndex moves to it, and the list is cleared first when the new index is
			// under 10, or when both index and id are 10. For example, going from 0 to a reply
			// with parent id 10 and id 10 clears the list, then adds the new items.
			if (pageIndex == event.getParentId()) {
				updateEmptyView();
			} else {
				pageIndex = event.getParentId();

				if (pageIndex < 10) activityList.clear();

				if (pageIndex == 10 && event.getId() == 10) {
					activityList.clear();
				}
				activityList.addAll(event.getActivities());
				adapter.notifyDataSetChanged();
				updateEmptyView();
			}
		} else {
			showErrorDialog();
		}
	}

	/**
	 * Shows the no-data panel only when the list has no items.
	 */
	private void updateEmptyView() {
		if (activityList.size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.GONE);
		}
	}

	public void onEventMainThread(StringHolder event) {
		if (event != null) {
			this.loadActivities();
		}
	}

	public void onEventMainThread(EmptyLocationHolder event) {
		if (event != null) {
			this.loadActivities();
		}
	}

	@Override
	protected String getRequestTag() {
		return pageName;
	}

	@Override
	protected View getContentView() {
		return listView;
	}

	@Override
	protected BaseAdapter getAdapter() {
		return adapter;
	}
}
