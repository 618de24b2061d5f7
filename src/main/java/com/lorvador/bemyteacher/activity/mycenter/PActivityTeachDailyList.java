/*
 * Shows one order's teaching diary: a header filled from a diary detail request and, below it, a
 * paged list of teaching tracks. onCreate reads the order number, builds the list and asks for the
 * detail while a loading dialog is shown. Track pages are requested through loadData, which
 * TeachDailyListRefreshListener calls with pageOffset and pageSize. Results arrive as event
 * callbacks on the main thread. The detail is copied into the bean the adapter already holds,
 * track pages replace or extend trackList, and image events update single row images found by tag.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.adapter.TeachingDiaryAdapter2;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.bean.infobean.PQueryTeachingDiaryDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PTeachingTracksInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TeachingDiaryDetailData;
import com.lorvador.bemyteacher.event.TeachingTracksData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PActivityTeachDailyList extends BaseActivity {
	private ListView listView;
	private Dialog loadingDialog;

	private PullToRefreshListView refreshList;
	private TeachingDiaryAdapter2 adapter;
	private List<PTeachingTracksInfoBean> trackList;
	private PQueryTeachingDiaryDetailInfoBean detailBean;
	private String orderNumber;
	/**
	 * Package-visible so TeachDailyListRefreshListener can set it back to 0. After each track
	 * response it takes the offset that the response carries.
	 */
	Long pageOffset = 0L;
	private Long pageSize = 10L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teach_daily_list);
		loadingDialog = dataCenter.createLoadingDialog(PActivityTeachDailyList.this);
		// A missing extra leaves orderNumber null, and that null is then sent by the detail and
		// track requests.
		orderNumber = getIntent().getStringExtra("ordersnumber");
		init();
		dataSession.requestTeachingDiaryDetail(orderNumber);
		loadingDialog.show();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(PActivityTeachDailyList.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(PActivityTeachDailyList.this);
	}

	@Override
	public void back(View v) {
		finish();
	}

	  /******************  初始化 **********************/
	private void init() {
		initListView();
	}
	
	/******************  初始化 结束 **********************/

	final void loadData(){
		dataSession.requestTeachingTracks(
				orderNumber, pageOffset, pageSize);
	}
	private void initListView(){
		refreshList = (PullToRefreshListView) findViewById(R.id.pullto_listview);
		// Pull-down and pull-up gestures are both turned off, so only loading on scroll stays
		// enabled.
		refreshList.setPullRefreshEnabled(false);
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		trackList = new ArrayList<PTeachingTracksInfoBean>();
		// detailBean is handed to the adapter once and later filled in place, so it must not be
		// replaced by a new object.
		detailBean = new PQueryTeachingDiaryDetailInfoBean();
		adapter = new TeachingDiaryAdapter2(PActivityTeachDailyList.this,detailBean,trackList);
		listView = refreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TeachDailyListItemClickListener(PActivityTeachDailyList.this));
		refreshList.setOnRefreshListener(new TeachDailyListRefreshListener(PActivityTeachDailyList.this));
		refreshTime();
		// This call comes after setOnRefreshListener, so the listener is already in place for the
		// refresh it starts.
		refreshList.doPullRefreshing(true, 500L);
	}
	private void refreshTime() {
		String time = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(time);
	}
	private String formatTime(long l) {
		// A time of 0 gives an empty label instead of a formatted date.
		return (0L == l) ? "" : CommonUtils.formatDate(l);
	}
	public void onEventMainThread(TeachingDiaryDetailData event) {
		// Both refresh states and the dialog are closed first, so they end on failure as well as
		// on success.
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		loadingDialog.dismiss();
		if (null == event || 200 != event.getType()) {
			showErrorDialog();
			return;
		}
		PQueryTeachingDiaryDetailInfoBean bean = event.getData();
		try {
			// Fields are copied into the existing detailBean because the adapter keeps that
			// reference. An exception while copying is dropped, and the header is still bound with
			// whatever was copied.
			BeanCopier.cpoyObjAttr(bean, detailBean, PQueryTeachingDiaryDetailInfoBean.class);
		} catch (Exception e) {}
		adapter.bindHeader();
	}
	public void onEventMainThread(TeachingTracksData event) {
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		loadingDialog.dismiss();
		if (null == event || 200 != event.getType()) {
			showErrorDialog();
			return;
		}		
		if(event.getId()<10){//查询不足十条数据不再查询
			refreshList.setHasMoreData(false);
		}
		// getParentId becomes the next offset. For example, id 7 with parentId 7 turns off
		// more-data and clears the list first because 7 < 10. Id 10 with parentId 10 meets the
		// second test and also clears. Id 10 with parentId 20 meets neither test, so the rows are
		// appended.
		pageOffset = event.getParentId();
		if(pageOffset < 10){
			trackList.clear();
		}
		if(pageOffset==10 && event.getId()==10){
			trackList.clear();
		}
		// The cast needs getList to return an ArrayList at runtime, or a ClassCastException is
		// thrown here.
		trackList.addAll((ArrayList<PTeachingTracksInfoBean>) event.getList());
		adapter.notifyDataSetChanged();
	}
	
	public void onEventMainThread(DetailHolder event) {
		// Only disk-image events whose extra is this screen's key are handled. All other events
		// return at once.
		if (null == event || null == event.getExtra()
				|| !"PActivityTeachManagerDetail".equals(event.getExtra())) {
			return;
		}
		String curImgTag = event.getLabel();
		String diskKey = event.getCode();
		// findViewWithTag finds only rows that are currently attached, so an image for a row
		// scrolled out of view is skipped.
		ImageView curImageView = (ImageView) listView
				.findViewWithTag(curImgTag);
		Bitmap img = null;
		DiskCache da = ImageCacheManager.getInstance(
				context).getDiskCache();
		try {
			// An IOException from the disk cache is printed, and the row keeps its current image.
			img = ImageCacheManager.getInstance(context).decodeSnapshot(da.get(diskKey));
			if (null != curImageView && null != img) {
				curImageView.setImageBitmap(img);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(TripleHolder event) {
		// Memory-cache image path, filtered by the same screen key as the disk handler but read
		// from getValue.
		if (null == event || null == event.getValue()
				|| !"PActivityTeachManagerDetail".equals(event.getValue())) {
			return;
		}
		String curImgTag = event.getName();
		BitmapCache cache = BitmapCache.getInstance(context);
		ImageView curImageView = (ImageView) listView.findViewWithTag(curImgTag);
		Bitmap cacheData = null;
		if (!CommonUtils.isEmpty(curImgTag)) {
		    cacheData = (Bitmap) cache.get(CommonUtils.toCacheKey(curImgTag));
			if (null != curImageView) {
				// The bitmap is set even when the cache lookup returns null.
				curImageView.setImageBitmap(cacheData);
			}
		}
	}
}
