/*
 * Shows a pull-to-refresh swipe list backed by ReleaseCourseAdapter, whose two lists this activity
 * shares and refills in place. onCreate runs initData, which gets the data source and builds the
 * lists and adapter, then initView, which wires the views and starts a pull refresh at once.
 * requestReleaseList asks the data source for the job offer list, but rows are added only in the
 * ReleaseListData handler, which also sets the empty-state layout. Other event handlers set row
 * images found by view tag, ask for the list again, or swipe-dismiss a row after a dialog closes.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.ReleaseCourseAdapter;
import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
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

public class FragmentCourseToActivity extends BaseActivity{
	private TextView topRightBtn;
	public int screenWidth;
	private PullToRefreshSwipeListView pullToRefreshList;
	private SwipeListView swipeListView;
	private ReleaseCourseAdapter adapter;
	/**
	 * Both lists are handed to the adapter in initData, so they are cleared and refilled in place
	 * rather than reassigned; nothing in this class adds to courseList.
	 */
	private List<PReleaseBean> releaseList;
	private List<ParentsViewCourseListBean> courseList;
	private RelativeLayout pointLayout;
	private Dialog dialog;
	private DataCener dataCenter = null;
	/**
	 * Stays null when DataCener.getInstance() gives a value CommonUtils.isEmpty rejects, and
	 * requestReleaseList then does nothing.
	 */
	private DataCenter dataSource = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_release_p);
		// initData must run first: setupListView attaches the adapter it builds and
		// configureListView reads screenWidth.
		initData();
		initView();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		adapter = new ReleaseCourseAdapter(this, releaseList, courseList);
	}
	
	private void initView() {
		pointLayout = (RelativeLayout) findViewById(R.id.release_p_pointlayout);
		topRightBtn = (TextView)findViewById(R.id.main_top_right_btn);
		pullToRefreshList = (PullToRefreshSwipeListView) findViewById(R.id.release_p_pulltorefresh);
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
		View view=new View(this);
		// The cast applies after multiplying, so a one_dp of 1.5 gives 1.5 * 60 = 90 px of footer.
		view.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.one_dp) * 60)));
		// The blank footer leaves room below the last row; it is added before setAdapter, an order
		// older Android releases require.
		swipeListView.addFooterView(view);
		pullToRefreshList.setOnRefreshListener(refreshListener);
		swipeListView.setAdapter(adapter);
		swipeListView.setSwipeListViewListener(new CourseSwipeCallback());
		configureListView();
		// Starts a refresh without user action so the list loads when the screen opens.
		pullToRefreshList.doPullRefreshing(true, 500);
	}
	
	//配置滑动列表参数
	private void configureListView(){
		swipeListView.setSwipeMode(3);
		swipeListView.setSwipeActionLeft(0);
		swipeListView.setSwipeActionRight(swipeListView.getSwipeActionLeft());
		// Integer math runs before the cast: a width of 1080 gives 2160 / 3 = 720, and 1081 also
		// gives 720.
		swipeListView.setOffsetLeft((float) (screenWidth* 2/3));
		swipeListView.setAnimationTime((long) 0);
		swipeListView.setSwipeOpenOnLongPress(false);
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so this listener and clickListener
	 * get the activity before its views exist.
	 */
	private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new CourseRefreshListener(this);
	
	public void requestReleaseList(){
		if(!CommonUtils.isEmpty(dataSource)){
            dataSource.requestViewJobOffersList();
        }
    }
	
	public void refreshList(){
		pullToRefreshList.doPullRefreshing(true, 500);
	}
	
	//获取自定义事件的数据
	public void onEventMainThread(DetailHolder detailHolder) {
		// Image events carry the name of the class they are for; an event naming any other class
		// is ignored.
		if(detailHolder == null || detailHolder.getExtra() == null || !this.getClass().getName().equals(detailHolder.getExtra())){
			return;
		}
		String fileName = detailHolder.getLabel();
		String key = detailHolder.getCode();
		// findViewWithTag gives null when no row on screen carries this tag, for example after it
		// has scrolled away, and then nothing is set.
		ImageView imageView = (ImageView) swipeListView.findViewWithTag(fileName);
		ImageCacheManager imageCacheManager = ImageCacheManager.getInstance(this);
        DiskCache cache = imageCacheManager.getDiskCache();
        Bitmap bitmap = null;
        try {
			// A cache miss or an IOException leaves bitmap null, so the image is not changed.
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
	    BitmapCache bitmapCache = BitmapCache.getInstance(this);
        ImageView imageView = (ImageView)swipeListView.findViewWithTag(fileName);
        if(!CommonUtils.isEmpty(fileName)) {
            // Memory-cache lookup; unlike the DetailHolder path, a missing entry is passed on as
            // null, which clears the image.
            Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(fileName));
            if(imageView != null) {
            	imageView .setImageBitmap(bitmap);
            }
        }
	}
	
	// 获取发布列表回调数据
    public void onEventMainThread(ReleaseListData releaseListData) {
    	// Both refresh states end before the check, so the indicator stops even for a null event
    	// or a non-200 type.
    	pullToRefreshList.onPullDownRefreshComplete();
		pullToRefreshList.onPullUpRefreshComplete();
		// Only type 200 replaces the rows; any other type keeps the old list.
		if (releaseListData != null && 200 == releaseListData.getType()) {
			releaseList.clear();
			releaseList.addAll(releaseListData.getData());
			adapter.notifyDataSetChanged();
    		updateEmptyView();
		}
    }
	
	//收到事件后刷新数据
		public void onEventMainThread(EmptyLocationHolder locationEmpty) {
			requestReleaseList();
		}

	//收到事件后刷新数据
	public void onEventMainThread(PlainRecord locationEmpty) {
			requestReleaseList();
		}
	
	//关闭对话框并刷新对应位置
	public void onEventMainThread(DialogCountHolder apparsialEvent){
		// The dialog is dismissed before the type check, so it also closes on failure.
		dialog = apparsialEvent.getDialog();
		dialog.dismiss();
		if (apparsialEvent != null && 200 == apparsialEvent.getType()) {
			// A null count throws when it is unboxed inside the try, so it is caught and printed
			// like any other error.
			Integer position = apparsialEvent.getCount();
			try {
				swipeListView.closeAnimate(position);
				swipeListView.dismiss(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	//点击事件
	private View.OnClickListener clickListener = new ReleaseRecruitClickListener2(this);
	
	private void updateEmptyView() {
		if(releaseList.size() == 0 && courseList.size() == 0){
			pointLayout.setVisibility(View.VISIBLE);
		} else {
			pointLayout.setVisibility(View.GONE);
		}
	}
	
	//滑动删除数据
	 class CourseSwipeCallback extends SwipeListListener {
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
				// [5, 2], row 5 goes first and row 2 is still at index 2.
				for (int position : reverseSortedPositions) {
					// position is an int, so this calls remove(int index), not remove(Object).
					releaseList.remove(position);
				}
				// Starts another pull refresh after the rows are removed; an exception in the loop
				// skips this call.
				pullToRefreshList.doPullRefreshing(true, 500);
			} catch (Exception e) {
			}
			// Runs even when a removal threw, so the view matches whatever rows remain.
			adapter.notifyDataSetChanged();
		}

	}
}
