/*
 * Fragment holding a pull-to-refresh swipe list backed by ReleaseCourseAdapter, which shares a job
 * offer list and a course list that are refilled in place. onCreateView registers with EventBus,
 * inflates the layout, then runs initData and initView, which attach the adapter and start a pull
 * refresh; onDestroyView unregisters. refreshData asks the data source for the course list;
 * CourseListData refills courseList, ReleaseListData refills releaseList, and both then set the
 * empty-state layout. Other handlers set row images by view tag, ask for both lists again, or
 * swipe-dismiss a row after a dialog closes.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.ReleaseCourseAdapter;
import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.event.CourseListData;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.DialogCountHolder;
import com.lorvador.bemyteacher.event.PlainRecord;
import com.lorvador.bemyteacher.event.ReleaseListData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshSwipeListView;
import com.lorvador.bemyteacher.view.swiplistview.SwipeListListener;
import com.lorvador.bemyteacher.view.swiplistview.SwipeListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint for the null parent passed to inflate in onCreateView; with no parent, the root's
 * layout_ attributes are dropped.
 */
@SuppressLint("InflateParams")
public class ParentCourseListFragment extends Fragment{
	private View rootView;
	private TextView topRightBtn;
	public int screenWidth;
	private PullToRefreshSwipeListView pullToRefreshList;
	private SwipeListView swipeListView;
	private ReleaseCourseAdapter adapter;
	private List<PReleaseBean> releaseList;
	private List<ParentsViewCourseListBean> courseList;
	private RelativeLayout pointLayout;
	/**
	 * Set only from a DialogCountHolder event; the course list handler dismisses it if it is still
	 * held.
	 */
	private Dialog dialog;
	private DataCener dataCenter = null;
	/**
	 * Package-private rather than private, so other classes in this package can reach it; null
	 * when DataCener.getInstance() gives an empty value, which makes refreshData a no-op.
	 */
	DataCenter dataSource = null;
	
	@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroyView, so the subscription follows the view
		// rather than the fragment.
		EventBus.getDefault().register(this);
		rootView = inflater.inflate(R.layout.fragment_release_p, null);
		// initData must come first: setupListView attaches its adapter and configureListView reads
		// screenWidth.
		initData();
		initView();
		return rootView;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
	
	private void initData(){
		dataCenter = DataCener.getInstance();
        if(!CommonUtils.isEmpty(dataCenter)){
        	dataSource = dataCenter.getCometManager();
        }
		this.screenWidth = getResources().getDisplayMetrics().widthPixels;
		releaseList = new ArrayList<PReleaseBean>();
		courseList = new ArrayList<ParentsViewCourseListBean>();
		adapter = new ReleaseCourseAdapter(getActivity(), releaseList, courseList);
	}
	
	private void initView() {
		pointLayout = (RelativeLayout) rootView.findViewById(R.id.release_p_pointlayout);
		topRightBtn = (TextView)rootView.findViewById(R.id.main_top_right_btn);
		pullToRefreshList = (PullToRefreshSwipeListView) rootView.findViewById(R.id.release_p_pulltorefresh);
		setupListView();
		topRightBtn.setOnClickListener(clickListener);
	}
	
	//PullToRefresh Listview加载
	private void setupListView(){
		pullToRefreshList.setPullLoadEnabled(false);
		pullToRefreshList.setScrollLoadEnabled(false);
		swipeListView = (SwipeListView) pullToRefreshList.getRefreshableView() ;
		swipeListView.setCacheColorHint(Color.parseColor("#00000000"));
		swipeListView.setDivider(null);
		View view=new View(getActivity());
		// The cast applies after multiplying, so a one_dp of 1.5 gives a 90 px footer.
		view.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.one_dp) * 60)));
		// Footer spacer is added before setAdapter, an order older Android releases require.
		swipeListView.addFooterView(view);
		pullToRefreshList.setOnRefreshListener(refreshListener);
		swipeListView.setAdapter(adapter);
		swipeListView.setSwipeListViewListener(new ReleaseSwipeCallback());
		configureListView();
		// Loads the list as soon as the view is built, without user action.
		pullToRefreshList.doPullRefreshing(true, 500);
	}
	
	//配置滑动列表参数
	private void configureListView(){
		swipeListView.setSwipeMode(3);
		swipeListView.setSwipeActionLeft(0);
		swipeListView.setSwipeActionRight(swipeListView.getSwipeActionLeft());
		// Integer math runs before the cast: a width of 720 gives 1440 / 3 = 480 px.
		swipeListView.setOffsetLeft((float) (screenWidth* 2/3));
		swipeListView.setAnimationTime((long) 0);
		swipeListView.setSwipeOpenOnLongPress(false);
	}
	
	private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new CourseRefreshWithLoadListener(this);
	
	public void refreshData(){
		if (!CommonUtils.isEmpty(dataSource)) {
			dataSource.requestParentsViewCourseList();
		}
	}
	
	public void refreshList(){
		pullToRefreshList.doPullRefreshing(true, 500);
	}
	
	//获取自定义事件的数据
	public void onEventMainThread(DetailHolder detailHolder) {
		// Only events naming this class are handled; those meant for other classes are ignored.
		if(detailHolder == null || detailHolder.getExtra() == null || !this.getClass().getName().equals(detailHolder.getExtra())){
			return;
		}
		String fileName = detailHolder.getLabel();
		String key = detailHolder.getCode();
		// Null when no row on screen carries this tag, for example after it has scrolled away;
		// then nothing is set.
		ImageView imageView = (ImageView) swipeListView.findViewWithTag(fileName);
		ImageCacheManager imageCacheManager = ImageCacheManager.getInstance(getActivity());
        DiskCache cache = imageCacheManager.getDiskCache();
        Bitmap bitmap = null;
        try {
			// A cache miss or an IOException leaves bitmap null and the image unchanged.
			bitmap = imageCacheManager.decodeSnapshot(cache.get(key));
		} catch (IOException e) {
			e.printStackTrace();
		}
        if(imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
	}
	
	public void onEventMainThread(TripleHolder tripleParam) {
		if(tripleParam == null || tripleParam.getValue() == null || !this.getClass().getName().equals(tripleParam.getValue())){
			return;
		}
	    String fileName = tripleParam.getName();
	    BitmapCache bitmapCache = BitmapCache.getInstance(getActivity());
        ImageView imageView = (ImageView)swipeListView.findViewWithTag(fileName);
        if(!CommonUtils.isEmpty(fileName)) {
            // Memory-cache lookup; unlike the disk path above, a miss passes null on, which clears
            // the image.
            Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(fileName));
            if(imageView != null) {
            	imageView .setImageBitmap(bitmap);
            }
        }
	}
	
	// 获取发布列表回调数据
    public void onEventMainThread(ReleaseListData releaseListData) {
		// Unlike the course list handler, this does not end the pull refresh or load.
		if (releaseListData != null && 200 == releaseListData.getType()) {
			// Cleared and refilled rather than replaced, because the adapter holds this same list.
			releaseList.clear();
			releaseList.addAll(releaseListData.getData());
			adapter.notifyDataSetChanged();
    		updateEmptyView();
		}
    }
    
  //获取课程列表回调数据
    public void onEventMainThread(CourseListData courseListData) {
    	// Refresh states end before the check, so the indicator stops on a null event or a non-200
    	// type.
    	pullToRefreshList.onPullDownRefreshComplete();
		pullToRefreshList.onPullUpRefreshComplete();
		// Only type 200 changes the list; other types keep the old rows and leave any held dialog
		// open.
		if (courseListData != null && 200 == courseListData.getType()) {
			courseList.clear();
			courseList.addAll(courseListData.getOrderList());
			adapter.notifyDataSetChanged();
			// dialog stays null until a DialogCountHolder event has been received.
			if(null != dialog){
				dialog.dismiss();
			}
			updateEmptyView();
		}
    }
	
	//收到事件后更新所有数据
	public void onEventMainThread(EmptyLocationHolder locationEmpty) {
		// Requests the job offer list and, through refreshData, the course list, so both lists are
		// asked for again.
		dataSource.requestViewJobOffersList();
		refreshData();
	}

//收到事件后更新所有数据
public void onEventMainThread(PlainRecord locationEmpty) {
	dataSource.requestViewJobOffersList();
	refreshData();
}

//关闭对话框并刷新对应位置
public void onEventMainThread(DialogCountHolder apparsialEvent){
	dialog = apparsialEvent.getDialog();
	// Dismissed before the type check, so the dialog also closes on failure.
	dialog.dismiss();
	if (apparsialEvent != null && 200 == apparsialEvent.getType()) {
		// A null count throws when unboxed inside the try and is caught and printed.
		Integer position = apparsialEvent.getCount();
		try {
			swipeListView.closeAnimate(position);
			swipeListView.dismiss(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

private void updateEmptyView() {
	// The layout shows only when both lists are empty: 0 offers and 2 courses hide it.
	if(releaseList.size() == 0 && courseList.size() == 0){
		pointLayout.setVisibility(View.VISIBLE);
	} else {
		pointLayout.setVisibility(View.GONE);
	}
}
	
	//点击事件
	private View.OnClickListener clickListener = new ReleaseRecruitClickListener(this);
	
	//滑动删除数据
	 class ReleaseSwipeCallback extends SwipeListListener {
		 @Override
		public void onClickFrontView(View view, int position) {
			super.onClickFrontView(view, position);
		}

		@Override
		public void onClickBackView(View view, int position) {
			super.onClickBackView(view, position);
		}

		@Override
		public void onDismiss(ArrayList<Integer> reverseSortedPositions) {
			try {
				// Positions come highest first, so each removal leaves lower indices valid: for
				// [4, 1], removing row 4 first leaves row 1 where it was.
				for (int position : reverseSortedPositions) {
					// position is an int, so this calls remove(int index), not remove(Object).
					releaseList.remove(position);
				}
			} catch (Exception e) {
			}
			// Runs even if a removal threw. Unlike the activity version, doPullRefreshing(true, 500) is not
			// called here.
			adapter.notifyDataSetChanged();
		}

	}
}
