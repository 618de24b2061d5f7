/*
 * Shows the agency courses the parent has signed up for, in a swipeable pull-to-refresh list, and
 * keeps the list in step with server replies that arrive as main-thread events. onCreate wires the
 * views, the adapter and the swipe settings, then starts a pull refresh. Page replies clear and
 * refill courseList, which the adapter shares, and cancel replies dismiss one row. requestCourses
 * and the page handler share offset and pageSize, and the handler overwrites offset with the value
 * each reply carries. Image events are filtered by the tag field and draw downloaded bitmaps into
 * list rows found by their view tag.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.adapter.ConcernedCourseAdapter;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.ParentsViewAgencyListPageHolder;
import com.lorvador.bemyteacher.event.TimestampCountHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshSwipeListView;
import com.lorvador.bemyteacher.view.swiplistview.SwipeListListener;
import com.lorvador.bemyteacher.view.swiplistview.SwipeListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityBookAgencyCourse extends BaseActivity {
	/**
	 * Given to the adapter and compared with the extra or value of image events, so only events
	 * carrying this exact string are handled here.
	 */
	private String tag = "ActivityBookAgencyCourse";
	
	private PullToRefreshSwipeListView pullToRefreshList;
	private SwipeListView swipeListView;
	private ConcernedCourseAdapter adapter;
	/**
	 * Set in initData before configureListView reads it for the swipe offset; being static, it is
	 * shared by every instance.
	 */
	public static int screenWidth;
	Long offset = 0l; //分页对应的offset
	Long pageSize = 10l; //分页请求的每页条数；
	
	/**
	 * The adapter was built with this same list object, so it is changed in place and each change
	 * is followed by notifyDataSetChanged.
	 */
	private List<ParentsViewAgencyListBean> courseList = new ArrayList<ParentsViewAgencyListBean>();
	private TextView topTitle;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_concerned_course);
		initData();
		initLayout();
		startLoading();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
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
	 * Must run before initLayout, because it creates the adapter and screenWidth that initListView
	 * and configureListView read.
	 */
	private void initData() {
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_background);
		noDataText = (TextView) findViewById(R.id.no_data_background_text);
		noDataText.setText("您还没报名过课程~");
		topTitle = (TextView) findViewById(R.id.main_top_title);
		topTitle.setText("报名的机构课程");
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())) {
			imageCacheManager = ImageCacheManager.getInstance(context);
		}
		screenWidth = getScreenWidth();
		adapter = new ConcernedCourseAdapter(context, courseList, tag);
		
	}
	private void initLayout() {
		initListView();
	}
	
	private void initListView() {
		pullToRefreshList = (PullToRefreshSwipeListView) findViewById(R.id.pulltorefresh_swipe);
		pullToRefreshList.setNoMoreDataText("无更多预订的课程了~");
		// With pull-up and scroll loading off, the list offers no load-more at the bottom and is
		// refreshed from the top.
		pullToRefreshList.setPullLoadEnabled(false);
		pullToRefreshList.setScrollLoadEnabled(false);
		swipeListView = (SwipeListView) pullToRefreshList.getRefreshableView();
		swipeListView.setCacheColorHint(Color.parseColor("#00000000"));
		swipeListView.setDivider(null);

		pullToRefreshList.setOnRefreshListener(refreshListener);
		swipeListView.setAdapter(adapter);

		swipeListView.setSwipeListViewListener(new CourseSwipeListener());

		configureListView();
		// Starts a pull-down refresh from code on first display, passing a 500 ms delay.
		pullToRefreshList.doPullRefreshing(true, 500L);
	}
	
	/**
	 * Initialised with the object, before onCreate runs, so it is ready when initListView
	 * registers it.
	 */
	private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new BookAgencyCourseRefreshListener(ActivityBookAgencyCourse.this);
	
	/**
	 * Sends whatever offset the last page reply or UrlHolder reset left in the field.
	 */
	final void requestCourses() {
		dataSession.requestMySignUpAgencyCourseList(offset, pageSize);
	}
	
	private void appendCourses(List<ParentsViewAgencyListBean> list) {
		courseList.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	private void configureListView() {
		swipeListView.setSwipeMode(3);

		swipeListView.setSwipeActionLeft(0);

		swipeListView.setSwipeActionRight(swipeListView.getSwipeActionLeft());

		// Integer division happens before the cast: a 1080-pixel-wide screen gives 2160 / 3 = 720,
		// so the offset is 720.0.
		swipeListView.setOffsetLeft((float) ((2 * screenWidth) / 3));

		swipeListView.setAnimationTime(0l);

		swipeListView.setSwipeOpenOnLongPress(false);
	}
	
	private int getScreenWidth() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}
	
	class CourseSwipeListener extends SwipeListListener {
		@Override
		public void onItemOpened(View view, int position) {
			super.onItemOpened(view, position);
		}

		@Override
		public void onClickFrontView(View view, int position) {
			super.onClickFrontView(view, position);
			// The course id is stored on the row under the R.id.action_settings key and passed on
			// as the courseid extra.
			Long courseid = (Long) view.getTag(R.id.action_settings);
			Intent mIntent = new Intent(context, ActivityCourseIntroduction.class);
			mIntent.putExtra("courseid", Long.valueOf(courseid));
			context.startActivity(mIntent);
		}

		@Override
		public void onDismiss(ArrayList<Integer> uniqueIds) {
			// Any exception from a removal is swallowed, and the adapter is notified anyway so the
			// list redraws with whatever was removed.
			try {
				for (int pos : uniqueIds) {
					courseList.remove(pos);
				}
			} catch (Exception e) {

			}
			adapter.notifyDataSetChanged();
		}

	}
	
	public void onEventMainThread(ParentsViewAgencyListPageHolder event) {
		stopLoading();
		pullToRefreshList.onPullUpRefreshComplete();
		pullToRefreshList.onPullDownRefreshComplete();
		// A null event or any type other than 200 only shows the error dialog; both refresh
		// indicators were already stopped above.
		if (event != null && 200 == event.getType()) {
			// offset now holds the reply's parent id, and the next requestCourses sends that
			// value.
			offset = event.getParentId();
			// Worked with pageSize 10: parent id 4 takes this branch, clearing and then appending.
			// Parent id 10 with id 10 takes the second branch. Parent id 10 with any other id, or
			// a parent id above 10, leaves courseList as it was.
			if (offset < pageSize) {
				courseList.clear();
				adapter.notifyDataSetChanged();
			}
			if (offset == pageSize && event.getId() == pageSize) {
				courseList.clear();
				adapter.notifyDataSetChanged();
			}
			if (offset < pageSize) {
				appendCourses(event.getAgencies());
			}
			if (offset.longValue() == pageSize.longValue() && (event.getId().longValue() == pageSize.longValue())) {
				appendCourses(event.getAgencies());
			}
			adapter.notifyDataSetChanged();
			// Runs after every successful reply so the empty background follows the list size.
			updateEmptyView();
		} else {
			showErrorDialog();
		}
	}
	
	public void onEventMainThread(TimestampCountHolder event) {
		// The timestamp is the id removed from the data center's sign-up set, and the count is the
		// list position of the row that is closed and dismissed.
		if (200 == event.getType()) {
			dataCenter.removeSignupCourseId(event.getTimestamp());
			Toast.makeText(this, "取消报名成功", Toast.LENGTH_SHORT).show();
			Integer count = event.getCount();
			try {
				// closeAnimate runs before dismiss; a failure in either is only logged, and
				// updateEmptyView still runs below.
				swipeListView.closeAnimate(count.intValue());
				swipeListView.dismiss(count.intValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			showErrorDialog();
		}
		updateEmptyView();
	}
	public void onEventMainThread(UrlHolder event) {
		// Only this url value resets paging to the first page of 10.
		if ("报名课程".equals(event.getUrl())) {
			// Both paging fields are reset because the page handler overwrites offset with values
			// from the server.
			offset = 0l;
			pageSize = 10l;
			requestCourses();
		}
	}
	
	public void onEventMainThread(DetailHolder event) {
		if (event == null || event.getExtra() == null) {
			return;
		}

		// Only events whose extra equals this activity's tag are handled.
		if (!tag.equals(event.getExtra())) {
			return;
		}

		// From here the local tag shadows the field: the label is the view tag of the target
		// ImageView, and the code is the disk cache key.
		String tag = event.getLabel();
		String realTag = event.getCode();
		ImageView view = (ImageView) swipeListView.findViewWithTag(tag);
		DiskCache dc = ImageCacheManager.getInstance(context).getDiskCache();
		try {
			// decodeSnapshot assumes the snapshot stream is file-backed; the catch below only
			// handles IOException.
			Bitmap mainpic = ImageCacheManager.getInstance(context).decodeSnapshot(dc.get(realTag));
			// If no row carries the label as its tag, or nothing was decoded, the screen is left
			// unchanged.
			if (view != null && mainpic != null) {
				view.setImageBitmap(mainpic);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void onEventMainThread(TripleHolder event) {
		if (event == null || event.getValue() == null) {
			return;
		}
		if (!tag.equals(event.getValue())) {
			return;
		}
		// The name is both the row's view tag and, through toCacheKey, the bitmap cache key; a
		// missing cache entry yields null, which clears the image.
		String tag = event.getName();
		BitmapCache bitmapCache = BitmapCache.getInstance(context);
		ImageView view = (ImageView) swipeListView.findViewWithTag(tag);
		if (!CommonUtils.isEmpty(tag)) {
			Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(tag));
			if (view != null) {
				view.setImageBitmap(bitmap);
			}
		}
	}
	
	private void updateEmptyView() {
		if(courseList.size() == 0){
			noDataLayout.setVisibility(View.VISIBLE);
		}else{
			noDataLayout.setVisibility(View.GONE);
		}
	}
}
