/*
 * Shows the parent's followed agencies in a swipeable pull-to-refresh list and keeps the list in
 * step with incoming events. onCreate gets the data center, the session and the adapter ready,
 * wires up the list views, and then starts the first refresh. Requests go out with the offset and
 * pageSize fields. Page results rebuild agencyList, which is the adapter's backing list. A
 * confirmed removal dismisses a row, and image events fill in row thumbnails by matching view
 * tags.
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
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.adapter.AgencyListAdapter3;
import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.MyAgencyListHolder;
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

public class ActivityConcernedAgency extends BaseActivity{

	/**
	 * Passed to the adapter and compared with the tag on image events, so image events carrying
	 * another screen's tag are ignored.
	 */
	private String tag = ActivityConcernedAgency.class.getSimpleName();
	
	private ImageCacheManager cacheManager = null;
	
	private SwipeListView swipeListView;
	/**
	 * Static, so all instances share it; each onCreate overwrites it with the display width in
	 * pixels.
	 */
	public  static  int screenWidth;
	private Context context = null;
	/**
	 * Paging position; reset to 0 by the refresh label and replaced by the parent id of each
	 * successful page result.
	 */
	Long offset = 0L;
	Long pageSize = 10L;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	private ParentBasicInfoBean parentBasicInfo;
	/**
	 * Created once and given to the adapter; the code only changes it in place and then notifies
	 * the adapter.
	 */
	private List<PMyAgencyListInfoBean> agencyList = new ArrayList<PMyAgencyListInfoBean>();
	private AgencyListAdapter3 adapter;
	
	private PullToRefreshSwipeListView refreshListView;
	private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new ConcernedAgencyRefreshListener(this);
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_concerned_agency);
		// initContext must run before initViews, because it builds the adapter and screenWidth
		// that setupListView and configureSwipeList use.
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
	
	/**
	 * Fills the base-class fields dataCenter and dataSession; dataSession stays unset when the
	 * data center is empty, and parentBasicInfo is taken only when parent info exists.
	 */
	private void initContext() {
		context = this;
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())) {
			parentBasicInfo = dataCenter.getParentInfo();
		}
		cacheManager = ImageCacheManager.getInstance(context);
		screenWidth = getScreenWidth();
		adapter = new AgencyListAdapter3(context,  agencyList,  tag);
		
	}
	
	private void initViews() {
		setupListView();
	}
	
	
	private void setupListView() {
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_background);
		noDataText = (TextView)findViewById(R.id.no_data_background_text);
		noDataText.setText("您还没关注过任何机构~");
	    refreshListView = (PullToRefreshSwipeListView) findViewById(R.id.pulltorefresh_swipe);
		refreshListView.setNoMoreDataText("无更多关注的机构了~");
		// Both load-more modes are off, so pull-down refresh is the only refresh gesture left
		// enabled.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		swipeListView = (SwipeListView) refreshListView.getRefreshableView();
		swipeListView.setCacheColorHint(Color.parseColor("#00000000")); 
		swipeListView.setDivider(null);
		refreshListView.setOnRefreshListener(refreshListener);
		swipeListView.setAdapter(adapter);
		swipeListView.setSwipeListViewListener(new ConcernedAgencySwipeListener());
		configureSwipeList();
		refreshListView.doPullRefreshing(true, 500);
	}
	
	/**
	 * Asks the session for one page starting at offset; the result is not returned here.
	 */
	final void requestAgencies() {
		dataSession.requestMyAgencyList(offset, pageSize);
	}
	
	private void appendAgencies(List<PMyAgencyListInfoBean> agencies) {
		agencyList.addAll(agencies);
		adapter.notifyDataSetChanged();
	}
	
	
	private void configureSwipeList()
	{
		swipeListView.setSwipeMode(3);
		swipeListView.setSwipeActionLeft(0);
		swipeListView.setSwipeActionRight(swipeListView.getSwipeActionLeft());
		// Two thirds of the screen, computed in integers before the cast: 1080 px gives 2160/3 =
		// 720, and 1000 px gives 666.
		swipeListView.setOffsetLeft((float) (screenWidth*2/3));
		swipeListView.setAnimationTime(0L);
		swipeListView.setSwipeOpenOnLongPress(false);
	}
	private int getScreenWidth() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}
	
	
	class ConcernedAgencySwipeListener extends SwipeListListener
	{
		@Override
		public void onClickBackView(View view, int position) {
			super.onClickBackView(view, position);
		}
		
		@Override
		public void onClickFrontView(View view, int position) {
			super.onClickFrontView(view, position);
			// The agency id comes from the row view's tag stored under R.id.address_arrow and is
			// sent as the eduorgid extra.
			Long eduorgid = (Long) view.getTag(R.id.address_arrow);
			Intent intent = new Intent(context, ActivityAgencyDetail2.class);
			intent.putExtra("eduorgid", eduorgid);
			startActivity(intent);
			
		}
		@Override
		public void onDismiss(ArrayList<Integer> reverseSortedPositions) {
			// Removes by index in the order given; when positions come highest first, as the
			// parameter name says, each removal leaves the lower indexes valid. An exception stops
			// the loop silently, and the adapter is notified either way.
			try{
				for (int position : reverseSortedPositions) {
					agencyList.remove(position);
				}
			}catch(Exception e){
				
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEventMainThread(MyAgencyListHolder holder) {
		// Both refresh indicators stop before the result is checked, so a failed response still
		// ends the spinner.
		stopLoading();
		refreshListView.onPullUpRefreshComplete();
		refreshListView.onPullDownRefreshComplete();
		if (holder != null && 200 == holder.getType()) {
			offset = holder.getParentId();
			// An offset below pageSize clears the list so it can be refilled below; for example, a
			// parent id of 3 with pageSize 10 replaces the list with that response's agencies.
			if(offset < pageSize){
				agencyList.clear();
				adapter.notifyDataSetChanged();
			}
			if(offset == pageSize && holder.getId() == pageSize){
				agencyList.clear();
				adapter.notifyDataSetChanged();
			}
			if (offset < pageSize) {
				appendAgencies(holder.getAgencies());
			}
			// An offset equal to pageSize also replaces the list, but only if the holder's id
			// equals pageSize too; an offset of 20 matches no branch and leaves the list
			// unchanged.
			if(offset.longValue() == pageSize.longValue()){
				if(holder.getId().longValue() == pageSize.longValue()){
					appendAgencies(holder.getAgencies());
				}
			}
			adapter.notifyDataSetChanged();
			updateEmptyView();
		} else {
			showErrorDialog();
		}
	}
	
	public void onEventMainThread(TextExtraHolder holder) {
		// The extra holds the row position; the row's swipe is closed before the row is dismissed,
		// and a failure in either call is swallowed.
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
		// Only this exact label resets paging to the first page of ten and sends a new request.
		if ("关注的机构".equals(url)) {
			offset = 0L;
			pageSize = 10L;
			requestAgencies();
		}
	}
	
	public void onEventMainThread(DetailHolder holder) {
		// The row image view is found by a tag equal to the label, and the bitmap is decoded from
		// the disk-cache snapshot under the code key. The bitmap is set only when both exist; an
		// IOException is just printed.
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
				// The bitmap comes from the memory cache under the converted key and is applied
				// even when the lookup returns null.
				Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(key));
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}
	
	/**
	 * Run this after every change to agencyList, so the empty-state panel shows exactly when the
	 * list has no rows.
	 */
	private void updateEmptyView(){
		if(agencyList.size()==0){
			noDataLayout.setVisibility(View.VISIBLE);
		}else{
			noDataLayout.setVisibility(View.GONE);
		}
	}
	
}
