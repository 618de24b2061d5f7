/*
 * Builds the home screen list and keeps it in step with EventBus events. onCreateView registers
 * with the bus, finds the views, reads the selected city, wires the city and search clicks, and
 * asks the data center's comet manager for top banners, bottom banners and recommendations. The
 * results come back through the onEventMainThread handlers. The three lists are created once and
 * handed to HomePageBannerAdapter, so the handlers change them in place and then call
 * notifyDataSetChanged. Image events carry a marker string, so only those tagged for this screen
 * touch the list.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.adapter.HomePageBannerAdapter;
import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.AppScrollListHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.PActivityListHolder;
import com.lorvador.bemyteacher.event.RecommendedListHolder;
import com.lorvador.bemyteacher.event.RecommendedTeacherListData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationNameHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen list. Registers for EventBus events while its view exists and fills the
 * adapter's three lists from the onEventMainThread handlers.
 */
public class MainIndexFragment extends Fragment {
    /**
     * ActivitySearchPage
     */
    private ImageView searchButton;
    /**
     * Package-private so SelectCityClickListener can read the shown city text when it opens the
     * city picker.
     */
    TextView cityText;
    private View rootView;
    /**
     * app 列表
     */
    private ListView listView;
    /**
     * 城市
     */
    private String city = null;
    private RelativeLayout contentLayout;
    /**
     * Shared by reference with the adapter from initViews, so handlers must clear and refill this
     * list rather than reassign it, or the adapter would keep showing the old one.
     */
    private List<PAppRecommendedListInfoBean> recommendedList;
    private HomePageBannerAdapter adapter;
    /**
     * topscrolllist
     */
    private List<PAppScrollListInfoBean> topScrollList;
    /**
     * bottomscrolllist
     */
    private List<PAppScrollListInfoBean> bottomScrollList;
    private DataCener dataCenter;
    private int pageIndex;
    /**
     * 不是杭州x
     */
    private boolean notHangzhou = false;
    private LinearLayout headerLayout;
    private Long offset = 0l;
    private Long pageSize = 10l;
    /**
     * 脚item
     */
    private View footerView;
    private Context appContext;
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered before loadData() so the responses to its requests reach the handlers below;
        // must stay paired with unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        rootView = inflater.inflate(R.layout.fragment_main_index_new, null);
        dataCenter = DataCener.getInstance();
        // 加载视图
        ((TextView) rootView.findViewById(R.id.title)).setText("");
        // Must run before updateCityFlag, which calls city.trim() and needs city to be set here.
        setupCityAndListeners();
        updateCityFlag();
        loadData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the flag from the city field, which only setupCityAndListeners assigns.
        updateCityFlag();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Stops the adapter's automatic scrolling once the view is gone; adapter exists because
        // initViews ran during onCreateView.
        adapter.cancelAutoScroll();
        super.onDestroyView();
    }

    private void setupCityAndListeners() {
        // Runs first because cityText and searchButton, which are used below, are assigned there.
        initViews();
        // Falls back to DataCener.getInstance().getLocation().getCity() when no "selectCity"
        // preference has been saved.
        city = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(
                "selectCity", DataCener.getInstance().getLocation().getCity());
        cityText.setText(city);
        rootView.findViewById(R.id.main_list_selectlayout).setOnClickListener(
                new SelectCityClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));

    }

    private void updateCityFlag() {
        // Only ever sets the flag to true. The trim() calls let values with surrounding spaces
        // still match, and a null city would throw here.
        if (!"杭州市".equals(city.trim()) && !"杭州".equals(city.trim())) {
            notHangzhou = true;
        }
    }

    /**
     * Requests the scroll lists and recommendations from the data center.
     */
    private void loadData() {
        // Results are not returned here; the handlers below react to the events that arrive
        // afterwards.
        dataCenter.getCometManager().requestBottomBanners();
        dataCenter.getCometManager().requestTopBanners();
        dataCenter.getCometManager().requestRecommendedList();
    }

    private void initViews() {
        searchButton = (ImageView) rootView.findViewById(R.id.search_button);
        cityText = ((TextView) rootView.findViewById(R.id.main_list_selectcity));
        listView = (ListView) rootView.findViewById(R.id.listview);
        // Created once per view, and the adapter keeps these same three instances.
        topScrollList = new ArrayList<PAppScrollListInfoBean>();
        bottomScrollList = new ArrayList<PAppScrollListInfoBean>();
        recommendedList = new ArrayList<PAppRecommendedListInfoBean>();
        adapter = new HomePageBannerAdapter(getActivity(), bottomScrollList, topScrollList,
                recommendedList);
        // A blank footer that pads the end of the list.
        footerView = new View(getActivity());
        // Height is one_dp times 60, then truncated to int: one_dp of 3.0 gives 180 px and 1.5
        // gives 90 px.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (this.getResources().getDimension(R.dimen.one_dp) * 60));
        footerView.setLayoutParams(lp);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }

    /**
     * Shows an image read from the disk cache in the matching list item.
     */
    public void onEventMainThread(DetailHolder detail) {
        // Only events whose extra is FragmentMainIndexNew are meant for this screen; all others
        // are ignored.
        if (detail != null && detail.getExtra() != null) {
            if ("FragmentMainIndexNew".equals(detail.getExtra())) {
                String imageUrl = detail.getLabel();
                String entityId = detail.getCode();
                // The label is both the image URL and the view tag, and the code is the disk cache
                // key. findViewWithTag returns null when that row is off screen.
                ImageView view = (ImageView) listView.findViewWithTag(imageUrl);
                Bitmap bitmapDisCache = null;
                final DiskCache MIMDiskCache = ImageCacheManager.getInstance(getActivity()).getDiskCache();
                try {
                    bitmapDisCache = ImageCacheManager.getInstance(getActivity()).decodeSnapshot(MIMDiskCache.get(entityId));
                    if (null != view && null != bitmapDisCache) {
                        view.setImageBitmap(bitmapDisCache);
                    }
                    // Stored in the adapter even if the row is not visible or the bitmap is null,
                    // so the row can show the image when it is bound again.
                    adapter.setRecommendImage(imageUrl, bitmapDisCache);
                } catch (IOException e) {
                    // On a read failure setRecommendImage is skipped, but the list is still
                    // refreshed below.
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows an image from the bitmap cache in the matching list item.
     */
    public void onEventMainThread(TripleHolder tripleHolder) {
        if (tripleHolder != null && tripleHolder.getValue() != null) {
            if ("FragmentMainIndexNew".equals(tripleHolder.getValue())) {
                String imgInfo = tripleHolder.getName();
                BitmapCache cache = BitmapCache.getInstance(getActivity());
                ImageView view = (ImageView) listView.findViewWithTag(imgInfo);
                // The bitmap cache key is CommonUtils.toCacheKey(imgInfo), not the raw string; when
                // CommonUtils.isEmpty(imgInfo) is true nothing is looked up.
                if (!CommonUtils.isEmpty(imgInfo)) {
                    // A missing entry gives null, which is still set on the view and passed to the
                    // adapter.
                    Bitmap bm = (Bitmap) cache.get(CommonUtils.toCacheKey(imgInfo));
                    if (null != view) {
                        view.setImageBitmap(bm);
                    }
                    adapter.setRecommendImage(imgInfo, bm);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(LocationNameHolder locationHolder) {
        if (locationHolder != null) {
            // Only the label changes, and the city field and its preference keep their values.
            // SelectCityClickListener will still pass this name on.
            cityText.setText(locationHolder.getLocationName());
        }
    }

    public void onEventMainThread(AppScrollListHolder scrollHolder) {
        if (scrollHolder != null) {
            // 200 marks success; any other type leaves the lists untouched.
            if (200 == scrollHolder.getType()) {// 请求成功
                if ("22001".equals(scrollHolder.getCode())) {//顶部滚动条
                    // Clear then addAll replaces the contents in place. Code 22001 fills the top
                    // list, 22000 fills the bottom list, and any other code is ignored.
                    topScrollList.clear();
                    topScrollList.addAll(scrollHolder.getScrollItems());
                    adapter.showRecommend();
                    adapter.notifyDataSetChanged();
                } else if ("22000".equals(scrollHolder.getCode())) {//底部滚动条
                    bottomScrollList.clear();
                    bottomScrollList.addAll(scrollHolder.getScrollItems());
                    adapter.showBanner();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onEventMainThread(PActivityListHolder activityHolder) {
        if (activityHolder != null) {
            if (200 == activityHolder.getType()) {
                // Unlike the scroll event, nothing is added after the clear, so the top list stays
                // empty.
                topScrollList.clear();
                adapter.showRecommend();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(RecommendedTeacherListData teacherData) {
        if (teacherData != null) {
            if (200 == teacherData.getType()) {
                // Clears the recommendations without refilling them, which leaves the adapter with
                // an empty recommended list.
                recommendedList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(RecommendedListHolder recommendedHolder) {
        if (recommendedHolder != null) {
            if (200 == recommendedHolder.getType()) {
                // Same as the teacher-data handler: the recommended list is emptied and nothing is
                // added back.
                recommendedList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads the data after a city was selected.
     */
    public void onEventMainThread(ActivitySelectCity city) {
        if (city != null) {
            // Resets paging to the start before requesting all three lists again. The city field
            // and cityText are not updated here.
            offset = 0l;
            loadData();
        }
    }
}
