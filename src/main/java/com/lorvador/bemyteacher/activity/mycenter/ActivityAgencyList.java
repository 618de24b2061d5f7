/*
 * Lists agencies for the subject passed in the intent, filtered by the conditions picked in the
 * top bar. requestAgencyList sends the location, selected city code, filters and page through
 * dataSession. Each AgencyListData reply goes into pendingList, and appendPendingItems moves up to
 * 10 items at a time from there into agencyList, which the adapter shows. A city other than
 * Hangzhou, read from preferences or the location, shows the no-data image. Image events whose tag
 * matches logTag fill the matching row images from the disk or memory cache.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.AgencyListAdapter2;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.AgencyListData;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.topcondition.TopConditionAgencyCourse;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class ActivityAgencyList extends BaseActivity {
    public static String currentSubject = null;
    AgencyListAdapter2 agencyAdapter;
    /**
     * Starts null and is set from each successful reply's parentId; requestAgencyList sends it as
     * it stands.
     */
    Long pageOffset;
    /**
     * Passed to the adapter and compared with the extra or value of image events, so only this
     * screen's image events are handled.
     */
    private String logTag = "ActivityAgencyCourse";
    private Context activityContext = null;
    private ImageCacheManager imageCacheManager = null;
    private ImageView mainListImage;
    private PullToRefreshListView pullToRefreshListView;
    private TopConditionAgencyCourse topCondition;
    private ListView listView;
    /**
     * Rows on screen; pendingList holds received items not yet shown.
     */
    List<ParentsViewAgencyListBean> agencyList = new ArrayList<ParentsViewAgencyListBean>();
    private Long pageSize = 10L;
    private Object[] conditionArgs = new Object[5];
    private List<ParentsViewAgencyListBean> pendingList = new ArrayList<ParentsViewAgencyListBean>();
    /**
     * At least this many pending items keeps load-more on, and exactly twice this many left after
     * a move triggers the next request.
     */
    private Long loadThreshold = 10L;
    /**
     * Set when the city is not Hangzhou; the empty-state image then stays visible whatever the
     * replies hold.
     */
    private boolean noCityFlag = false;
    private String selectedCity = null;
    private TopConditionAgencyCourse.AgencyConditionSelectListener conditionSelectListener = new AgencyCourseConditionListener(this);
    private TextView topConditionText = null;

    /**
     * Filter values by key; requestAgencyList reads the keys "0006", "0007" and "0005".
     */
    HashMap<String, String> conditionMap = new HashMap<String, String>();
    private String subjectNum = null;
    private String subjectName = null;
    private String subjectGroup = null;

    /**
     * Order matters: initData builds the adapter and reads the subject that initViews passes to
     * the top bar, and checkCityAvailability needs mainListImage from initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_list);
        initData();
        initViews();
        initOptions();
        checkCityAvailability();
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

    private void initData() {
        activityContext = this;
        dataCenter = DataCener.getInstance();
        if (!CommonUtils.isEmpty(dataCenter)) {
            dataSession = dataCenter.getCometManager();
        }
        imageCacheManager = ImageCacheManager.getInstance(activityContext);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activityContext);
        subjectNum = getIntent().getStringExtra("subjectNum");
        conditionArgs[0] = subjectNum;

        subjectName = getIntent().getStringExtra("subject");
        subjectGroup = getIntent().getStringExtra("subjectGroup");


        // A city stored in preferences wins; the located city is the default when none is stored.
        selectedCity = sharedPreferences.getString("selectCity", DataCener.getInstance().getLocation().getCity());
        agencyAdapter = new AgencyListAdapter2(activityContext, logTag, agencyList);
    }

    private void initViews() {
        mainListImage = (ImageView) findViewById(R.id.main_list_img);
        topCondition = (TopConditionAgencyCourse) findViewById(R.id.top_condition_agency);
        topConditionText = (TextView) findViewById(R.id.top_condition_tv);
        topCondition.show(subjectNum, subjectName, topConditionText);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pulltorefresh);
        topCondition.setOnConditionSelectListener(conditionSelectListener);
        initListView();

    }

    private void initOptions() {

    }

    /**
     * Called after each successful reply. Example: 10 pending items keep load-more on (10 >= 10)
     * and all move into view; 4 items turn it off and all 4 move; 30 items move 10 and leave 20,
     * twice the threshold, so the next page is requested at once.
     */
    private void appendPendingItems() {
        // 停止刷新动画
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        System.out.println("add:" + pendingList.size() + ";" + loadThreshold);
        if (pendingList.size() != 0 && loadThreshold <= pendingList.size()) {
            pullToRefreshListView.setHasMoreData(true);
        } else {
            pullToRefreshListView.setHasMoreData(false);
        }

        // Local count that shadows the field pageSize; at most this many items move per call.
        int pageSize = 10;
        int moveCount = pageSize > pendingList.size() ? pendingList.size() : pageSize;
        for (int i = 0; i < moveCount; i++) {
            agencyList.add(pendingList.remove(0));
        }
        agencyAdapter.notifyDataSetChanged();
        if (pendingList.size() == loadThreshold * 2) {
            requestAgencyList();
        }
    }

    final void requestAgencyList() {
        LocationInfoBean locationInfoBean = dataCenter.getLocation();
        String cityCode = dataCenter.getSelectedCityCode();
        // Filters come from conditionMap by key, and a key not yet set passes null. pageOffset
        // (0 after a refresh, else the offset the last reply left) and the field pageSize set the page.
        dataSession.requestParentsViewAgencyList(subjectNum, conditionMap.get("0006"), conditionMap.get("0007"), conditionMap.get("0005"), locationInfoBean.getLon(), locationInfoBean.getLat(), cityCode, pageOffset, pageSize);
    }

    private void initListView() {
        pullToRefreshListView.setNoMoreDataText("没有更多课程了~");
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);

        // Cleared before the adapter is attached so that the first reply starts from an empty
        // list.
        agencyList.clear();
        listView = pullToRefreshListView.getRefreshableView();
        listView.setAdapter(agencyAdapter);
        listView.setOnItemClickListener(new AgencyListItemClickListener(this));
        // 设置下拉刷新事件监听器
        pullToRefreshListView.setOnRefreshListener(new AgencyListRefreshListener(this));
        updateRefreshTime();

        // 刷新
        pullToRefreshListView.doPullRefreshing(true, 500L);
    }

    // 更新刷新时间
    private void updateRefreshTime() {
        long time = System.currentTimeMillis();
        String text = formatTime(time);
        pullToRefreshListView.setLastUpdatedLabel((CharSequence) text);
    }

    private String formatTime(long time) {
        if (0 == time) {
            return "";
        }
        return CommonUtils.formatDateTime(time);
    }

    /**
     * Either spelling, with or without the city suffix, counts as Hangzhou; surrounding spaces are
     * trimmed first.
     */
    private void checkCityAvailability() {
        if (!"杭州市".equals(selectedCity.trim()) && !"杭州".equals(selectedCity.trim())) {
            // 如果当前的城市为非杭州市则显示无数据

            noCityFlag = true;
            mainListImage.setImageResource(R.drawable.data_none);
            mainListImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取机构列表数据
     *
     * @param listDataHolder
     */
    public void onEventMainThread(AgencyListData listDataHolder) {
        // Ends the loading started by startLoading in onCreate, along with the refresh animations,
        // on every reply.
        stopLoading();
        pullToRefreshListView.onPullUpRefreshComplete();
        pullToRefreshListView.onPullDownRefreshComplete();
        if (listDataHolder != null && 200 == listDataHolder.getType()) {
            // The offset is taken from the reply here rather than counted locally.
            pageOffset = listDataHolder.getParentId();
            // A short first page, or a full first page with offset and id both 10, replaces both
            // lists; later pages only add to pendingList.
            if (pageOffset < pageSize) {
                agencyList.clear();
                agencyAdapter.notifyDataSetChanged();
                pendingList.clear();
            }
            if (pageOffset == pageSize
                    && listDataHolder.getId() == pageSize) {
                agencyList.clear();
                agencyAdapter.notifyDataSetChanged();
                pendingList.clear();
            }

            pendingList.addAll(listDataHolder.getAgencyList());

            // A first page is moved into view by the first two tests, a later page (or an empty
            // one) by the third. The tests exclude each other but for an empty first page.
            if (pageOffset < pageSize) {
                appendPendingItems();
            }
            if (pageOffset.longValue() == pageSize.longValue()
                    && listDataHolder.getId().longValue() == pageSize.longValue()) {
                appendPendingItems();
            }
            if (pageOffset.longValue() > pageSize.longValue() || listDataHolder.getId().longValue() == 0L) {
                appendPendingItems();
            }

            System.out.println("event:" + pageOffset + ";" + pageSize);
            agencyAdapter.notifyDataSetChanged();

            // The empty-state image follows the list only when the city is supported; otherwise it
            // stays as checkCityAvailability left it.
            if (!noCityFlag) {
                if (agencyList.size() == 0) {
                    mainListImage.setVisibility(View.VISIBLE);
                } else {
                    mainListImage.setVisibility(View.GONE);
                }
            }
        } else {

            // A failed or null reply keeps the current rows and shows a dialog.
            showMessageDialog("无数据！");
        }
    }

    // 从磁盘缓存加载图片
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final DetailHolder data) {
        // Handles only events whose extra equals logTag; label finds the row's ImageView by tag,
        // and code keys the disk cache.
        if (data != null && data.getExtra() != null
                && logTag.equals(data.getExtra())) {
            String label = data.getLabel();
            String code = data.getCode();
            ImageView img = (ImageView) listView.findViewWithTag(label);
            ImageCacheManager cache = ImageCacheManager
                    .getInstance(activityContext);
            DiskCache diskCache = cache.getDiskCache();

            try {
                // A cache miss leaves bitmap null, so nothing is decoded.
                Bitmap bitmap = cache.decodeSnapshot(diskCache
                        .get(code));
                if (img != null && bitmap != null) {
                    img.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 从内存缓存加载图片
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final TripleHolder triple) {
        // name is both the ImageView tag and, through toCacheKey, the memory cache key; a miss
        // sets a null bitmap on the row.
        if (triple != null && triple.getValue() != null
                && logTag.equals(triple.getValue())) {
            String code = triple.getName();
            BitmapCache cache = BitmapCache.getInstance(activityContext);

            ImageView img = (ImageView) listView.findViewWithTag(code);
            if (!CommonUtils.isEmpty(code)) {
                Bitmap b = (Bitmap) cache.get(CommonUtils
                        .toCacheKey(code));
                if (img != null) {
                    img.setImageBitmap(b);
                }
            }
        }
    }
}
