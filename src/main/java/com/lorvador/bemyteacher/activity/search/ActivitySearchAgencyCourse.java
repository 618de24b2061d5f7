/*
 * Shows a paged, pull-to-refresh list of agency courses that match a search keyword from the
 * intent, with a top condition bar and a popup that lists teacher courses and agency courses.
 * onCreate reads intent extras and preferences in initData, binds the views and the list in
 * initViews, and then checks the selected city. loadCourses sends the keyword, the chosen
 * condition values, the city code and the paging values to the data session. Results come back as
 * events to the onEventMainThread handlers, which replace or append rows and keep the next offset
 * in pageOffset. Image events carry this activity's simple name, so only rows of this list get
 * updated.
 */
package com.lorvador.bemyteacher.activity.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.OrganizationCourseAdapter;
import com.lorvador.bemyteacher.adapter.common.DropdownAdapter;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.AgencyListCacheData;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.quickreurn.QuickReturnHelper;
import com.lorvador.bemyteacher.view.topcondition.TopConditionAgencyCourse;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitySearchAgencyCourse extends BaseActivity {
    public static String sSearchKeyword = null;
    /**
     * Simple class name, given to the adapter as its tag and compared with the tag on image events
     * in both image handlers.
     */
    private String logTag = ActivitySearchAgencyCourse.class.getSimpleName();
    private ImageCacheManager imageCache = null;
    private Context activityContext = null;
    /**
     * initListView replaces this with a new list, and only that later list is bound to the
     * ListView and filled by the course event.
     */
    List<ParentsViewAgencyListBean> courses = new ArrayList<ParentsViewAgencyListBean>();
    private Long pageSize = 10L;
    private PullToRefreshListView pullToRefreshList;
    private ListView listView;
    private ImageView placeholderImage = null;
    private TextView titleText = null;
    /**
     * Only slot 0 is filled, with the subject number, in initData.
     */
    private Object[] queryArgs = new Object[5];
    /**
     * Set by checkCityVisibility; when true, the course event never hides the no-data image.
     */
    private boolean outsideHangzhou = false;
    private String selectedCity = null;
    OrganizationCourseAdapter courseAdapter;
    private TopConditionAgencyCourse topCondition;
    private TextView conditionText = null;
    HashMap<String, String> queryParams = new HashMap<String, String>();
    private String subjectNum = null;
    private String subject = null;
    private String subjectGroup = null;
    /**
     * Offset sent with the next request; after each course event it becomes the old offset plus
     * the number of rows received.
     */
    Long pageOffset;
    private ImageView emptyImage;


    private TopConditionAgencyCourse.AgencyConditionSelectListener conditionListener = new AgencyCourseConditionListener(this);
    private LinearLayout spinnerLayout = null;
    private LinearLayout dropdownLayout;
    private DropdownAdapter dropdownAdapter;
    private ArrayList<String> dropdownItems = null;
    private TextView spinnerText = null;
    private ListView dropdownListView;
    PopupWindow dropdownWindow;
    String searchKeys;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_agency_course);
        // Search keyword; loadCourses also puts it in the title, replacing the subject that
        // initTitle set.
        searchKeys = getIntent().getStringExtra("keys");
        // initData has to run first because initViews passes subjectNum and subject to the
        // condition bar, and initTitle reads subject.
        initData();
        initViews();
        initTitle();
        // Needs selectedCity from initData and emptyImage from initViews.
        checkCityVisibility();
        // 设置 QuickReturn
        new QuickReturnHelper(this,getWindow().getDecorView(), R.id.top_title_layout,
                R.id.pulltorefresh, true);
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
     * 初始化数据
     */
    private void initData() {
        activityContext = this;
        // dataSession is set only when the data center is non-empty, and loadCourses depends on
        // both fields.
        dataCenter = DataCener.getInstance();
        if (!CommonUtils.isEmpty(dataCenter)) {
            dataSession = dataCenter.getCometManager();
        }
        imageCache = ImageCacheManager.getInstance(activityContext);
        SharedPreferences defaultPrefers = PreferenceManager.getDefaultSharedPreferences(activityContext);
        queryArgs[0] = subjectNum = getIntent().getStringExtra("subjectNum");
        subject = getIntent().getStringExtra("subject");
        subjectGroup = getIntent().getStringExtra("subjectGroup");
        // A stored city choice wins; the located city is only the default.
        selectedCity = defaultPrefers.getString("selectCity",
                DataCener.getInstance().getLocation().getCity());
        // initListView creates a newer adapter, and that one is the adapter attached to the list.
        courseAdapter = new OrganizationCourseAdapter(activityContext, logTag, courses);

        // Entries for the popup built in showWindow: teacher courses and agency courses.
        dropdownItems = new ArrayList<>();
        dropdownItems.add("老师课程");
        dropdownItems.add("机构课程");
        dropdownAdapter = new DropdownAdapter(ActivitySearchAgencyCourse.this,dropdownItems);

    }

    /**
     * UI
     */
    private void initViews() {
        spinnerText = (TextView) findViewById(R.id.myspinners_textview);
        spinnerLayout = (LinearLayout) findViewById(R.id.myspinners);
        titleText = (TextView) findViewById(R.id.tutor_title);
        emptyImage = (ImageView) findViewById(R.id.main_list_img);
        // 选择条件初始
        topCondition = (TopConditionAgencyCourse) findViewById(R.id.top_condition_agency);
        conditionText = (TextView) findViewById(R.id.top_condition_tv);
        topCondition.show(subjectNum, subject, conditionText);
        // 下拉刷新初始化
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.pulltorefresh);
        topCondition.setOnConditionSelectListener(conditionListener);
        initListView();
        spinnerLayout.setOnClickListener(new SpinnerClickListener(this));
    }

    private void initTitle() {
        if (!CommonUtils.isEmpty(subject)) {
            titleText.setText(subject);
        }
    }

    /**
     * 加载课程数据
     */
    final void loadCourses() {
        // Replaces the subject title from initTitle with the keyword.
        titleText.setText(searchKeys);
        String cityCode = dataCenter.getSelectedCityCode();
        // Condition values are read by key, so a key not yet in queryParams passes null for that
        // argument; pageOffset and pageSize select the page.
        dataSession.requestSearchTeacherAgencyCourseCache(searchKeys, queryParams.get("0001"), queryParams.get("0002"),queryParams.get("0005"),
                1d, 1d, cityCode, pageOffset, pageSize);
    }


    /**
     * 初始化列表
     */
    private void initListView() {
        // 设置没有更多数据时的文本
        pullToRefreshList.setNoMoreDataText("没有更多机构课程了～");

        // New pages come only from scrolling to the bottom; the pull-up gesture does not load.
        pullToRefreshList.setPullLoadEnabled(false);
        // 设置滑到底部自动加载
        pullToRefreshList.setScrollLoadEnabled(true);

        // List and adapter are created again after initData, so the pair bound here is the one the
        // course event clears and appends to.
        courses = new ArrayList<ParentsViewAgencyListBean>();
        courseAdapter = new OrganizationCourseAdapter(activityContext, logTag, courses);
        listView = pullToRefreshList.getRefreshableView();
        listView.setAdapter(courseAdapter);
        listView.setOnItemClickListener(new CourseItemClickListener(this));

        pullToRefreshList.setOnRefreshListener(new CourseRefreshListener(this));
        // 首次加载
        updateRefreshTime();
        // Starts the first refresh as if the user had pulled down.
        pullToRefreshList.doPullRefreshing(true, 500);
    }

    /**
     * 设置顶部显示的刷新更新时间
     */
    private void updateRefreshTime() {
        String formatDateTime = formatRefreshTime(System.currentTimeMillis());
        pullToRefreshList.setLastUpdatedLabel(formatDateTime);
    }

    private String formatRefreshTime(long refreshtime) {
        // A zero time gives an empty label.
        return 0 == refreshtime ? "" : CommonUtils.formatDateTime(refreshtime);
    }

    /**
     * 只有杭州有机构老师，其他城市显示无数据图片
     */
    private void checkCityVisibility() {
        // Both the full and the short name count as Hangzhou; any other city shows the no-data
        // image right away.
        if (!"杭州市".equals(selectedCity.trim()) && !"杭州".equals(selectedCity.trim())) {
            outsideHangzhou = true;
          emptyImage.setImageResource(R.drawable.data_none);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    // 查询响应以及网络错误监听枢纽
    // 课程数据变化事件
    public void onEventMainThread(AgencyListCacheData coursesData) {
        // Both refresh indicators are reset before the result is checked, so a failed request also
        // ends them.
        stopLoading();
        pullToRefreshList.onPullUpRefreshComplete();
        pullToRefreshList.onPullDownRefreshComplete();
        // Only type 200 counts as success; a null event or any other type shows the error dialog.
        if (coursesData != null && 200 == coursesData.getType()) {
            if (coursesData.getList() != null) {
                // id now holds this page's row count and parentId the offset after the page; with
                // no list, both keep the values the event arrived with.
                coursesData.setId((long) coursesData.getList().size());
                coursesData.setParentId(pageOffset + coursesData.getList().size());
            }
            // Fewer than 10 rows marks the last page; 10 or more allows another scroll load.
            if (10L > coursesData.getId()) {
                pullToRefreshList.setHasMoreData(false);
            } else {
                pullToRefreshList.setHasMoreData(true);
            }
            pageOffset = coursesData.getParentId();
            // The list is cleared only when the new offset marks a first page. Offset 0 plus 4
            // rows gives 4, which is under 10, so it is cleared. Offset 0 plus 10 rows gives 10
            // with 10 rows, so it is cleared. Offset 10 plus 10 gives 20, so the rows are
            // appended.
            if (pageOffset < pageSize) {
                courses.clear();
            }
            if (pageOffset == pageSize && coursesData.getId() == pageSize) {
                courses.clear();
            }
            if (coursesData.getList() != null) {
                courses.addAll(coursesData.getList());
            }
            courseAdapter.notifyDataSetChanged();
            // 杭州以外的城市始终显示无数据图片
            if (!outsideHangzhou) {
                if (courses.size() == 0) {
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
            }
        } else {
            showErrorDialog();
        }
    }

    public void onEventMainThread(DetailHolder cacheData) {
        if (cacheData != null && cacheData.getExtra() != null
                && logTag.equals(cacheData.getExtra())) {
            // The label is the tag on the target ImageView and the code is the disk cache key.
            String key = cacheData.getLabel();
            String path = cacheData.getCode();
            // If no row shows that tag now, imageView is null and nothing is set.
            ImageView imageView = (ImageView) listView.findViewWithTag(key);
            DiskCache diskCache = ImageCacheManager.getInstance(activityContext).getDiskCache();
            Bitmap bitmap = null;

            try {
                bitmap = ImageCacheManager.getInstance(activityContext).decodeSnapshot(diskCache.get(path));
                if (imageView != null && bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(TripleHolder coursesData) {
        if (coursesData != null && coursesData.getValue() != null
                && logTag.equals(coursesData.getValue())) {
            String url = coursesData.getName();
            BitmapCache bitmapCache = BitmapCache.getInstance(activityContext);
            ImageView imageView = (ImageView) listView.findViewWithTag(url);
            Bitmap bitmap = null;
            if (!CommonUtils.isEmpty(url)) {
                // Memory cache lookup by the URL's cache key; unlike the disk handler, the result
                // is set even when it is null.
                bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(url));
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    public void showWindow(View parent) {


        // Each call builds a new layout and a new popup.
        dropdownLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mypinner_dropdown2, null);
        dropdownListView = (ListView) dropdownLayout.findViewById(R.id.listView);
        dropdownListView.setAdapter(dropdownAdapter);
        dropdownWindow = new PopupWindow(parent);
        // The popup takes the spinner's width and opens right below it.
        dropdownWindow.setWidth(spinnerLayout.getWidth());
        dropdownWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background together with outside-touchable and focusable lets a touch outside,
        // or Back, dismiss the popup.
        dropdownWindow.setBackgroundDrawable(new BitmapDrawable());
        dropdownWindow.setOutsideTouchable(true);

        dropdownWindow.setFocusable(true);
        dropdownWindow.setContentView(dropdownLayout);
        dropdownWindow.showAsDropDown(parent,0,0);
        // The item listener is attached after the popup is shown.
        dropdownListView.setOnItemClickListener(new DropdownItemClickListener(this));

    }



}
