/*
 * Shows one recruitment posting and a paged list of the messages received for it, driven by the
 * release id and person count passed in the launching Intent. onCreate runs initData, initViews
 * and loadData in that order, because the views and the adapter must exist before requests go out
 * through dataSession. Results come back as EventBus-style onEventMainThread callbacks, which fill
 * the shared jobOfferDetail and messageList that the adapter reads, and they advance the paging
 * offset. A popup menu under the right button edits, ends or republishes the posting, and the end
 * and republish results dismiss that popup and show a confirmation dialog.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.RecruitmentDetailAdapter;
import com.lorvador.bemyteacher.bean.infobean.PFindMessageListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewJobOffersDetailInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.EndReleaseRecruitmentHolder;
import com.lorvador.bemyteacher.event.AgainRecruitmentHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.FindMessageListHolder;
import com.lorvador.bemyteacher.event.JobOffersDetailData;
import com.lorvador.bemyteacher.event.KeyValuePair;
import com.lorvador.bemyteacher.event.PlainModel;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘详情页面
 */
public class ActivityRecruitmentDetail extends BaseActivity {
	private String TAG = "ActivityRecruitmentDetail";
	private ImageCacheManager imageCacheManager = null;
	Context context = null;
	
	/**
	 * Read from the "releaseid" extra, with 0 when it is absent, and sent with both the detail
	 * request and the list request.
	 */
	Long releaseId = null;
	private Long personNum = null;
	private LinearLayout tagContainer = null;
	private TextView titleView = null;
	private TextView rightButton = null;
	private PullToRefreshListView pullToRefreshListView = null;
	
	private ListView listView;
	private ListView extraListView;
	private RecruitmentDetailAdapter adapter;
	/**
	 * Owned by this activity and shared by reference with the adapter, so it is appended to or
	 * cleared in place and never replaced.
	 */
	private List<PFindMessageListInfoBean> messageList = new ArrayList<PFindMessageListInfoBean>();
	/**
	 * Paging cursor sent with each list request and advanced by the number of messages each page
	 * returns; a filter change resets it to 0.
	 */
	private Long offset = Long.valueOf(0);
	private Long pageSize = Long.valueOf(10);
	/**
	 * Turns the status label from a filter event into the code sent as statusFilter; a label that
	 * is not a key gives null.
	 */
	private Map<String, String> statusMap = new HashMap<String, String>();
	
	/**
	 * The same instance is handed to the adapter in initData, so later responses copy into it
	 * instead of assigning a new object.
	 */
	PViewJobOffersDetailInfoBean jobOfferDetail;
	private String keyword = null;
	private String statusFilter = null;
	/**
	 * Copied from the detail response and read by showWindow to choose between ending and
	 * republishing.
	 */
	private String releaseStatus = null;
	
	private View.OnClickListener stopClickListener = new RecruitDetailShowWindowClick(this);
	private PopupWindow popupWindow;
	private LinearLayout dropdownView;
	private View.OnClickListener editClickListener = new RecruitDetailEditClick(this);
	private View.OnClickListener stopReleaseListener = new RecruitDetailStopClick(this);
	private View.OnClickListener republishListener = new RecruitDetailFinishClick(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_detail);
		// 初始化
		initData();
		// 初始化组件
		initViews();
		// 加载数据
		loadData();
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
	
	
	// *******************************Init*******************************
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		context = this;
		// getLongExtra returns a primitive long, which is boxed into the Long field, so releaseId
		// and personNum are never null here.
		releaseId = getIntent().getLongExtra("releaseid", Long.valueOf(0));
		personNum = getIntent().getLongExtra("personnum", Long.valueOf(0));
		dataCenter = DataCener.getInstance();
		// dataSession is only set when the data centre exists; the requests in loadData call it
		// without a null check.
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		imageCacheManager = ImageCacheManager.getInstance(context);
		jobOfferDetail = new PViewJobOffersDetailInfoBean();
		// TAG goes to the adapter and comes back as the extra or value on image events, which is
		// how the two image handlers below drop events meant for other screens.
		adapter = new RecruitmentDetailAdapter(context, TAG, jobOfferDetail, messageList);
		adapter.updateMessageCount(personNum);
		statusMap.put("未联系", "0");
		statusMap.put("联系过", "1");
	}
	

	/**
	 * 初始化视图
	 */
	private void initViews() {
		titleView = (TextView)findViewById(R.id.recruitment_title);
		rightButton = (TextView)findViewById(R.id.right_btn);
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.release_p_pulltorefresh);
		rightButton.setOnClickListener(stopClickListener);
		setupListView();
	}
	
	
	// *******************************Load Data*******************************
	
	/**
	 * 加载数据
	 */
	private void loadData() {
		requestDetail();
		requestList();
	}
	

	/**
	 * 请求详情
	 */
	private void requestDetail() {
		dataSession.requestJobOffersDetail(releaseId);
	}
	
	
	/**
	 * 请求站内信列表
	 */
	final void requestList() {
		// Sends the current keyword, status filter, offset and page size together, so any change
		// to these fields must happen before this call.
		dataSession.requestFindMessageList(releaseId, keyword, statusFilter, offset, pageSize);
	}
	
	
	/**
	 * 增加数据
	 */
	private void appendMessages(List<PFindMessageListInfoBean> messages) {
		messageList.addAll(messages);
	}
	
	
	/**
	 * 设置列表视图
	 */
	private void setupListView() {
		// Pulling in either direction is turned off; more pages are loaded only by scrolling to
		// the end of the list.
		pullToRefreshListView.setPullLoadEnabled(false);
		pullToRefreshListView.setPullRefreshEnabled(false);
		pullToRefreshListView.setScrollLoadEnabled(true);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setCacheColorHint(Color.parseColor("#00000000"));
		listView.setDivider(null);
		// loadMoreListener is a field initializer, so it is already set when onCreate reaches this
		// line, even though it is declared at the bottom of the class.
		pullToRefreshListView.setOnRefreshListener(loadMoreListener);
		listView.setAdapter(adapter);
	}
	
	
	/**
	 *显示popupwindow
	 *locationView 由哪里出现
	 */
	public void showWindow(View locationView) {
		dropdownView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.mypinner_dropdown3, null);
		TextView alertText = (TextView) dropdownView.findViewById(R.id.alert_release);
		TextView stopText = (TextView) dropdownView.findViewById(R.id.stop_release);
		alertText.setText("编辑招聘");
		// Status "0", or no status yet, offers ending the posting, while "1" and "2" offer
		// republishing; any other non-empty value leaves the layout's own text and no click
		// listener on that item.
		if (!CommonUtils.isEmpty(releaseStatus)) {
			if ("0".equals(releaseStatus)) {
				stopText.setText("终止招聘");
				stopText.setOnClickListener(stopReleaseListener);
			}
			if ("1".equals(releaseStatus)) {
				stopText.setText("重新发布");
				stopText.setOnClickListener(republishListener);
			}
			if ("2".equals(releaseStatus)) {
				stopText.setText("重新发布");
				stopText.setOnClickListener(republishListener);
			}
		} else {
			stopText.setText("终止招聘");
			stopText.setOnClickListener(stopReleaseListener);
		}
		// A new popup and a freshly inflated layout are built on each call, and the popupWindow
		// field is replaced each time, so the result handlers dismiss the most recent one.
		popupWindow = new PopupWindow(locationView);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// The background drawable, together with setOutsideTouchable, lets a touch outside the
		// popup close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(dropdownView);
		popupWindow.showAsDropDown(locationView, 0, 0);
		alertText.setOnClickListener(editClickListener);
	}
	
	
	// *******************************Response*******************************
	
	/**
	 * 接收 JobOffersDetailData
	 */
	public void onEventMainThread(JobOffersDetailData event) {
		// A null event or any type other than 200 shows the error dialog and leaves the current
		// detail and title as they are.
		if(event == null || 200 != event.getType()){
			showErrorDialog();
			return;
		}
		PViewJobOffersDetailInfoBean infos = event.getDetail();
		try {
			titleView.setText("诚聘"+ new TutorTypeUtils(context).getFirstContent(infos.getTeachingsubject()) +"老师");
			// An exception from the title or the copy is swallowed, so a failure can leave
			// jobOfferDetail partly copied while the lines below still run.
			BeanCopier.cpoyObjAttr(infos, jobOfferDetail, PViewJobOffersDetailInfoBean.class);
		} catch (Exception e) {
		}
		// Read after the copy, so showWindow sees the status from this response, or the earlier
		// value if the copy failed.
		releaseStatus = jobOfferDetail.getRelease_status();
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 接收 站内信列表
	 */
	public void onEventMainThread(FindMessageListHolder event) {
		// Both refresh indicators are closed before the checks, so a failed or empty response
		// still stops the loading spinner.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.onPullUpRefreshComplete();
		if (event == null || 200 != event.getType()) {
			showErrorDialog();
			return;
		}
		List<PFindMessageListInfoBean> messages = event.getMessages();
		// An empty page returns before offset changes and without calling setHasMoreData(false).
		if (CommonUtils.isEmpty(messages) || messages.size() == 0)
			return;
		// With pageSize 10, a full page of 10 moves offset from 0 to 10 and more data stays
		// possible; a next page of 7 moves it to 17 and, being short, turns further loading off.
		offset += messages.size();
		if (messages.size() < pageSize) {
			pullToRefreshListView.setHasMoreData(false);
		}
		appendMessages(messages);
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 接收 PlainModel 事件，重新加载数据
	 */
	public void onEventMainThread (PlainModel event) {
		// Requests the detail and the list again without resetting offset or messageList, so the
		// list request continues from the current offset and its results are appended.
		loadData();
	}
	
	
	/**
	 * 接收 停止招聘的返回值
	 */
	public void onEventMainThread(EndReleaseRecruitmentHolder event) {
		if (event == null || 200 != event.getType()) {
			showMessageDialog(event.getText());
			return;
		}
		// Assumes showWindow has already created popupWindow, which is the only path the end and
		// republish actions start from.
		popupWindow.dismiss();
		MyDialog d = showDialog("课程招聘终止成功！","确定");
		d.setSubmitListener(new RecruitDetailExitClick(this, d));
	}
	
	
	/**
	 * 接收 重新发布的返回值
	 */
	public void onEventMainThread(AgainRecruitmentHolder event) {
		if (event == null || 200 != event.getType()) {
			showMessageDialog(event.getText());
			return;
		}
		popupWindow.dismiss();
		MyDialog d = showDialog("重新发布招聘成功！","确定");
		d.setSubmitListener(new RecruitDetailExitConfirmClick(this, d));
	}
	
	
	/**
	 * 接收 DetailHolder 从磁盘缓存加载图片
	 */
	public void onEventMainThread(DetailHolder event) {
		// Only events whose extra equals this activity's TAG are handled; the label is the tag of
		// the ImageView to find and the code is the disk-cache key.
		if(event == null || null == event.getExtra() || !TAG.equals(event.getExtra()))return;
		String ic = event.getLabel();
		String k = event.getCode();
		ImageView i = (ImageView)listView.findViewWithTag(ic);
		DiskCache dc = ImageCacheManager.getInstance(context).getDiskCache();
		Bitmap b = null;
		try {
			// A cache miss leaves the bitmap null, so nothing is set and the view keeps its
			// image.
			b = ImageCacheManager.getInstance(context).decodeSnapshot(dc.get(k));
			if(null != i && null != b)i.setImageBitmap(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 接收 TripleHolder 从内存缓存加载图片
	 */
	public void onEventMainThread(TripleHolder event) {
		// Same filtering as the disk path, but matched on the event value; the name serves both as
		// the view tag and, through toCacheKey, as the memory-cache key.
		if(event == null || null == event.getValue() || !TAG.equals(event.getValue()))return;
		String ic = event.getName();
		BitmapCache b = BitmapCache.getInstance(context);
		ImageView iv = (ImageView)listView.findViewWithTag(ic);
		Bitmap bm = null;
		// Unlike the disk path, a memory-cache miss still sets the returned bitmap on a view that
		// was found.
		if(!CommonUtils.isEmpty(ic)) {
			bm = (Bitmap)b.get(CommonUtils.toCacheKey(ic));
			if(null != iv)iv.setImageBitmap(bm);
		}
	}
	
	
	/**
	 * 接收 筛选反馈事件
	 */
	public void onEventMainThread(KeyValuePair event) {
		// A filter change restarts paging: offset goes back to 0, more data is allowed again, and
		// the list is cleared and redrawn before the new request.
		offset = Long.valueOf(0);
		pageSize = Long.valueOf(10);
		pullToRefreshListView.setHasMoreData(true);
		messageList.clear();
		adapter.notifyDataSetChanged();
		// The key is looked up in FilterConfig.genderValueMap, and a mapped value of "2" is sent
		// as an empty keyword.
		keyword = FilterConfig.genderValueMap.get(event.getKey());
		if ("2".equals(keyword)) keyword = "";
		// The value is a status label such as "未联系" or "联系过", which becomes "0" or "1"; any other
		// label sends a null status.
		statusFilter = statusMap.get(event.getValue());
		requestList();
	}
	
	
	// *******************************Inner Listener*******************************
	private PullToRefreshBase.OnRefreshListener<ListView> loadMoreListener = new RecruitDetailRefreshListener(this);
}
