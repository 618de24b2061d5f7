/*
 * Shows the teaching diaries of one trade as a paged, scroll-loaded list and lets the parent open
 * the evaluation screen for that trade. onCreate reads trade_no and status from the Intent, builds
 * the list and calls startLoading. Diary pages are requested through loadData with pageOffset and
 * pageSize. Each TeachingDiaryListData response stops loading, replaces or extends diaries, and
 * toggles the empty placeholder and the right button, while a CallbackTeachingDiaryHolder event
 * restarts paging from 0. Image events update single rows, found by tag, from the disk or memory
 * cache.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.adapter.TeachingDiaryAdapter;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.other.ActivityEvaluation;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.CallbackTeachingDiaryHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TeachingDiaryListData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PActivityTeachManage extends BaseActivity {
	private ListView listView;
	
	private PullToRefreshListView refreshList;
	private TeachingDiaryAdapter adapter;
	private List<ParentsViewTeachingDiaryBean> diaries;
	/**
	 * Formats the last-updated label as month-day hour:minute in the default locale.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	/**
	 * Package-visible so listeners in this package can reset it. Each diary response then sets it
	 * to the offset that the response carries.
	 */
	Long pageOffset = 0L;
	private Long pageSize = 10L;
	private String tradeNo = null;
	/**
	 * With any value other than "1", including null, the list handler hides both the right button
	 * and the empty placeholder.
	 */
	private String status = null;
	private TextView rightButton;
	private RelativeLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teaching_diary);
		tradeNo = getIntent().getStringExtra("trade_no");
		status = getIntent().getStringExtra("status");
		findViews();
		startLoading();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(PActivityTeachManage.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(PActivityTeachManage.this);
	}

	@Override
	public void back(View v) {
		finish();
	}
	
	public void write(View v){
		// Passes the same trade_no extra on to the evaluation screen, so a null tradeNo is passed
		// on as null.
		Intent intent = new Intent(PActivityTeachManage.this,ActivityEvaluation.class);
		intent.putExtra("trade_no", tradeNo);
		startActivity(intent);
	}

	private void findViews() {
		rightButton = (TextView) findViewById(R.id.main_top_right_btn);
		emptyLayout = (RelativeLayout) findViewById(R.id.teacher_diary_page_bg);
		initListView();
	}
	
	final void loadData(){
		dataSession.requestParentsViewTeachingDiary(tradeNo, pageOffset, pageSize);
	}
	private void initListView(){
		refreshList = (PullToRefreshListView) findViewById(R.id.pullto_listview);
		// Pull-up is turned off and loading on scroll is turned on, while pull-down keeps the
		// list's default setting.
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		diaries = new ArrayList<ParentsViewTeachingDiaryBean>();
		adapter = new TeachingDiaryAdapter(PActivityTeachManage.this,diaries);
		listView = refreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TeachManageItemClickListener(PActivityTeachManage.this));
		refreshList.setOnRefreshListener(new PActivityTeachManageRefreshListener(PActivityTeachManage.this));
		refreshTime();
		listView.setDivider(null);
		// This call comes after the refresh listener is set, so the listener is already in place
		// for the refresh it starts.
		refreshList.doPullRefreshing(true, 500L);
	}
	private void refreshTime() {
		String time = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(time);
	}
	private String formatTime(long l) {
		// A time of 0 gives an empty label instead of a date.
		return (0L == l) ? "" : dateFormat.format(new Date(l));
	}
	public void onEventMainThread(TeachingDiaryListData event) {
		// Loading and both refresh states end before any checks, so they also end when the
		// response is an error.
		stopLoading();
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		if (null == event || 200 != event.getType()) {
			showErrorDialog();
			return;
		}
		if(event.getId()<10){//查询不足十条数据不再查询
			refreshList.setHasMoreData(false);
		}
		// The response's parentId becomes the next offset. For example, parentId 4 clears the list
		// because 4 < 10, and parentId 10 with id 10 also clears. parentId 30 with id 10 keeps the
		// existing rows and appends the new ones.
		pageOffset = event.getParentId();
		if(pageOffset < 10){
			diaries.clear();
		}
		if(pageOffset==10 && event.getId()==10){
			diaries.clear();
		}
		diaries.addAll(event.getList());
		adapter.notifyDataSetChanged();
		// An empty list shows the placeholder and hides the right button, and any rows do the
		// opposite.
		if (diaries.size()==0) {
			emptyLayout.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.GONE);
			rightButton.setVisibility(View.VISIBLE);
		}
		// This runs after the size check and overrides it. For example, status "0" with no rows
		// leaves the placeholder hidden.
		if(!"1".equals(status)){
			rightButton.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
	}
	public void onEventMainThread(CallbackTeachingDiaryHolder event) {
		// Paging is reset and page one requested, but the list is not cleared here. The response
		// clears it when its offset is below 10, or is 10 with 10 rows.
		pageOffset = 0L;
		pageSize = 10L;
		loadData();
	}
	
	public void onEventMainThread(DetailHolder event) {
		// Only disk-image events carrying this screen's key in getExtra are handled.
		if (null == event || null == event.getExtra()
				|| !"PActivityTeachManage".equals(event.getExtra())) {
			return;
		}
		String curImgTag = event.getLabel();
		String diskKey = event.getCode();
		// A row that is no longer attached returns null here, and its image is then skipped.
		ImageView curImageView = (ImageView) listView
				.findViewWithTag(curImgTag);
		Bitmap img = null;
		DiskCache da = ImageCacheManager.getInstance(
				context).getDiskCache();
		try {
			// Both the view and the decoded bitmap must be non-null before the image is replaced.
			// An IOException is only printed.
			img = ImageCacheManager.getInstance(context).decodeSnapshot(da.get(diskKey));
			if (null != curImageView && null != img) {
				curImageView.setImageBitmap(img);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(TripleHolder event) {
		// Memory-cache image events are filtered by the same screen key, read from getValue.
		if (null == event || null == event.getValue()
				|| !"PActivityTeachManage".equals(event.getValue())) {
			return;
		}
		String curImgTag = event.getName();
		BitmapCache cache = BitmapCache.getInstance(context);
		ImageView curImageView = (ImageView) listView.findViewWithTag(curImgTag);
		Bitmap cacheData = null;
		if (!CommonUtils.isEmpty(curImgTag)) {
		    cacheData = (Bitmap) cache.get(CommonUtils.toCacheKey(curImgTag));
			if (null != curImageView) {
				// A null cache result is still set, which clears the row's image.
				curImageView.setImageBitmap(cacheData);
			}
		}
	}
	
}
