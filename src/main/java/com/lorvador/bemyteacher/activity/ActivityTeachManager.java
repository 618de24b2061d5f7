/*
 * Shows teaching diaries for the trade number given by the launching intent, paged through a
 * pull-to-refresh list with scroll loading. loadDiaries sends the current pageOffset and pageSize,
 * and each TeachingDiaryListData reply stops the indicators, replaces or extends the shared list
 * based on its offset, and toggles an empty-state layout. Tapping a row opens either the diary
 * detail or the report detail screen, depending on the diary's journal type. DetailHolder and
 * TripleHolder events tagged "PActivityTeachManage" put downloaded images into the list rows found
 * by their URL tag.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.adapter.TeachingDiaryAdapter;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TeachingDiaryListData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityTeachManager extends BaseActivity {
	private RelativeLayout emptyLayout;
	private PullToRefreshListView refreshList;
	private ListView listView;
	private List<ParentsViewTeachingDiaryBean> diaries;
	private TeachingDiaryAdapter adapter;
	/**
	 * Sent with each request and then replaced by the offset in each reply; pageSize is both the
	 * page length sent and the row count below which loading more stops.
	 */
	Long pageOffset = 0L;
	private Long pageSize = 10l;
	private String tradeNo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teaching_diary);
		Intent intent = getIntent();

		// trade_no may be absent. tradeNo then stays null and is passed as-is to
		// requestParentsViewTeachingDiary.
		tradeNo = intent.getStringExtra("trade_no");
		initViews();

		// The loading view stays up until the first diary reply stops it.
		startLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void back(android.view.View view) {
		finish();
	}

	private void initViews() {
		emptyLayout = (RelativeLayout) findViewById(R.id.teacher_diary_page_bg);
		initList();
	}

	/**
	 * Sends tradeNo with the current paging state; the list handler below uses the offset in the
	 * reply to place the rows.
	 */
	final void loadDiaries() {
		dataCenter.getCometManager().requestParentsViewTeachingDiary(tradeNo, pageOffset, pageSize);
	}

	private void initList() {
		refreshList = (PullToRefreshListView) findViewById(R.id.pullto_listview);
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);

		diaries = new ArrayList<ParentsViewTeachingDiaryBean>();
		adapter = new TeachingDiaryAdapter(ActivityTeachManager.this, diaries);
		listView = refreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				ParentsViewTeachingDiaryBean diaryinfobean = null;
				// Positions outside the data, such as the load-more footer, are ignored.
				if (diaries != null && position >= 0 && position < diaries.size()) {
					diaryinfobean = diaries.get(position);
				}

				if (diaryinfobean != null) {
					Intent intent = null;
					// Journal type 1 opens ActivityTeachDetail and any other value opens
					// ActivityTeachReportDetail. Both get this class's simple name as "diaryType"
					// along with the diary itself.
					if (1 == diaryinfobean.getJournal_type()) {
						intent = new Intent(ActivityTeachManager.this,
								ActivityTeachDetail.class);
					} else {
						intent = new Intent(ActivityTeachManager.this,
								ActivityTeachReportDetail.class);
					}
					intent.putExtra("diaryType",
							ActivityTeachManager.class.getSimpleName());
					intent.putExtra("diary", diaryinfobean);
					startActivity(intent);
				}
			}
		});
		refreshList.setOnRefreshListener(new DiaryRefreshListener(this));

		updateRefreshTime();

		// A null divider removes the lines between rows.
		listView.setDivider(null);

		refreshList.doPullRefreshing(true, 500);

	}

	private void updateRefreshTime() {
		String lastRefreshTime = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel((CharSequence) lastRefreshTime);
	}

	/**
	 * Returns "" for 0, where the evaluation list returns null; updateRefreshTime always passes
	 * the current time.
	 */
	private String formatTime(long lastTime) {
		if (0L == lastTime)
			return "";
		return CommonUtils.formatDateTime(lastTime);
	}

	public void onEventMainThread(TeachingDiaryListData diaryList) {
		// Loading and both refresh indicators stop on every reply, before the code is checked.
		stopLoading();
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		if (diaryList != null && 200 == diaryList.getType()) {
			if (diaryList.getId() < pageSize) {
				refreshList.setHasMoreData(false);
			}
			// Same rule as the evaluation list: an offset under 10 replaces the list, offset 10
			// with exactly 10 rows also replaces it, and any other offset appends. For example,
			// offset 0 with 0 rows leaves the list empty and shows emptyLayout.
			pageOffset = diaryList.getParentId();
			if(pageOffset < 10L){
				diaries.clear();
			}
			if(pageOffset == 10L && diaryList.getId() == 10L){
				diaries.clear();
			}
			
			adapter.notifyDataSetChanged();
			diaries.addAll(diaryList.getList());
			adapter.notifyDataSetChanged();
			// The empty layout follows the final list size, so a later page that appends rows
			// hides it again.
			if (diaries.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
		} else {
			showErrorDialog();
		}
	}

	public void onEventMainThread(DetailHolder value) {
		if (value != null && value.getExtra() != null) {
			// Only events tagged for this screen are used. The label is the URL the row image was
			// tagged with and the code is its disk-cache file name.
			if ("PActivityTeachManage".equals(value.getExtra())) {
				String url = value.getLabel();
				String fileName = value.getCode();
				ImageView imageView = (ImageView) listView
						.findViewWithTag(url);
				Bitmap imageBitmap = null;
				DiskCache diskCache;
				try {
					diskCache = ImageCacheManager.getInstance(context)
							.getDiskCache();
					imageBitmap = ImageCacheManager.getInstance(context)
							.decodeSnapshot(diskCache.get(fileName));

					if (imageView != null && imageBitmap != null) {
						imageView.setImageBitmap(imageBitmap);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onEventMainThread(TripleHolder value) {
		if (value != null && value.getValue() != null) {
			if ("PActivityTeachManage".equals(value.getValue())) {
				String imageUrl = value.getName();
				BitmapCache cache = BitmapCache.getInstance(context);
				ImageView imageView = (ImageView) listView
						.findViewWithTag(imageUrl);
				// The memory cache is read under the URL's cache key. A miss still sets null on
				// the view, which clears its image.
				if (!CommonUtils.isEmpty(imageUrl)) {
					Bitmap imageBitmap = (Bitmap) cache
							.get(CommonUtils.toCacheKey(imageUrl));
					if (imageView != null) {
						imageView.setImageBitmap(imageBitmap);
					}
				}
			}
		}
	}

}
