/*
 * Image grid that shows one of four photo sets chosen by the type extra. Types 0, 1 and 2 each
 * send a different paged request for the courseid extra; type 3 lists the album photos of the
 * teacher extra with no request. Three event handlers process paged responses with the same steps.
 * They end the refresh indicators and may turn off further loading. When the response's page index
 * is new, they record it, may clear the list, append image URLs and notify the adapter.
 */
package com.lorvador.bemyteacher.activity.other;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseListActivity;
import com.lorvador.bemyteacher.adapter.common.AlbumGridAdapter;
import com.lorvador.bemyteacher.bean.infobean.PAgencyGracefulBearingInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyTeachersListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherAlbumInfobean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.AgencyGracefulBearingHolder;
import com.lorvador.bemyteacher.event.AgencyGracefulBearingListHolder;
import com.lorvador.bemyteacher.event.AgencyTeachersListHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshGridView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseStyle extends BaseListActivity {

    PullToRefreshGridView refreshGridView;

    private Long courseId;

    AlbumGridAdapter adapter;

    private GridView gridView;

    /**
     * Handlers change this list in place and then call notifyDataSetChanged on the adapter built
     * from it.
     */
    private List<String> imageUrls;

    private TextView titleView;

    private String pageName = "ActivityCourseStyle";

    /**
     * Page index of the last response applied; starts at 0 and is replaced by each new response's
     * parent id.
     */
    Long pageIndex = 0l;

    private Long pageSize = 10l;

    private Dialog loadingDialog = null;

    /**
     * Chooses title and data source as listed in onCreate; any value other than 0 to 3 leaves the
     * default title and loads nothing.
     */
    int styleType;

    private PViewTeacherDetialInfoBean teacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_style);
        // A missing courseid falls back to 0, which closes the screen in the check below.
        courseId = getIntent().getLongExtra("courseid", 0);
        styleType = getIntent().getIntExtra("type", 0);
        teacher = (PViewTeacherDetialInfoBean) getIntent().getSerializableExtra("teacher");
        if (courseId == null || 0 == courseId) {
            finish();
        } else {
            loadingDialog = dataCenter.createLoadingDialog(this);
            initTitle();
            if (styleType == 0) {
                titleView.setText("机构风采");
            } else if (1 == styleType) {
                titleView.setText("老师风采");
            } else if (2 == styleType) {
                titleView.setText("课程风采");
            } else if (3 == styleType) {
                titleView.setText("老师相册");
            }
            loadData();
        }
    }

    /**
     * initTitle also builds the grid, so the title view and adapter exist before loadData runs.
     */
    private void initTitle() {
        titleView = (TextView) findViewById(R.id.main_top_title);
        initGridView();
    }

    private void initGridView() {
        refreshGridView = (PullToRefreshGridView) findViewById(R.id.pullto_listview);
        refreshGridView.setPullLoadEnabled(false);
        refreshGridView.setScrollLoadEnabled(true);
        imageUrls = new ArrayList<>();
        adapter = new AlbumGridAdapter(this, imageUrls, pageName);
        gridView = refreshGridView.getRefreshableView();
        gridView.setAdapter(adapter);
        gridView.setNumColumns(3);
        // Spacing is five times the one_dp dimension, truncated to whole pixels.
        gridView.setVerticalSpacing((int) (getResources().getDimension(R.dimen.one_dp) * 5));
        gridView.setHorizontalSpacing((int) (getResources().getDimension(R.dimen.one_dp) * 5));
        gridView.setOnItemClickListener(new CourseStyleItemClickListener(this));
        refreshGridView.setOnRefreshListener(new CourseStyleRefreshListener(this));
        setRefreshTime();
    }

    private void setRefreshTime() {
        String label = formatTime(System.currentTimeMillis());
        refreshGridView.setLastUpdatedLabel((CharSequence) label);
    }

    private String formatTime(long millsecond) {
        String str = "";
        // A zero timestamp yields an empty label instead of a formatted date.
        if (0 != millsecond) {
            str = CommonUtils.formatDate(Long.valueOf(millsecond));
        }
        return str;
    }

    /**
     * Requests use the current pageIndex and a pageSize of 10; type 3 instead appends every album
     * photo URL of the teacher extra and refreshes the grid at once.
     */
    final void loadData() {
        if (styleType == 0) {
            dataSession.requestAgencyGracefulList(courseId, pageIndex, pageSize);// 机构风采
        } else if (1 == styleType) {
            dataSession.requestAgencyTeachersList(courseId, pageIndex, pageSize);// 老师风采
        } else if (2 == styleType) {
            dataSession.requestAgencyGracefulBearing(courseId, pageIndex, pageSize);// 课程风采
        } else if (3 == styleType) {
            // This branch reads the teacher extra directly, so type 3 requires that extra to be
            // present.
            for (TeacherAlbumInfobean infobean : teacher.getTutor_album_photos()) { // 老师相册
                imageUrls.add(infobean.getImg_url());
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(AgencyGracefulBearingHolder holder) {
        // Both refresh indicators are ended first, so the grid leaves its loading state whatever
        // the result.
        refreshGridView.onPullDownRefreshComplete();
        refreshGridView.onPullUpRefreshComplete();
        if (holder != null && 200 == holder.getType()) {
            // A holder id below 10, the same value as pageSize, switches off further loading.
            if (holder.getId() < 10)
                refreshGridView.setHasMoreData(false);
            // A response carrying the page index already applied is skipped, so the same page is
            // not appended twice. Example: with pageIndex 0 and parent id 10, pageIndex becomes
            // 10; an id of 10 then clears and refills the list, while a smaller id appends.
            if (pageIndex != holder.getParentId()) {
                pageIndex = holder.getParentId();
                // Any parent id below 10 counts as a first page and replaces the list.
                if (pageIndex < 10) { // 第一页数据，清空旧列表
                    imageUrls.clear();
                }
                if (pageIndex == 10 && holder.getId() == 10) {
                    imageUrls.clear();
                }
                for (PAgencyGracefulBearingInfoBean pagencyGracefulBearingInfoBean : holder
                        .getBearings()) {
                    imageUrls.add(pagencyGracefulBearingInfoBean.getImg_url());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            showErrorDialog();
        }
    }

    /**
     * Same steps as the handler above, for AgencyGracefulBearingListHolder responses.
     */
    public void onEventMainThread(AgencyGracefulBearingListHolder holder) {
        refreshGridView.onPullDownRefreshComplete();
        refreshGridView.onPullUpRefreshComplete();
        if (holder != null && 200 == holder.getType()) {
            if (holder.getId() < 10)
                refreshGridView.setHasMoreData(false);
            if (pageIndex != holder.getParentId()) {
                pageIndex = holder.getParentId();
                if (pageIndex < 10) { // 第一页数据，清空旧列表
                    imageUrls.clear();
                }
                if (pageIndex == 10 && holder.getId() == 10) {
                    imageUrls.clear();
                }
                for (PAgencyGracefulBearingInfoBean pagencyGracefulBearingInfoBean : holder
                        .getBearings()) {
                    imageUrls.add(pagencyGracefulBearingInfoBean.getImg_url());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            showErrorDialog();
        }
    }

    /**
     * Same paging steps again, reading image URLs from the holder's teachers list instead of its
     * bearings.
     */
    public void onEventMainThread(AgencyTeachersListHolder holder) {
        refreshGridView.onPullDownRefreshComplete();
        refreshGridView.onPullUpRefreshComplete();
        if (holder != null && 200 == holder.getType()) {
            if (holder.getId() < 10)
                refreshGridView.setHasMoreData(false);
            if (pageIndex != holder.getParentId()) {
                pageIndex = holder.getParentId();
                if (pageIndex < 10) { // 第一页数据，清空旧列表
                    imageUrls.clear();
                }
                if (pageIndex == 10 && holder.getId() == 10) {
                    imageUrls.clear();
                }
                for (PAgencyTeachersListInfoBean pagencyTeachersListInfoBean : holder
                        .getTeachers()) {
                    imageUrls.add(pagencyTeachersListInfoBean.getImg_url());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            showErrorDialog();
        }
    }

    /**
     * Returns pageName, the same string given to the adapter.
     */
    @Override
    protected String getRequestTag() {
        return pageName;
    }

    /**
     * getContentView and getAdapter hand the inner GridView and its adapter to BaseListActivity.
     */
    @Override
    protected View getContentView() {
        return gridView;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return adapter;
    }

}
