/*
 * Drives a home-page list. Row 0 is one inflated header holding a top banner pager, a hotspot
 * recommendation pager, their dot indicators and the first recommended item, and each later row
 * shows two more recommended items side by side. The constructor inflates the header and sizes
 * views from the screen width, and callers then invoke showBanner and showRecommend to fill the
 * pagers from the lists passed in. Banner auto-scroll runs from a Timer that fires AutoScrollTask
 * every 2 s, which messages BannerScrollHandler, while page changes record the time and move the
 * disabled dot. The package-private fields are the shared state that those helper listeners and
 * the handler read directly.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.view.HomePageItem;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageBannerAdapter extends BaseAdapter {


	/**
	 * Hidden either by the close button or when there are no banner items.
	 */
	View viewPagerLayout;

	ViewPager bannerPager;

	Context context;

	/**
	 * Built by setupBannerPager; BannerScrollHandler uses its size as the page count for wrapping.
	 */
	List<ImageView> bannerViews;

	/**
	 * Multiplied by the one_dp dimension to get the margin, in pixels, used throughout the layout
	 * sizing.
	 */
	private final float spacing = 10.0F;

	List<PAppScrollListInfoBean> bannerItems; // banner滚动数据

	List<PAppScrollListInfoBean> recommendBannerItems; // 热点推荐banner滚动数据

	private List<PAppRecommendedListInfoBean> recommendedItems; // 底部推荐数据

	private ViewPager recommendPager;

	private View recommendLayout;

	private ImageCacheManager imageCacheManager = null;

	private LinearLayout bannerCursor;

	private LinearLayout recommendCursor;

	/**
	 * The dot of the current page is the one left disabled; all other dots are enabled.
	 */
	private ImageView[] bannerDots;

	private ImageView[] recommendDots;

	private int bannerIndex;

	private int recommendIndex;

	private View rootView;

	private HomePageItem homePageItem;

	private LinearLayout.LayoutParams leftItemParams;

	private LinearLayout.LayoutParams rightItemParams;

	Handler scrollHandler = new BannerScrollHandler(this);

	/**
	 * Set on every banner page selection, whether by swipe or by auto-scroll; the handler advances
	 * only when 1800 ms have passed since then.
	 */
	long lastUserScrollTime = 0;

	/**
	 * Cancelled by cancelAutoScroll or the close button; after that, the timer cannot be used for
	 * scheduling again.
	 */
	Timer scrollTimer;
	/**
	 * One TimerTask can be scheduled only once, so setupBannerPager must run at most once per
	 * adapter.
	 */
	private TimerTask scrollTask = new AutoScrollTask(this);
	private View.OnClickListener bannerClickListener = new BannerClickListener(this);
	private View.OnClickListener recommendClickListener = new RecommendClickListener(this);

	/**
	 * Reassigned on each getView call for rows after 0, so it is valid only within that call.
	 */
	private RecommendItemHolder holder = null;

	public HomePageBannerAdapter(Context context, List<PAppScrollListInfoBean> bannerItems,
			List<PAppScrollListInfoBean> recommendBannerItems,
			List<PAppRecommendedListInfoBean> recommendedItems) {
		this.context = context;
		this.bannerItems = bannerItems;
		this.recommendBannerItems = recommendBannerItems;
		this.recommendedItems = recommendedItems;
		imageCacheManager = ImageCacheManager.getInstance(context);
		// The header is inflated once and returned as row 0 every time, so its views keep their
		// state across scrolling.
		rootView = LayoutInflater.from(context).inflate(R.layout.fragment_index, null);
		initViews();
	}

	private void initViews() {
		scrollTimer = new Timer();
		// 获取banner的layout
		viewPagerLayout = rootView.findViewById(R.id.main_index_viewpagerlayout);
		// 关闭banner按钮
		View imgCloseBanner = rootView
				.findViewById(R.id.main_index_viewpagerclose);
		imgCloseBanner.setOnClickListener(new CloseBannerListener(this));
		// banner图片轮播器
		bannerPager = (ViewPager) rootView.findViewById(R.id.main_index_viewpager1);

		// banner图片轮播器圆点
		bannerCursor = (LinearLayout) rootView.findViewById(R.id.main_index_cursor1);

		// 轮播视图
		recommendPager = (ViewPager) rootView.findViewById(R.id.main_index_viewpager);

		// 轮播布局
		recommendLayout = (View) recommendPager.getParent();

		recommendCursor = (LinearLayout) rootView.findViewById(R.id.main_index_cursor);

		// 第一个推荐视图
		homePageItem = (HomePageItem) rootView.findViewById(R.id.main_index_homepageitem);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		// The margin is 10 dp in pixels; for example, at 3 px per dp it is 30 px.
		int extraMargin = (int) (context.getResources().getDimension(R.dimen.one_dp) * spacing);
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		// For a width of 1080 px and a 30 px margin, the recommendation pager is 1020 by 340 px, a
		// 3:1 box with margins on the top and sides.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				(displayMetrics.widthPixels - extraMargin * 2),
				(displayMetrics.widthPixels - extraMargin * 2) / 3);

		// With the same numbers, the header item is 1020 px wide and 1020*17/60 + 90 = 379 px
		// tall.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				((displayMetrics.widthPixels - extraMargin * 2)),
				(displayMetrics.widthPixels - extraMargin * 2)* 17 / 60 + extraMargin*3);
		
		rlp.topMargin = extraMargin;
		rlp.leftMargin = extraMargin;
		rlp.rightMargin = extraMargin;
		recommendPager.setLayoutParams(rlp);

		
		llp.topMargin = extraMargin;
		llp.leftMargin = extraMargin;
		llp.rightMargin = extraMargin;
		homePageItem.setLayoutParams(llp);

		
		// Two cells share the width minus three margins (left, middle and right): (1080-90)/2 =
		// 495 px wide and 990*17/58 + 90 = 380 px tall. The left cell takes a full outer margin
		// and half of the middle gap.
		leftItemParams = new LinearLayout.LayoutParams(
				((displayMetrics.widthPixels - extraMargin * 3) / 2),
				(displayMetrics.widthPixels - extraMargin * 3)* 17 / 58 + extraMargin*3);
		leftItemParams.topMargin = extraMargin;
		leftItemParams.leftMargin = extraMargin;
		leftItemParams.rightMargin = extraMargin / 2;

		rightItemParams = new LinearLayout.LayoutParams(
				((displayMetrics.widthPixels - extraMargin * 3) / 2),
				(displayMetrics.widthPixels - extraMargin * 3)* 17 / 58 + extraMargin*3);
		rightItemParams.topMargin = extraMargin;
		rightItemParams.leftMargin = extraMargin / 2;
		rightItemParams.rightMargin =  extraMargin;
	}

	/**
	 * 取消banner自动滚动
	 */
	public void cancelAutoScroll() {
		// Stops all future auto-advance ticks; the banner cannot resume auto-scrolling afterwards.
		scrollTimer.cancel();
	}

	/**
	 * 初始化banner控件
	 */
	public void showBanner() {
		// The pager is filled and the timer started before the dots are built. setupBannerDots
		// then hides the whole banner layout if the list is empty.
		setupBannerPager();
		setupBannerDots();
	}

	public void showRecommend() {
		setupRecommendDots();
		setupRecommendPager();
	}

	@Override
	public int getCount() {
		// With 0 or 1 recommended items, only the header row exists. With 5 items, 5/2+1 = 3 rows:
		// the header holds item 0, row 1 holds items 1 and 2, and row 2 holds items 3 and 4.
		if (recommendBannerItems.size() == 0 && recommendedItems.size() == 0) {
			return 0;
		} else if (recommendedItems.size() == 0 || recommendedItems.size() == 1) {
			return 1;
		} else {
			// 第0行显示第一个推荐，其余每行两个推荐
			return recommendedItems.size() / 2 + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		// Rows are not backed by item objects; getView reads the lists itself.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public void notifyDataSetChanged() {
		// The header lives in rootView, which getView never rebinds, so its first recommended item
		// is refreshed here. It is refreshed only when the list is non-empty.
		super.notifyDataSetChanged();
		if (recommendedItems.size() > 0) {
			homePageItem.bindRecommended(recommendedItems.get(0));
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row 0 ignores convertView and always returns the shared header.
		if (position == 0) {
			convertView = rootView;
		} else {
			// A recycled header has no holder tag, so it cannot serve as a two-item row, and a
			// fresh item layout is inflated instead.
			if (convertView == null || convertView.equals(rootView)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.fragment_index_item2, null);

				holder = new RecommendItemHolder();
				holder.leftItem = (HomePageItem) convertView
						.findViewById(R.id.main_index_homepageitem);
				holder.leftItem.setLayoutParams(leftItemParams);
				
				holder.rightItem = (HomePageItem) convertView
						.findViewById(R.id.main_index_homepageitem2);
				holder.rightItem.setLayoutParams(rightItemParams);
				convertView.setTag(holder);
			} else {
				holder = (RecommendItemHolder) convertView.getTag();
			}
			// 设置左侧数据
			int leftIndex =position + position  - 1;// 根据position位置获得recommendedItems中的位置
			holder.leftItem.bindRecommended(recommendedItems.get(leftIndex));

			// 设置右侧数据
			int rightIndex =  leftIndex + 1;
			// With 4 items, row 2 has a left index of 3 and no item 4, so the right cell is hidden
			// and bound to null.
			if (recommendedItems.size() > rightIndex) {
				holder.rightItem.setVisibility(View.VISIBLE);
				holder.rightItem.bindRecommended(recommendedItems.get(rightIndex));
			} else {
				holder.rightItem.setVisibility(View.GONE);
				holder.rightItem.bindRecommended(null);
			}
			convertView.setOnClickListener(null);

		}
		return convertView;
	}

	/**
	 * 初始化轮播
	 */
	private void setupBannerPager() {
		// bannerPager上显示的视图
		bannerViews = new ArrayList<ImageView>();
		// Each view's plain tag holds its image URL and its R.id.action_settings tag holds its
		// list position, which BannerClickListener reads. A placeholder shows until the cached
		// image loads.
		for (int i = 0; i < bannerItems.size(); i++) {

			ImageView imageView = new ImageView(context);
			imageView.setTag(bannerItems.get(i).getImage_url());
			imageView.setImageResource(R.drawable.bg_picture);
			imageView.setTag(R.id.action_settings, i);
			imageView.setOnClickListener(bannerClickListener);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageCacheManager.displayImage(imageView,
					bannerItems.get(i).getImage_url(),
					"FragmentMainIndexNew", "");
			bannerViews.add(imageView);
		}
		// 用于显示bannerPager的适配器
		bannerPager.setAdapter(new ImagePagerAdapter(bannerViews));
		// 设置第一个加载的视图
		bannerPager.setCurrentItem(0);
		// 设置页面改变监听器
		bannerPager.setOnPageChangeListener(new BannerPageListener());
		// The first tick comes after 2000 ms and then every 2000 ms. Because 2000 is at least
		// 1800, an untouched banner advances on every tick.
		scrollTimer.schedule(scrollTask, 2000, 2000);
		// The start time is counted as the last scroll, so the 1800 ms check measures from here
		// until the first page selection.
		lastUserScrollTime = System.currentTimeMillis();
	}

	/**
	 * 设置点
	 */
	private void setupBannerDots() {

		// With no items, the whole banner area is hidden; with exactly one item, the dot row is
		// hidden but the image shows.
		if (bannerItems == null || bannerItems.size() == 0) {
			viewPagerLayout.setVisibility(View.GONE);
		} else {
			// 设置引导点
			viewPagerLayout.setVisibility(View.VISIBLE);
			bannerDots = new ImageView[bannerItems.size()];

			bannerCursor.removeAllViews();
			for (int i = 0; i < bannerItems.size(); i++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(R.drawable.dot);
				imageView.setClickable(true);
				int padding = (int) context.getResources().getDimension(
						R.dimen.fivedp);
				imageView.setPadding(padding, padding, padding, padding);
				bannerCursor.addView(imageView);
				bannerDots[i] = imageView;
				bannerDots[i].setEnabled(true);
			}
			if (bannerItems.size() <= 1) {
				bannerCursor.setVisibility(View.GONE);
			} else {
				bannerCursor.setVisibility(View.VISIBLE);
			}
			bannerIndex = 0;
			// Page 0 starts as current, so its dot is disabled to match.
			bannerDots[bannerIndex].setEnabled(false);
		}
	}

	// adapter

	private class ImagePagerAdapter extends PagerAdapter {

		/**
		 * The pages are the prebuilt ImageViews; they are added to and removed from the container
		 * but never recreated.
		 */
		private final List<ImageView> images;

		public ImagePagerAdapter(List<ImageView> images) {
			this.images = images;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(images.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The view itself is returned as the page key, which is why isViewFromObject compares
			// by identity.
			container.addView(images.get(position), 0);
			return images.get(position);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Builds the hotspot pager the same way as the banner pager, but without auto-scroll; taps go
	 * to RecommendClickListener.
	 */
	private void setupRecommendPager() {
		// 热点推荐图片viewpager显示的视图
		recommendViews = new ArrayList<ImageView>();
		for (int i = 0; i < recommendBannerItems.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setTag(recommendBannerItems.get(i).getImage_url());
			imageView.setImageResource(R.drawable.bg_picture);
			imageView.setBackgroundResource(R.drawable.bg_picture);
			imageView.setTag(R.id.action_settings, i);
			imageView.setOnClickListener(recommendClickListener);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageCacheManager.displayImage(imageView,
					recommendBannerItems.get(i).getImage_url(),
					"FragmentMainIndexNew", "");
			recommendViews.add(imageView);
		}
		recommendPager.setAdapter(new ImagePagerAdapter(recommendViews));
		recommendPager.setCurrentItem(0);
		recommendPager.setOnPageChangeListener(new RecommendPageListener());
	}

	/**
	 * Matches key against each view's plain tag, which is the image URL set in
	 * setupRecommendPager, and sets the bitmap on every matching view. It needs showRecommend to
	 * have run first.
	 */
	public void setRecommendImage(String key, Bitmap bitmap) {
		for (int i = 0; i < recommendViews.size(); i++) {
			if (recommendViews.get(i).getTag().equals(key)) {
				recommendViews.get(i).setImageBitmap(bitmap);
			}

		}
	}

	private List<ImageView> recommendViews;

	/**
	 * 设置点
	 */
	private void setupRecommendDots() {

		// Hides the whole hotspot area when there are no items; the dot row shows only for two or
		// more items.
		if (recommendBannerItems == null || recommendBannerItems.size() == 0) {
			recommendLayout.setVisibility(View.GONE);
		} else {
			// 设置引导点
			recommendLayout.setVisibility(View.VISIBLE);
			recommendDots = new ImageView[recommendBannerItems.size()];
			recommendCursor.removeAllViews();
			for (int i = 0; i < recommendBannerItems.size(); i++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(R.drawable.dot);
				imageView.setClickable(true);
				int padding = (int) context.getResources().getDimension(
						R.dimen.fivedp);
				imageView.setPadding(padding, padding, padding, padding);
				recommendCursor.addView(imageView);
				recommendDots[i] = imageView;
				recommendDots[i].setEnabled(true);
			}
			if (recommendBannerItems.size() <= 1) {
				recommendCursor.setVisibility(View.GONE);
			} else {
				recommendCursor.setVisibility(View.VISIBLE);
			}
			recommendIndex = 0;
			recommendDots[recommendIndex].setEnabled(false);
		}
	}

	// 监听器
	private class BannerPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Auto-scroll moves also land here, so each advance restarts the 1800 ms window until
			// the next 2000 ms tick.
			lastUserScrollTime = System.currentTimeMillis();
			selectBannerPage(position);

		}

	}

	/**
	 * Moves the disabled mark from the old dot to the new one; for example, going from 0 to 2
	 * disables dot 2 and enables dot 0. Out-of-range or unchanged indexes are ignored.
	 */
	private void selectBannerPage(int index) {
		if (index >= 0 && index <= bannerItems.size() - 1
				&& bannerIndex != index) {
			bannerDots[index].setEnabled(false);
			bannerDots[bannerIndex].setEnabled(true);
			bannerIndex = index;
		}
	}

	private class RecommendPageListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			selectRecommendPage(position);
		}

	}

	/**
	 * Same dot update as for the banner, applied to the hotspot dots and recommendIndex.
	 */
	private void selectRecommendPage(int index) {
		if (index >= 0 && index <= recommendBannerItems.size() - 1
				&& recommendIndex != index) {
			recommendDots[index].setEnabled(false);
			recommendDots[recommendIndex].setEnabled(true);
			recommendIndex = index;
		}
	}

	/**
	 * Caches the two cells of an item row in the row view's tag, so a recycled row skips the
	 * findViewById lookups.
	 */
	private class RecommendItemHolder {
		private HomePageItem leftItem; // 左侧推荐视图
		private HomePageItem rightItem; // 右侧推荐视图
	}

}
