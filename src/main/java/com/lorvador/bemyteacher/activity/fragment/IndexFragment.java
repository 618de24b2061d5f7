/*
 * Builds the home screen from three data sets: a banner in the list header, a second
 * auto-scrolling banner laid over the list, and a recommended list shown by HomeRecommendAdapter.
 * refreshData either sends the user to the splash screen or asks the comet manager for both banner
 * sets and the recommended list, and replies come back as bus events that refill the shared lists
 * and rebuild pagers and dot rows. The three lists are created once in initFields and handed to
 * the adapter, so handlers clear and refill them in place instead of replacing them. Finished
 * image loads arrive as DetailHolder or TripleHolder events and are matched to views by their URL
 * tag. The second banner's Timer, AutoScrollHandler, BannerPageListener and lastAutoScrollTime
 * together drive auto-scrolling, and the small listener classes reach back into this fragment's
 * package-private fields.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.HomeRecommendAdapter;
import com.lorvador.bemyteacher.activity.ActivitySelectCity;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean2;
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
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.location.LocationNameHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen with a header banner inside the list header, a second banner laid over the list, and
 * the recommended list. It registers with the EventBus in onCreateView and unregisters in
 * onDestroyView; data arrives through the onEventMainThread overloads.
 */
public class IndexFragment extends Fragment {

    /**
     * Host activity, set in onCreateView; refreshData casts it to MainActivityParent and
     * initHeaderView to Activity, so the host must be both.
     */
    Context context;

    private View rootView;

    private View headerView;

    private DataCener dataCenter;

    private ViewPager firstPager;

    private LinearLayout firstCursor;

    private View firstBannerLayout;

    /**
     * Package-private so AutoScrollHandler can read and advance the current page.
     */
    ViewPager secondPager;

    private LinearLayout secondCursor;

    private ListView listView;

    private ImageView searchButton;

    TextView cityText;

    private View emptyView;

    View secondBannerLayout;

    private LinearLayout titleLayout;

    private PullToRefreshListView refreshView;

    private HomeRecommendAdapter listAdapter;

    private BannerPagerAdapter secondAdapter;

    private List<ImageView> firstImages;

    /**
     * One ImageView per second-banner item, rebuilt by buildSecondBanner; AutoScrollHandler uses
     * its size as the page count.
     */
    List<ImageView> secondImages;

    private ImageView[] firstDots;

    private ImageView[] secondDots;

    private int firstDotIndex;

    private int secondDotIndex;

    /**
     * Shared by reference with listAdapter, and read by JumpClickListener on each tap, so replies
     * clear and refill it rather than assigning a new list.
     */
    List<PAppScrollListInfoBean> firstBannerList;

    List<PAppScrollListInfoBean> secondBannerList;

    private List<PAppRecommendedListInfoBean2> recommendedList;

    private String selectedCity = null;

    private boolean otherCity = false;

    Long cityVersion = 0l;

    private Long pageSize = 10l;

    /**
     * Last visible list position captured by ListScrollListener when a touch scroll begins.
     */
    int lastVisibleIndex;

    private boolean dataLoaded = false;
    private ImageCacheManager imageCacheManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_main_index_new2, null);
        dataCenter = DataCener.getInstance();
        // Set before initHeaderView and initViews, which use context to inflate the header, create
        // views and read resources.
        context = getActivity();
        ((TextView) rootView.findViewById(R.id.title)).setText("");
        // The header must exist before initViews, because initListView adds it to the list.
        initHeaderView();
        initViews();

        // Must follow initViews, which assigns selectedCity; before that it is null and trim()
        // would throw.
        updateCityFlag();

        refreshData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCityFlag();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner timer so no auto-scroll messages are posted once the views are gone.
        timer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews() {
        // initFields creates listAdapter and the lists, which initListView needs before it sets
        // the adapter.
        initFields();
        initListView();

        // Saved "selectCity" preference wins; otherwise the city from DataCener's current location
        // is used. The fallback is evaluated even when a saved value exists.
        selectedCity = PreferenceManager.getDefaultSharedPreferences(
                getActivity()).getString("selectCity",
                DataCener.getInstance().getLocation().getCity());

        cityText.setText(selectedCity);

        rootView.findViewById(R.id.main_list_selectlayout)
                .setOnClickListener(new CitySelectClickListener(this));

        searchButton.setOnClickListener(new SearchClickListener2(this));
    }


    private void initListView() {
        refreshView = (PullToRefreshListView) rootView
                .findViewById(R.id.pulltorefresh);

        refreshView.setPullLabel("");

        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(true);

        listView = refreshView.getRefreshableView();

        // Added before setAdapter; older Android versions reject addHeaderView once an adapter is
        // set.
        listView.addHeaderView(headerView);



        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new ListItemClickListener(this));

        listView.setOnScrollListener(scrollListener);

        refreshView.setOnRefreshListener(new RefreshListener(this));

        // Shows the current time as the last-updated label.
        showRefreshTime();

        refreshView.doPullRefreshing(true, 500);
    }

    private AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

    private void showRefreshTime() {
        String refreshTime = formatDate(System.currentTimeMillis());

        refreshView.setLastUpdatedLabel(refreshTime);
    }

    private String formatDate(long date) {
        // A zero timestamp gives an empty label; any other value is formatted by CommonUtils.
        return 0 == date ? ""
                : CommonUtils.formatDate((Long) date);
    }

    private void updateCityFlag() {
        // Sets otherCity when the trimmed city is neither "杭州市" nor "杭州"; " 杭州 " trims to a match
        // and leaves the flag unchanged.
        if(!"杭州市".equals(selectedCity.trim()) && !"杭州".equals(selectedCity.trim())){
            otherCity = true;
        }
    }

    final void refreshData() {
        // Network up but no public key: restart at the splash screen, finish the host and send no
        // requests. Offline with no key falls through to the requests.
        if (!((MainActivityParent) context).isNetworkUnavailable() && ((DataCener.getInstance().getPublicKey() == null))) {
            Intent intent = new Intent(context, ActivitySplash.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            System.gc();
            // The three requests are sent together; their replies are handled by the event methods
            // below in whatever order they arrive.
            dataCenter.getCometManager().requestTopBanners();
            dataCenter.getCometManager().requestBottomBanners();
            dataCenter.getCometManager().requestRecommendedList();
        }
    }

    private void initFields() {
        searchButton = (ImageView) rootView.findViewById(R.id.search_button);

        cityText = (TextView) rootView.findViewById(R.id.main_list_selectcity);

        firstBannerList = new ArrayList<PAppScrollListInfoBean>();

        secondBannerList = new ArrayList<PAppScrollListInfoBean>();

        recommendedList = new ArrayList<PAppRecommendedListInfoBean2>();

        // The adapter keeps these list references, so updates to them show after
        // notifyDataSetChanged.
        listAdapter = new HomeRecommendAdapter(getActivity(), secondBannerList,firstBannerList, recommendedList);

        emptyView = new View(getActivity());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.one_dp) * 60);
        emptyView.setLayoutParams(layoutParams);

        imageCacheManager = ImageCacheManager.getInstance(context);

        // buildSecondBanner replaces this timer and schedules the auto-scroll on the new one;
        // BannerCloseListener and onDestroyView cancel it.
        timer = new Timer();

        // The header layout uses the same id, but initListView has not yet added the header to the
        // list, so this lookup finds the overlay banner in rootView.
        secondBannerLayout = rootView.findViewById(R.id.main_index_viewpagerlayout);

        // BannerCloseListener hides this overlay and stops its timer.
        rootView.findViewById(R.id.main_index_viewpagerclose).setOnClickListener(new BannerCloseListener(this));
        secondPager = (ViewPager) rootView
                .findViewById(R.id.main_index_viewpager1);

        secondCursor = (LinearLayout) rootView
                .findViewById(R.id.main_index_cursor1);
    }

    private View.OnClickListener firstItemClickListener = new JumpClickListener(this);

    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(
                R.layout.fragment_index2, null);
        firstBannerLayout = headerView.findViewById(R.id.main_index_viewpagerlayout);
        firstPager = (ViewPager) headerView.findViewById(R.id.main_index_viewpager);
        firstCursor = (LinearLayout) headerView.findViewById(R.id.main_index_cursor);
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Pager height is a third of the screen width: a 1080 px wide display gives a 1080 by 360
        // px pager.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(metric.widthPixels,metric.widthPixels/3);

        firstPager.setLayoutParams(layoutParams);
    }

    private void buildFirstBanner() {
        firstImages = new ArrayList<ImageView>();
        for (int i = 0; i < firstBannerList.size(); i++) {
            ImageView imageView = new ImageView(context);
            // The plain tag holds the URL for setBitmapForTag and findViewWithTag; the keyed tag
            // below holds the position that JumpClickListener reads.
            imageView.setTag(firstBannerList.get(i).getImage_url());
            imageView.setImageResource(R.drawable.bg_picture);
            imageView.setBackgroundResource(R.drawable.bg_picture);
            imageView.setTag(R.id.action_settings, i);
            imageView.setOnClickListener(firstItemClickListener);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // "FragmentMainIndexNew" is the label that the DetailHolder and TripleHolder handlers
            // require before they act on an event.
            imageCacheManager.displayImage(imageView, firstBannerList.get(i).getImage_url(), "FragmentMainIndexNew", "");
            firstImages.add(imageView);

        }

        // A new adapter over the new image list; the old pages are dropped with the old adapter.
        firstPager.setAdapter(new BannerPagerAdapter(firstImages));

        firstPager.setCurrentItem(0);

        // Keeps the header's highlighted dot in step with the shown page.
        firstPager.setOnPageChangeListener(new DotPageListener());
    }

    public void setBitmapForTag(String tag, Bitmap bitmap) {

        // Every banner image whose URL tag equals tag gets the bitmap, in both banners, so
        // repeated URLs are all updated; banners not built yet are skipped by the null checks.
        for (int i = 0; firstImages != null && i < firstImages.size(); i++) {
            if (firstImages.get(i).getTag().equals(tag)) {
                firstImages.get(i).setImageBitmap(bitmap);
            }
        }
        for (int i = 0; secondImages != null && i < secondImages.size(); i++) {
            if (secondImages.get(i).getTag().equals(tag)) {
                secondImages.get(i).setImageBitmap(bitmap);
            }
        }
    }
    /**
     * 轮播图片圆点
     */
    private void buildFirstDots() {
        // With no items the whole header banner area is hidden and no dots are built.
        if (firstBannerList == null || firstBannerList.size() == 0) {
            firstBannerLayout.setVisibility(View.GONE);
        } else {
            firstBannerLayout.setVisibility(View.VISIBLE);
            firstDots = new ImageView[firstBannerList.size()];

            firstCursor.removeAllViews();

            for (int i = 0; i < firstBannerList.size(); i++) {
                ImageView dotView = new ImageView(context);
                dotView.setImageResource(R.drawable.dot);
                dotView.setClickable(true);

                int padding = (int) context.getResources().getDimension(
                        R.dimen.fivedp);
                dotView.setPadding(padding, padding, padding, padding);
                firstCursor.addView(dotView);
                firstDots[i] = dotView;
                firstDots[i].setEnabled(true);
            }


            // A single page needs no position dots, so the dot row is hidden.
            if(firstBannerList.size()<=1){
                firstCursor.setVisibility(View.GONE);
            }else {
                firstCursor.setVisibility(View.VISIBLE);
            }


            firstDotIndex = 0;
            // The disabled dot marks the current page; selectFirstDot re-enables the old one and
            // disables the new one.
            firstDots[firstDotIndex].setEnabled(false);
        }
    }

    private void selectFirstDot(int index) {

        // Only positions 0 to size-1 are applied; with 3 items, index 3 is ignored.
        if (index >= 0 && index <= firstBannerList.size() - 1) {
            if ((firstDotIndex != index)) {
                firstDots[index].setEnabled(false);
                firstDots[firstDotIndex].setEnabled(true);

                firstDotIndex = index;
            }
        }
    }

    private void buildSecondBanner() {

        secondImages = new ArrayList<ImageView>();

        for (int i = 0; i < secondBannerList.size(); i++) {
            ImageView imageView  = new ImageView(getActivity());
            imageView.setTag(secondBannerList.get(i).getImage_url());
            imageView.setImageResource(R.drawable.bg_picture);
            imageView.setTag(R.id.action_settings, i);
            // Every image shares one click listener and tells its position through the
            // R.id.action_settings tag.
            imageView.setOnClickListener(secondItemClickListener);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageCacheManager.displayImage(imageView, secondBannerList.get(i).getImage_url(), "FragmentMainIndexNew", "");
            secondImages.add(imageView);

        }
        secondAdapter = new BannerPagerAdapter(secondImages);
        secondPager.setAdapter(secondAdapter);
        secondPager.setCurrentItem(0);

        secondPager.setOnPageChangeListener(new BannerPageListener());

        // A cancelled Timer cannot schedule again, so a fresh one is made; cancelling first means
        // a repeated reply never leaves two timers running.
        timer.cancel();
        timer = new Timer();
        // First tick after 2000 ms, then every 2000 ms.
        timer.schedule(new AutoScrollTimerTask(), 2000, 2000);
        // Stamping now lets the first tick, about 2000 ms later, pass AutoScrollHandler's 1800 ms
        // check.
        lastAutoScrollTime = System.currentTimeMillis();
    }

    private void buildSecondDots() {

        // An empty list or a cleared secondBannerVisible keeps the overlay hidden; the pager built
        // just before is still set up.
        if ((secondBannerList == null || secondBannerList.size() == 0)||!secondBannerVisible) {
            secondBannerLayout.setVisibility(View.GONE);
        } else {
            secondBannerLayout.setVisibility(View.VISIBLE);
            secondDots = new ImageView[secondBannerList.size()];

            secondCursor.removeAllViews();

            for (int i = 0; i < secondBannerList.size(); i++) {
                ImageView dotView = new ImageView(context);
                dotView.setImageResource(R.drawable.dot);
                dotView.setClickable(true);


                int padding = (int) context.getResources().getDimension(
                        R.dimen.fivedp);
                dotView.setPadding(padding, padding, padding, padding);
                secondCursor.addView(dotView);
                secondDots[i] = dotView;
                secondDots[i].setEnabled(true);
            }


            if(secondBannerList.size()<=1){
                secondCursor.setVisibility(View.GONE);
            }else {
                secondCursor.setVisibility(View.VISIBLE);
            }


            secondDotIndex = 0;
            // The disabled dot marks page 0, matching setCurrentItem(0) in buildSecondBanner.
            secondDots[secondDotIndex].setEnabled(false);

        }
    }

    private void selectSecondDot(int index) {
        // Positions outside 0 to size-1 are ignored; an equal index changes nothing.
        if (index >= 0 && index <= secondBannerList.size() - 1) {
            if (secondDotIndex != index) {
                secondDots[index].setEnabled(false);
                secondDots[secondDotIndex].setEnabled(true);

                secondDotIndex = index;

            }
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt ImageViews: each page is the view itself, added
     * on instantiate and removed on destroy, with no view recycling.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        public BannerPagerAdapter(List<ImageView> images) {
            super();
            this.images = images;
        }

        private final List<ImageView> images;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position),0);

            return images.get(position);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page key returned by instantiateItem is the view, so identity comparison is
            // enough.
            return arg0 == (arg1);
        }

    }

    /**
     * Only page selection is used, to move the header banner's highlighted dot.
     */
    private class DotPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {

            selectFirstDot(index);
        }

    }

    public void onEventMainThread(DetailHolder holder) {
        // Handles a finished disk-cache load for this fragment: label is the image URL and code
        // the disk-cache key.
        if (holder == null || holder.getExtra() == null || (!"FragmentMainIndexNew".equals(holder.getExtra()))) {
            return;
        }
        String url = holder.getLabel();
        String key = holder.getCode();

        // Finds only the first view in the list tree with that tag; setBitmapForTag then covers
        // every banner copy.
        ImageView img = (ImageView) listView.findViewWithTag(url);

        DiskCache diskCache = ImageCacheManager.getInstance(getActivity()).getDiskCache();
        Bitmap bitmap = null;
        try {
            bitmap = ImageCacheManager.getInstance(getActivity()).decodeSnapshot(diskCache.get(key));
            if (img != null && bitmap != null) {
                img.setImageBitmap(bitmap);
            }
            setBitmapForTag(url,bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both adapters, once built, are refreshed even when no bitmap was found.
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
        listAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(TripleHolder triple) {

        // Like the DetailHolder path, but here value holds the label, name holds the URL and the
        // bitmap comes from the in-memory BitmapCache.
        if (triple == null || triple.getValue() == null
                || !"FragmentMainIndexNew".equals(triple.getValue())) {
            return;
        }

        String url = triple.getName();
        BitmapCache bitmapCache = BitmapCache.getInstance(getActivity());

        ImageView img = (ImageView) listView.findViewWithTag(url);

        // An empty URL skips the bitmap step, but the adapters are still refreshed.
        if (!CommonUtils.isEmpty(url)) {
            Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(url));

            if (img != null) {
                img.setImageBitmap(bitmap);
            }

            setBitmapForTag(url,bitmap);
        }

        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
        listAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(LocationNameHolder holder) {
        if(holder != null){
            // Only the label changes; selectedCity and otherCity keep their values.
            cityText.setText(holder.getLocationName());
        }
    }

    public void onEventMainThread(AppScrollListHolder holder) {
        // Only replies with type 200 are applied.
        if (holder != null && 200 == holder.getType()) {

            // The holder code selects the banner: "22001" refills the header banner and "22000"
            // the banner over the list. Other values are ignored.
            if ("22001".equals(holder.getCode())) {

                firstBannerList.clear();
                firstBannerList.addAll(holder.getScrollItems());
                buildFirstDots();
                buildFirstBanner();
            } else if ("22000".equals(holder.getCode())) {

                secondBannerList.clear();
                // Refilled in place; buildSecondBanner then makes new pages and restarts the
                // timer, and buildSecondDots decides visibility.
                secondBannerList.addAll(holder.getScrollItems());
                buildSecondBanner();
                buildSecondDots();
            }
        }
    }

    public void onEventMainThread(PActivityListHolder holder) {
        if (holder != null && 200 == holder.getType()) {
            // The header pager keeps its own image list, so its pages stay until the next header
            // banner reply.
            firstBannerList.clear();

            listAdapter.release();
            listAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(RecommendedTeacherListData holder) {
        if (holder != null && 200 == holder.getType()) {
            // A type 200 reply empties the recommendations and redraws the list.
            recommendedList.clear();
            listAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(RecommendedListHolder holder) {
        // Both refresh indicators are stopped first, whatever the reply holds, so a failed or null
        // reply still ends the refresh.
        refreshView.onPullDownRefreshComplete();
        refreshView.onPullUpRefreshComplete();

        if (holder != null && 200 == holder.getType()) {
            recommendedList.clear();
            // The list is replaced in place, so a refresh does not append duplicates.
            recommendedList.addAll(holder.getRecommendations());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Package-private so BannerCloseListener can cancel it; onDestroyView cancels it as well.
     */
    Timer timer;
    /**
     * Milliseconds since the epoch of the last page change or timer restart.
     */
    long lastAutoScrollTime = 0;
    /**
     * Runs on the Timer's thread, so it only posts message 0; the page change happens in
     * AutoScrollHandler.
     */
    private class AutoScrollTimerTask extends TimerTask {
        @Override
        public void run() {
                handler.sendEmptyMessage(0);
        }
    }


    /**
     * Created with the fragment, so it is bound to the Looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new AutoScrollHandler(this);

    private TimerTask autoScrollTask = new AutoScrollTask(this);

    public void onEventMainThread(ActivitySelectCity selectCity) {
        // A posted ActivitySelectCity reloads data with cityVersion reset; the city label is not
        // updated here.
        if(selectCity != null){
            cityVersion = 0l;
            refreshData();
        }
    }

    private class BannerPageListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            // Swipes also restamp the time: a swipe 500 ms after a tick makes the next tick, 1500
            // ms later, skip, and the page advances one tick after that.
            lastAutoScrollTime  = System.currentTimeMillis();
            selectSecondDot(index);
        }

    }

    /**
     * Cleared by ListScrollListener once the list scrolls further down and by BannerCloseListener;
     * buildSecondDots then keeps the banner hidden.
     */
    boolean secondBannerVisible = true;
    /**
     * Shared by every overlay banner image, which carries its position under R.id.action_settings.
     */
    private View.OnClickListener secondItemClickListener = new ScrollItemClickListener(this);
}
