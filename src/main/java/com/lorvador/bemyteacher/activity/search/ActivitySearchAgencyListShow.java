/*
 * Shows a paged, pull-to-refresh list of agencies that match a search keyword from the intent.
 * onCreate builds the list in initViews, asks for the first page through loadCourses and starts
 * the loading indicator; scrolling to the bottom loads more pages. Results arrive as
 * MyAgencyListData events, which replace or append rows and move pageOffset forward by the number
 * received. DetailHolder and TripleHolder events fill row images from the disk and memory caches
 * when they carry this class's simple name.
 */
package com.lorvador.bemyteacher.activity.search;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.AgencyListAdapter;
import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.MyAgencyListData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.quickreurn.QuickReturnHelper;
import com.hzganggangparents.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitySearchAgencyListShow extends BaseActivity {
    private PullToRefreshListView listRefresh;
    private ListView listView;
    private ImageView emptyImage;
    private List<PMyAgencyListInfoBean> courses;
    private AgencyListAdapter listAdapter;
    private String searchKeys;
    /**
     * 日期格式化
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private TextView mainTitleText, detailNameText;
    private boolean signedUpOnly = false;
    // 偏移
    Long pageOffset = 0L;
    // 单页请求条数
    private Long pageSize = 10L;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_activity_list2);
        searchKeys = getIntent().getStringExtra("keys");
        // Views are built before the request because the response handler uses listRefresh,
        // listAdapter and emptyImage.
        initLayout();

        // Asks for the first page with pageOffset 0.
        loadCourses();
        // 设置 QuickReturn
        new QuickReturnHelper(this, getWindow().getDecorView(), R.id.login_top_layout,
                R.id.activity_enter_activity_listview);

        startLoading();
    }

    private void initLayout() {
        initViews();

    }


    /**
     * 初始化UI
     */
    private void initViews() {
        // 初始化UI
        emptyImage = (ImageView) findViewById(R.id.main_list_img);
        mainTitleText = (TextView) findViewById(R.id.main_top_title);
        mainTitleText.setText("机构列表");
        detailNameText = (TextView) findViewById(R.id.tutor_product_detail_name);
        if (signedUpOnly) {
            detailNameText.setText("报名的活动");
        }
        // 设置下拉刷新
        listRefresh = (PullToRefreshListView) findViewById(R.id.activity_enter_activity_listview);
        // 设置没有更多数据时的文本
        listRefresh.setNoMoreDataText("没有更多机构了~");

        // New pages come only from scrolling to the bottom; the pull-up gesture does not load.
        listRefresh.setPullLoadEnabled(false);
        // 设置滑到底部自动加载
        listRefresh.setScrollLoadEnabled(true);

        courses = new ArrayList<PMyAgencyListInfoBean>();
        listAdapter = new AgencyListAdapter(ActivitySearchAgencyListShow.this, courses);
        listView = listRefresh.getRefreshableView();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AgencyItemClickListener(this));

        // 下拉刷新
        listRefresh.setOnRefreshListener(new AgencyRefreshListener(this));
        // 首次加载
        updateRefreshTime();
        // Starts the first refresh as if the user had pulled down.
        listRefresh.doPullRefreshing(true, 500);

    }

    /**
     * 设置顶部显示的刷新更新时间
     */
    private void updateRefreshTime() {
        String formatDateTime = formatRefreshTime(System.currentTimeMillis());
        listRefresh.setLastUpdatedLabel(formatDateTime);
    }

    /**
     * 刷新时间的显示
     */
    private String formatRefreshTime(long refreshTime) {
        // A zero time gives an empty label.
        return 0 == refreshTime ? "" : dateFormat.format(new Date(refreshTime));
    }

    /**
     * 查询参数：关键字，分页偏移，每页条数
     */
    final void loadCourses() {
        // Only an empty keyword skips the request; the offset and page size are sent as they are.
        if (!"".equals(searchKeys)) {

            dataSession.requestSearchTeacherAgency(searchKeys, pageOffset,pageSize);
        }
    }

    public void onEventMainThread(DetailHolder cacheData) {
        if (cacheData != null && cacheData.getExtra() != null
                && ActivitySearchAgencyListShow.class.getSimpleName().equals(cacheData.getExtra())) {
            String key = cacheData.getLabel();
            String path = cacheData.getCode();
            // The label is the tag on the row's ImageView and the code is the disk cache key; a
            // row that no longer carries that tag gives null.
            ImageView imageView = (ImageView) listView.findViewWithTag(key);
            DiskCache diskCache = ImageCacheManager.getInstance(ActivitySearchAgencyListShow.this)
                    .getDiskCache();
            Bitmap bitmap = null;

            try {
                bitmap = ImageCacheManager.getInstance(ActivitySearchAgencyListShow.this)
                        .decodeSnapshot(diskCache.get(path));
                if (imageView != null && bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                // A read or decode failure is logged and the row keeps its current image.
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(TripleHolder coursesData) {
        if (coursesData != null && coursesData.getValue() != null
                && "ActivitySearchAgencyListShow".equals(coursesData.getValue())) {
            String url = coursesData.getName();
            BitmapCache bitmapCache = BitmapCache.getInstance(context);
            ImageView imageView = (ImageView) listView.findViewWithTag(url);
            Bitmap bitmap = null;
            if (!CommonUtils.isEmpty(url)) {
                // Memory cache lookup; the bitmap is set even when the lookup returns null.
                bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(url));
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    public void onEventMainThread(MyAgencyListData coursesData) {
        stopLoading();
        // Both refresh indicators are ended before the result is checked, so failures also stop
        // them.
        listRefresh.onPullDownRefreshComplete();
        listRefresh.onPullUpRefreshComplete();
        if (coursesData != null && 200 == coursesData.getType()) {
            if (coursesData.getAgencies() != null) {
                // id becomes this page's row count and parentId the offset after the page.
                coursesData.setId((long) coursesData.getAgencies().size());
                coursesData.setParentId(pageOffset + coursesData.getAgencies().size());
            }
            // Fewer than 10 agencies turns scroll loading off, and nothing in this class turns it
            // back on.
            if(coursesData.getId() < 10){
                listRefresh.setHasMoreData(false);
            }
            // 显示无结果时的图片
            if (coursesData.getAgencies() == null || coursesData.getAgencies().size() == 0) {
                emptyImage.setVisibility(View.VISIBLE);
            } else {
                emptyImage.setVisibility(View.GONE);
            }

            // Rows change only when the offset has moved. Offset 0 plus 10 agencies gives 10 with
            // a count of 10, so the list is cleared and refilled. Offset 0 plus 3 gives 3, which
            // is under 10, so it is also cleared. Offset 10 plus 10 gives 20, so the rows are
            // appended.
            if (pageOffset != coursesData.getParentId()) {


                pageOffset = coursesData.getParentId();
                if (pageOffset < 10) {
                    courses.clear();
                }
                if (pageOffset == 10L && coursesData.getId() == 10L) {
                    courses.clear();
                }
                listAdapter.notifyDataSetChanged();
                courses.addAll(coursesData.getAgencies());
                listAdapter.notifyDataSetChanged();
            }



        } else {
            showErrorDialog();
        }
    }


}
