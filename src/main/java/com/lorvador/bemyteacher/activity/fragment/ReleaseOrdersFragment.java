/*
 * Shows a parent's orders from three sources, teacher courses, agency courses and activity
 * sign-ups, merged into one list sorted newest first. onCreateView registers with EventBus,
 * creates the lists and views, and starts a pull refresh. The refresh listener calls reloadByTab,
 * which asks orderLoader for one or all lists. Replies arrive as onEventMainThread events: each
 * success replaces its list and calls mergeOrders, which rebuilds mergedOrders and updates the
 * empty view and adapter. currentTab is set by the drop-down tab clicks. It chooses what is
 * requested, which size drives the empty view, and the adapter filter.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.OrderListAdapter;
import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.event.ActivityOrderListData;
import com.lorvador.bemyteacher.event.AgencyCourseOrderListData;
import com.lorvador.bemyteacher.event.CourseDetailsData;
import com.lorvador.bemyteacher.event.CourseListData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.StringHolder;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseOrdersFragment extends Fragment{
	
	/**
	 * Length of each arrow rotation in milliseconds.
	 */
	private final static int ANIM_DURATION = 150;
	
	/**
	 * The root view
	 */
	private View rootView;
	
	/**
	 * The main view in the title
	 */
	View titleBar;
	
	/**
	 * The right button in the title
	 */
	private TextView rightButton;
	
	/**
	 * The title text in the title
	 */
	TextView titleText;
	
	/**
	 * The window of course list tab 
	 */
	PopupWindow dropDownWindow;
	
	/**
	 * The layout of course list tab 
	 */
	private LinearLayout dropDownLayout;
	
	/**
	 * Show the tag of all orders 
	 */
	private TextView tabAll;
	
	/**
	 * Show the tag of teacher courses 
	 */
	private TextView tabCourse;
	
	/**
	 * Show the tag of agency courses 
	 */
	private TextView tabAgency;
	
	/**
	 * Show the tag of activity orders 
	 */
	private TextView tabActivity;
	
	/**
	 * Empty to show when no orders 
	 */
	private RelativeLayout emptyLayout;
	
	/**
	 * Context of ReleaseOrdersFragment 
	 */
	Context context;
	
	/**
	 * To show orders 
	 */
	private PullToRefreshListView refreshList;
	
	/**
	 * To show orders 
	 */
	private ListView listView;
	
	/**
	 * Adapter of list view 
	 */
	private OrderListAdapter orderAdapter;
	
	/**
	 * Orders's list of teacher courses 
	 */
	private List<ParentsViewCourseListBean> courseList;
	
	/**
	 * Orders's list of agency courses 
	 */
	private List<PViewAgencyCourseOrderListInfoBean> agencyOrderList;
	
	/**
	 * Orders's list of activity 
	 */
	private List<PViewActivityOrederListInfoBean> activityOrderList;
	
	/**
	 * Animation of roate up 
	 */
	private Animation rotateUp;
	
	/**
	 * Animation of roate down 
	 */
	Animation rotateDown;
	
	/**
	 * Image view of arrow in title 
	 */
	ImageView arrowImage;
	
	/**
	 * Data center  
	 */
	private DataCener dataCenter = null;
	
	/**
	 * Communication manager  
	 */
	DataCenter orderLoader = null;
	
	/**
	 * Date format 
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	/**
	 * The current tab of all courses 
	 */
	Integer currentTab = 0;
	
	/**
	 * Merged the data of three type orders 
	 */
	private List<Map<String, Object>> mergedOrders = new ArrayList<Map<String, Object>>();
	
	/**
	 * Click listener 
	 */
	private View.OnClickListener tabClickListener = new ReleaseOrdersClickListener(ReleaseOrdersFragment.this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registering before the first request lets replies to the initial refresh reach this
		// fragment. onDestroyView unregisters, pairing each created view with one unregistration.
		EventBus.getDefault().register(this);
		context = getActivity();
		rootView = inflater.inflate(R.layout.fragment_release_orders, null);
		// initData runs first so the three lists and orderLoader exist before initViews wires the
		// adapter and starts a refresh that may request data.
		initData();
		initViews();
		return rootView;
	}
	
	/**
	 * Init data.
	 */
	private void initData() {
		// If CommonUtils.isEmpty judges the data center empty, orderLoader stays null. Every
		// request site here checks for null and skips the call.
		dataCenter = DataCener.getInstance();
		if(!CommonUtils.isEmpty(dataCenter)) {
			orderLoader = dataCenter.getCometManager();
		}
		courseList = new ArrayList<ParentsViewCourseListBean>();
		agencyOrderList = new ArrayList<PViewAgencyCourseOrderListInfoBean>();
		activityOrderList = new ArrayList<PViewActivityOrederListInfoBean>();
	}

	/**
	 * Init views.
	 */
	private void initViews() {
		arrowImage = (ImageView) rootView.findViewById(R.id.order_arrow_imageview);
		// rotateUp turns the arrow from 0 to -180 degrees around its own centre, and rotateDown
		// turns it back. fillAfter keeps the final angle, so the arrow stays flipped while the
		// drop-down is open.
		rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(ANIM_DURATION);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(ANIM_DURATION);
		rotateDown.setFillAfter(true);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.release_p_pointlayout);
		titleText = (TextView) rootView.findViewById(R.id.main_top_title_text);
		rightButton = (TextView) rootView.findViewById(R.id.main_top_right_btn);
		refreshList = (PullToRefreshListView) rootView.findViewById(R.id.release_p_pulltorefresh);
		// Both refresh callbacks reach reloadByTab, so loading at the list end reloads the current
		// tab rather than appending.
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		// The adapter holds mergedOrders itself, so mergeOrders must clear and refill this same
		// list. Assigning a new list would detach it from the adapter.
		orderAdapter = new OrderListAdapter(context, mergedOrders);
		listView = refreshList.getRefreshableView();
		listView.setAdapter(orderAdapter);
		refreshList.setOnRefreshListener(new ReleaseOrdersRefreshListener(ReleaseOrdersFragment.this));
		updateRefreshTime();
		// The refresh goes through ReleaseOrdersRefreshListener to reloadByTab, loading the
		// current tab on first display.
		refreshList.doPullRefreshing(true, 500);
		
		// titleBar is both the anchor for showAsDropDown and a click target that opens the
		// drop-down.
		titleBar = rootView.findViewById(R.id.main_top_title);
		dropDownLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mypinner_dropdown4, null);
		tabAll = (TextView) dropDownLayout.findViewById(R.id.order_tab1);
		tabCourse = (TextView) dropDownLayout.findViewById(R.id.order_tab2);
		tabAgency = (TextView) dropDownLayout.findViewById(R.id.order_tab3);
		tabActivity = (TextView) dropDownLayout.findViewById(R.id.order_tab4);
		// One shared listener serves all six views and tells them apart by id.
		tabAll.setOnClickListener(tabClickListener);
		tabCourse.setOnClickListener(tabClickListener);
		tabAgency.setOnClickListener(tabClickListener);
		tabActivity.setOnClickListener(tabClickListener);
		titleBar.setOnClickListener(tabClickListener);
		rightButton.setOnClickListener(tabClickListener);
		
		dropDownWindow = new PopupWindow(context);
		dropDownWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		dropDownWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// On older Android versions a PopupWindow needs a background drawable to close on an
		// outside touch, hence the empty BitmapDrawable set together with setOutsideTouchable.
		dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
		dropDownWindow.setOutsideTouchable(true);
		dropDownWindow.setFocusable(true);
		dropDownWindow.setContentView(dropDownLayout);
		
		// Every dismissal, whether from a tab click or an outside touch, rotates the arrow back
		// down through this listener.
		dropDownWindow.setOnDismissListener(new ReleaseOrdersDismissListener(ReleaseOrdersFragment.this));
	}
	
	/**
	 * Refresh List View
	 */
	public void refresh() {
		// Starts the same delayed pull refresh used when the view is first created.
		refreshList.doPullRefreshing(true, 500);
	}
	
	/**
	 * Refresh time of list view
	 */
	private void updateRefreshTime() {
		long time = System.currentTimeMillis();
		String timeText = formatTime(time);
		refreshList.setLastUpdatedLabel((CharSequence) timeText);
	}

	/**
	 * Format time from millis into MM-dd HH:mm string
	 */
	private String formatTime(long time) {
		// A time of 0 yields an empty label. Any other value is formatted as month-day hour:minute
		// in the default time zone.
		if (0 == time) return "";
		return dateFormat.format(new Date(time));
	}
	
	/**
	 * Reload the data of "All Orders" according 
	 * to three type of orders.
	 */
	public void reloadOrders() {
		// The three requests are independent, and each reply calls mergeOrders separately. The
		// list can therefore be rebuilt up to three times, showing partial results until the last
		// reply arrives.
		if(orderLoader != null) {
			orderLoader.requestParentsViewCourseList();
			orderLoader.requestAgencyCourseOrderList();
			orderLoader.requestActivityOrderList();
		}
	}
	
	/**
	 * Reload the data of current tab.
	 */
	final void reloadByTab() {
		// Values 0 to 3 match the order of the drop-down tabs; any other value requests nothing.
		switch(currentTab) {
		case 0:
			reloadOrders();//全部
			break;
		case 1:
			if(orderLoader != null) orderLoader.requestParentsViewCourseList();//私教
			break;
		case 2:
			if(orderLoader != null) orderLoader.requestAgencyCourseOrderList();//机构
			break;
		case 3:
			if(orderLoader != null) orderLoader.requestActivityOrderList();//活动
			break;
		default:
			break;
		}
	}
	
	/**
	 * Merge three type of orders into one list
	 * from then to show them in list view.
	 */
	private void mergeOrders() {
		// Stops both refresh indicators as soon as any one list has arrived.
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		// The list is rebuilt from scratch from all three lists whatever the tab. Type tags 1, 2
		// and 3 mark teacher, agency and activity entries, and "creattime" holds the sort key read
		// by CreateTimeComparator.
		mergedOrders.clear();
		if(courseList.size() > 0) {
			for(ParentsViewCourseListBean pLocal : courseList) {
				Map<String, Object> local = new HashMap<String, Object>();
				local.put("type", 1);
				local.put("bean", pLocal);
				local.put("creattime", pLocal.getCreatetime());
				mergedOrders.add(local);
			}
		}
		if(agencyOrderList.size() > 0) {
			for(PViewAgencyCourseOrderListInfoBean pLocal : agencyOrderList) {
				Map<String, Object> local = new HashMap<String, Object>();
				local.put("type", 2);
				local.put("bean", pLocal);
				local.put("creattime", pLocal.getCreatetime());
				mergedOrders.add(local);
			}
		}
		if(activityOrderList.size() > 0) {
			for(PViewActivityOrederListInfoBean pLocal : activityOrderList) {
				Map<String, Object> local = new HashMap<String, Object>();
				local.put("type", 3);
				local.put("bean", pLocal);
				local.put("creattime", pLocal.getCreatetime());
				mergedOrders.add(local);
			}
		}
		// The empty check uses the current tab's own list. For example, on tab 1 with 0 teacher
		// courses and 4 agency orders, the empty view shows while mergedOrders still holds 4
		// entries that are sorted and passed on.
		updateEmptyView();
		if(mergedOrders.size() > 0) {
			// After sorting, setFilterType is the adapter call made. notifyDataSetChanged is
			// called directly only when there are no entries.
			Collections.sort(mergedOrders, new CreateTimeComparator(ReleaseOrdersFragment.this));
			orderAdapter.setFilterType(currentTab);
		} else {
			orderAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in onCreateView; a recreated view registers again.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Tackle the event of ParentsViewCourseListBean list.
	 */
	public void onEventMainThread(CourseListData param) {
		// A getType of 200 marks success, and the teacher list is replaced wholesale. A null event
		// or any other status keeps the old list, shows a toast and only stops the refresh
		// indicators.
		if(param != null && 200 == param.getType()) {
			courseList.clear();
			courseList.addAll(param.getOrderList());
			mergeOrders();
		} else {
			dataCenter.showToast(context, "老师课程请求失败");
			refreshList.onPullDownRefreshComplete();
			refreshList.onPullUpRefreshComplete();
		}
	}
	
	/**
	 * Tackle the event of PViewAgencyCourseOrderListInfoBean list.
	 */
	public void onEventMainThread(AgencyCourseOrderListData param) {
		// Same success rule for agency orders; a failure leaves the previous agency list in place.
		if(param != null && 200 == param.getType()) {
			agencyOrderList.clear();
			agencyOrderList.addAll(param.getOrderList());
			mergeOrders();
		} else {
			dataCenter.showToast(context, "机构课程请求失败");
			refreshList.onPullDownRefreshComplete();
			refreshList.onPullUpRefreshComplete();
		}
	}
	
	/**
	 * Tackle the event of PViewActivityOrederListInfoBean list.
	 */
	public void onEventMainThread(ActivityOrderListData param) {
		// Same success rule for activity orders; a failure leaves the previous activity list in
		// place.
		if(param != null && 200 == param.getType()) {
			activityOrderList.clear();
			activityOrderList.addAll(param.getOrderList());
			mergeOrders();
		} else {
			dataCenter.showToast(context, "活动订单请求失败");
			refreshList.onPullDownRefreshComplete();
			refreshList.onPullUpRefreshComplete();
		}
	}
	
	/**
	 * Update the state of empty view.
	 */
	private void updateEmptyView() {
		// Tab 0 counts the merged entries; each other tab counts only its own source list.
		switch(currentTab) {
		case 0:
			setEmptyVisibility(mergedOrders.size());
			break;
		case 1:
			setEmptyVisibility(courseList.size());
			break;
		case 2:
			setEmptyVisibility(agencyOrderList.size());
			break;
		case 3:
			setEmptyVisibility(activityOrderList.size());
			break;
		default:
			break;
		}
	}

	/**
	 * Set the empty view visibility.
	 */
	private void setEmptyVisibility(int size) {
		// Only a size of exactly zero shows the empty layout; GONE otherwise, so it takes no
		// layout space.
		if(size == 0) {
			emptyLayout.setVisibility(RelativeLayout.VISIBLE);
		} else {
			emptyLayout.setVisibility(RelativeLayout.GONE);
		}
	}
	
	/**
	 * Reads the window state at call time, so callers must show or dismiss the window first. Any
	 * running rotation is cleared before the new one starts.
	 */
	final void animateArrow() {
        if (!dropDownWindow.isShowing()) {
        	arrowImage.clearAnimation();
        	arrowImage.startAnimation(rotateDown);
        } else {
        	arrowImage.clearAnimation();
        	arrowImage.startAnimation(rotateUp);
        }
	}
	
	/**
	 * A successful CourseDetailsData event reloads all three lists regardless of the current tab.
	 */
	public void onEventMainThread(CourseDetailsData param) {
		if(param != null && 200 == param.getType()) {
			reloadOrders();
		}
	}
	
	/**
	 * Any EmptyLocationHolder event reloads all three lists; its content is ignored.
	 */
	public void onEventMainThread(EmptyLocationHolder param) {
		reloadOrders();
	}
	
	/**
	 * Every StringHolder posted on the bus triggers a full reload, whatever string it holds.
	 */
	public void onEventMainThread(StringHolder param) {
		reloadOrders();
	}
	
}
