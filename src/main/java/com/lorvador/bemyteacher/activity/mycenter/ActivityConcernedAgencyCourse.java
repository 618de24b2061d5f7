/*
 * Lists the agency courses the parent follows, using the same swipeable pull-to-refresh pattern as
 * the followed-agency screen. onCreate sets up the session and the adapter, builds the views, and
 * then starts a refresh. Page results rebuild courseList, and each change to it is followed by an
 * adapter notification and an empty-state check. Other events remove rows by position or fill row
 * images from the disk or memory caches, filtered by this screen's tag.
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

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.adapter.CourseListAdapter;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.ParentsViewAgencyListHolder;
import com.lorvador.bemyteacher.event.TextExtraHolder;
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

public class ActivityConcernedAgencyCourse extends BaseActivity {
	
	/**
	 * Shared with the adapter and checked against image events, so image events from other screens
	 * are skipped.
	 */
	private String tag = ActivityConcernedAgencyCourse.class.getSimpleName();
	private SwipeListView swipeListView;
	/**
	 * Static and overwritten by every onCreate; it holds the display width in pixels for the swipe
	 * offset.
	 */
	public  static  int screenWidth;
	private Context context = null;
	
	/**
	 * Paging state for requestCourses; a successful result replaces offset with the response's
	 * parent id.
	 */
	Long offset = 0L;
	Long pageSize = 10L;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	/**
	 * Backing list for the adapter; it is only mutated in place, followed by notifyDataSetChanged.
	 */
	private List<ParentsViewAgencyListBean> courseList = new ArrayList<ParentsViewAgencyListBean>();
	private CourseListAdapter adapter;
	
	private PullToRefreshSwipeListView refreshListView;
	private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new ConcernedAgencyCourseRefreshListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_concerned_course);
		// Order matters: initContext creates the adapter and screenWidth before setupListView
		// attaches them and sizes the swipe offset.
		initContext();
		initViews();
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
	
	private void initContext() {
		context = this;
		// dataSession is taken only when the data center is present; imageCacheManager is set only
		// when parent info is also present.
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())) {
			imageCacheManager = ImageCacheManager.getInstance(context);
		}
		screenWidth = getScreenWidth();
		adapter = new CourseListAdapter(context, courseList, tag);
	}
	
	private void initViews() {
		setupListView();
	}
	
	private void setupListView() {
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_background);
		noDataText = (TextView)findViewById(R.id.no_data_background_text);
		noDataText.setText("您还没关注过机构课程~");
	    refreshListView = (PullToRefreshSwipeListView) findViewById(R.id.pulltorefresh_swipe);
		refreshListView.setNoMoreDataText("无更多关注的课程了~");
		// Loading more by pulling up or by scrolling is disabled, so only the pull-down refresh
		// remains.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		swipeListView = (SwipeListView) refreshListView.getRefreshableView();
		swipeListView.setCacheColorHint(Color.parseColor("#00000000")); 
		swipeListView.setDivider(null);
		refreshListView.setOnRefreshListener(refreshListener);
		swipeListView.setAdapter(adapter);
		swipeListView.setSwipeListViewListener(new ConcernedCourseSwipeListener());
		configureSwipeList();
		refreshListView.doPullRefreshing(true, 500);
	}

	/**
	 * Sends one page request with the current offset and pageSize; the result is not returned from
	 * this call.
	 */
	final void requestCourses() {
		dataSession.requestMyAgencyCourseList(offset, pageSize);
	}
	
	private void appendCourses(List<ParentsViewAgencyListBean> agencies) {
		courseList.addAll(agencies);
		adapter.notifyDataSetChanged();
	}
	
	private void configureSwipeList()
	{
		swipeListView.setSwipeMode(3);
		swipeListView.setSwipeActionLeft(0);
		swipeListView.setSwipeActionRight(swipeListView.getSwipeActionLeft());
		// Integer math runs before the float cast: a 720 px screen gives 1440/3 = 480.
		swipeListView.setOffsetLeft((float) (screenWidth*2/3));
		swipeListView.setAnimationTime(0L);
		swipeListView.setSwipeOpenOnLongPress(false);
	}
	private int getScreenWidth() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	class ConcernedCourseSwipeListener extends SwipeListListener
	{
		@Override
		public void onClickBackView(View view, int position) {
			super.onClickBackView(view, position);
		}
		
		@Override
		public void onClickFrontView(View view, int position) {
			super.onClickFrontView(view, position);
			// The course id is stored on the row view under R.id.address_arrow; it is unboxed and
			// boxed again as the courseid extra.
			Long courseId = (Long) view.getTag(R.id.address_arrow);
			Intent intent = new Intent(context, ActivityCourseIntroduction.class);
			intent.putExtra("courseid", Long.valueOf(courseId.longValue()));
			context.startActivity(intent);
			
		}
		@Override
		public void onDismiss(ArrayList<Integer> reverseSortedPositions) {
			// Indexes are removed in the order received; when the highest comes first, each
			// removal leaves the earlier indexes in place. Errors end the loop quietly, and the
			// adapter is still notified.
			try{
				for (int position : reverseSortedPositions) {
					courseList.remove(position);
				}
			}catch(Exception e){
				
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEventMainThread(ParentsViewAgencyListHolder holder) {
		// Loading and both refresh indicators stop before the response is checked, so they also
		// stop on failure.
		stopLoading();
		refreshListView.onPullUpRefreshComplete();
		refreshListView.onPullDownRefreshComplete();
		if (holder != null && 200 == holder.getType()) {
			// The response's parent id becomes the new offset. Null holders and non-200 types skip
			// this step and show the error dialog.
			offset = holder.getParentId();
			// A short offset means a fresh or partial page: with pageSize 10 and parent id 4, the
			// list is cleared and then refilled with the response's items.
			if(offset < pageSize){
				courseList.clear();
				adapter.notifyDataSetChanged();
			}
			if(offset == pageSize && holder.getId() == pageSize){
				courseList.clear();
				adapter.notifyDataSetChanged();
			}
			if (offset < pageSize) {
				appendCourses(holder.getAgencies());
			}
			// With parent id 10, the list is replaced only when the holder id is also 10; larger
			// offsets change nothing and only refresh the views.
			if(offset.longValue() == pageSize.longValue()){
				if(holder.getId().longValue() == pageSize.longValue()){
					appendCourses(holder.getAgencies());
				}
			}
			adapter.notifyDataSetChanged();
			updateEmptyView();
		} else {
			showErrorDialog();
		}
	}
	
	public void onEventMainThread(TextExtraHolder holder) {
		// A type-200 result gives the row position in its extra; the row is closed and then
		// dismissed, and errors from either call are swallowed. The empty view updates on both
		// branches.
		if (200 == holder.getType()) {
			Integer position = (Integer) holder.getExtra();
			try{
				swipeListView.closeAnimate(position);
				swipeListView.dismiss(position);
			}catch(Exception e){
				
			}
		} else {
			showErrorDialog();
		}
		updateEmptyView();
	}
	
	public void onEventMainThread(UrlHolder urlHolder) {
		String url = urlHolder.getUrl();
		// Only this label restarts paging at offset 0 with ten items per page.
		if ("机构课程".equals(url)) {
			offset = 0L;
			pageSize = 10L;
			requestCourses();
		}
	}
	
	public void onEventMainThread(DetailHolder holder) {
		// Events are handled only when their extra equals this screen's tag. The bitmap is decoded
		// from the disk-cache snapshot for the code key and placed in the view tagged with the
		// label, if both exist; an IOException is printed.
		if (holder != null && holder.getExtra() != null && tag.equals(holder.getExtra())) {
			String url = holder.getLabel();
			String key = holder.getCode();
			ImageView imageView = (ImageView) swipeListView.findViewWithTag(url);
			DiskCache diskCache = ImageCacheManager.getInstance(context).getDiskCache();
			try {
				Bitmap bitmap = ImageCacheManager.getInstance(context).decodeSnapshot(diskCache.get(key));

				if (imageView != null && bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onEventMainThread(TripleHolder holder) {
		if (holder != null && holder.getValue() != null && tag.equals(holder.getValue())) {
			String key = holder.getName();
			BitmapCache bitmapCache = BitmapCache.getInstance(context);
			ImageView imageView = (ImageView) swipeListView.findViewWithTag(key);
			if (!CommonUtils.isEmpty(key)) {
				// Looks up the memory cache under the converted key and sets the result even if it
				// is null.
				Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(key));
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}
	
	/**
	 * Toggles the empty-state panel: it is visible when courseList is empty and gone otherwise.
	 */
	private void updateEmptyView(){
		if(courseList.size()==0){
			noDataLayout.setVisibility(View.VISIBLE);
		}else{
			noDataLayout.setVisibility(View.GONE);
		}
	}
	
}
