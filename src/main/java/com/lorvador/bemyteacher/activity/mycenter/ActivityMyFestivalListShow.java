/*
 * Shows the user's signed-up activities in a pull-to-refresh list and fills that list page by page
 * from ActivityListRefreshHolder replies. onCreate reads the "flage" extra before it builds the
 * views, because findViews uses it to set the title. Each request sends the offset startLong and
 * the page size lon. Replies are merged into mActivityes, the same list the adapter shows. Image
 * events filtered by tag repaint head images found by their view tag, and a UrlHolder event "报名活动"
 * restarts loading from offset 0.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.ActivityListAdapter;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.ActivityListRefreshHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的活动列表展示 包括已报名活动
 */
public class ActivityMyFestivalListShow extends BaseActivity {
	/**
	 * Passed to the adapter and compared with DetailHolder extras and TripleHolder values, so only
	 * image events meant for this screen are handled.
	 */
	private String tag = "ActivityMyFestivalListShow";
	private List<PActivityListInfoBean> mActivityes;
    private PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private ActivityListAdapter mActivityListAdapter;
    private TextView mTopTitle;
	private TextView text;

	private RelativeLayout mRelativeLayout;
	private TextView mTextView;

	/**
	 * Set from the "flage" intent extra; when it is true the title becomes "报名的活动", otherwise the
	 * layout's own title stays.
	 */
	private boolean isMyEnterActivit = false;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Paging offset sent with each request and replaced by each merged reply's parent id; 0 means
	 * no page has been merged yet.
	 */
	Long startLong = 0l;
	/**
	 * Page size sent with each request; the UrlHolder handler resets it to 10.
	 */
	private Long lon = 10l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_activity_list);
		isMyEnterActivit = getIntent().getBooleanExtra("flage", false);
		initViews();
		startLoading();
	}

	private void initViews() {
		findViews();
	}

	private void findViews() {
		mRelativeLayout = (RelativeLayout) findViewById(R.id.no_data_background);
		mTextView = (TextView) findViewById(R.id.no_data_background_text);
		mTextView.setText("您还没报名过活动呢~");

		mTopTitle = (TextView) findViewById(R.id.main_top_title);
		if (isMyEnterActivit) {
			mTopTitle.setText("报名的活动");
		}

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.activity_enter_activity_listview);
		mPullRefreshListView.setNoMoreDataText("无更多关注的活动了~");
		mPullRefreshListView.setPullLoadEnabled(false);
		mPullRefreshListView.setScrollLoadEnabled(true);
		mActivityes = new ArrayList<PActivityListInfoBean>();
		// The adapter is built on mActivityes itself, so later clear and addAll calls followed by
		// notifyDataSetChanged redraw the rows.
		mActivityListAdapter = new ActivityListAdapter(this, mActivityes,tag);

		mListView = mPullRefreshListView.getRefreshableView();

		mListView.setAdapter(mActivityListAdapter);

		mListView.setOnItemClickListener(new FestivalListItemClickListener(this));

		mPullRefreshListView
				.setOnRefreshListener(new FestivalListRefreshListener(this));

		refreshTime();
		// Starts the first refresh only after the adapter and both listeners are attached.
		mPullRefreshListView.doPullRefreshing(true, 500);

	}

	private void refreshTime() {
		String relabel = formatTime(System.currentTimeMillis());
		mPullRefreshListView.setLastUpdatedLabel(relabel);
	}

	/**
	 * Returns an empty label for 0, otherwise month-day hour:minute, e.g. "03-05 14:07".
	 */
	private String formatTime(long time) {
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	final void requestActivities() {
		dataSession.requestActivitySignUpList(
				startLong, lon);
	}

	public void onEventMainThread(DetailHolder event) {
		if ((event == null) || (event.getExtra() == null)
				|| (!tag.equals(event.getExtra()))) {
			return;
		}
		
		String teacherId = event.getLabel();
		String rePath = event.getCode();
		
		// If no view in the list carries the label as its tag, the bitmap is still decoded but not
		// shown.
		ImageView headImageView = (ImageView) mListView.findViewWithTag(teacherId);
		DiskCache diskCache = ImageCacheManager.getInstance(this).getDiskCache();
		Bitmap headBitmap = null;
		try {
			// Reads the disk-cache entry stored under the code path; an IOException is only logged
			// and the image is left unchanged.
			headBitmap = ImageCacheManager.getInstance(this).decodeSnapshot(diskCache.get(rePath));
			if((null != headImageView) && (null != headBitmap)){
				headImageView.setImageBitmap(headBitmap);
			}		

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(TripleHolder event) {

		if ((event == null) || (event.getValue() == null)
				|| (!tag.equals(event.getValue()))) {
			return;
		}

		String imageUrl = event.getName();

		BitmapCache bitmapCache = BitmapCache.getInstance(context);
		ImageView headImageView = (ImageView) mListView
				.findViewWithTag(imageUrl);
		if (!CommonUtils.isEmpty(imageUrl)) {
			// The bitmap comes from the memory cache under toCacheKey(url) and is set on the view
			// even if the cache returns null.
			Bitmap headBitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(imageUrl));
			if (headImageView != null) {
				headImageView.setImageBitmap(headBitmap);
			}
		}
	}
	
	public void onEventMainThread(ActivityListRefreshHolder event) {
		// The loading indicators stop before the status check, so they also end when the request
		// fails.
		stopLoading();
		mPullRefreshListView.onPullDownRefreshComplete();
		mPullRefreshListView.onPullUpRefreshComplete();

		if ((event == null) || (event != null && 200 != event.getType())) {
			showErrorDialog();
			return;
		}

		// A reply whose id is under 10 marks the last page; for example, id 4 turns off further
		// scroll loads.
		if (event.getId() < 10l) {
			mPullRefreshListView.setHasMoreData(false);
		}

		// A reply is merged only when its parent id differs from the current offset or nothing is
		// loaded yet, so a repeated offset is ignored. For example, with startLong 0 a reply with
		// parentId 10 and id 10 sets startLong to 10, clears the list as a fresh first page and
		// adds its items. A next reply with parentId 20 is appended without clearing. A parent id
		// under 10 also clears the list first.
		if ((startLong != event.getParentId()) || startLong == 0l) {
			startLong = event.getParentId();
			if (startLong < 10l) {
				mActivityes.clear();
			}
			if ((startLong == 10l) && (event.getId() == 10l)) {
				mActivityes.clear();
			}
			mActivityes.addAll(event.getActivities());
			mActivityListAdapter.notifyDataSetChanged();
			updateEmptyView();
		}
	}
	/**
	 * 报名活动后从头重新加载列表
	 * @param event
	 */
	public void onEventMainThread(UrlHolder event) {
		// Any other url is ignored; setting startLong back to 0 lets the next reply pass the merge
		// check.
		if ("报名活动".equals(event.getUrl())) {
			startLong = 0l;
			lon = 10l;
			requestActivities();
		}
	}
	
	/**
	 * Shows the no-data background whenever the merged list is empty.
	 */
	private void updateEmptyView() {
		if (mActivityes.size() == 0) {
			mRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			mRelativeLayout.setVisibility(View.GONE);
		}
	}
	

}
