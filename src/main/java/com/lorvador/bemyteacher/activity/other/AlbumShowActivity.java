/*
 * Shows album images in a full-screen ViewPager. The image URLs come from the AlbumVeluaBean
 * "value" extra, and paging starts at the "index" extra. Each page's ImageView is tagged with its
 * URL and loaded through imageCacheManager using this class's simple name as the request tag. When
 * loading finishes, EventBus delivers a DetailHolder (disk cache) or TripleHolder (memory cache).
 * The handlers act only on events carrying that tag: they find the ImageView by its URL and set
 * the bitmap. A row of dots tracks the selected page, with the disabled dot marking the current
 * one.
 */
package com.lorvador.bemyteacher.activity.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.common.ViewPagerAdapter;
import com.lorvador.bemyteacher.bean.infobean.AlbumVeluaBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Passed with every image request and compared against each incoming event, so events for
	 * other screens are ignored.
	 */
	private String tag = AlbumShowActivity.class.getSimpleName();

	private ViewPager viewPager;
	private List<View> pageViews;
	private ViewPagerAdapter pagerAdapter;

	private ImageView[] dots;
	private int currentDot, startIndex;
	private LinearLayout dotsLayout;

	private List<String> imageUrls;
	private final String sourcesPath = "/sources";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_show);
		AlbumVeluaBean bean = (AlbumVeluaBean) getIntent().getSerializableExtra("value");
		startIndex = getIntent().getIntExtra("index", 0);
		imageUrls = new ArrayList<String>();
		imageUrls.addAll(bean.getValues());
		initViewPager();
		initDots();
		// Runs after initDots, so any onPageSelected call this triggers finds the dots array
		// filled.
		viewPager.setCurrentItem(startIndex);
	}

	private void initViewPager() {
		dotsLayout = (LinearLayout) findViewById(R.id.album_show_ll);
		// Kept hidden while the pages are built; initDots makes it visible once the dots are
		// added.
		dotsLayout.setVisibility(View.GONE);
		viewPager = (ViewPager) findViewById(R.id.album_show_viewpager);
		LayoutInflater inflater = LayoutInflater.from(context);
		pageViews = new ArrayList<View>();
		for (int i = 0; i < imageUrls.size(); i++) {
			View view = inflater.inflate(R.layout.album_show_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.album_show_item_img);
			// The URL tag is what findViewByTag searches for when a load event arrives.
			imageView.setTag(imageUrls.get(i));
			imageCacheManager.displayImage(imageView, imageUrls.get(i), tag, "");
			pageViews.add(view);
		}
		pagerAdapter = new ViewPagerAdapter(pageViews, this);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	private void initDots() {
		// One dot per image; dot 0 starts disabled to match currentDot = 0.
		dots = new ImageView[imageUrls.size()];
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.dot);
			imageView.setClickable(true);
			int padding = (int) getResources().getDimension(R.dimen.fifteen_dp);
			imageView.setPadding(padding, padding, padding, padding);
			dotsLayout.addView(imageView);
			dots[i] = imageView;
			dots[i].setEnabled(true);
		}
		dotsLayout.setVisibility(View.VISIBLE);
		currentDot = 0;
		dots[currentDot].setEnabled(false);
	}

	private void setCurrentDot(int positon) {
		// Ignores positions outside the image list and the page that is already current; otherwise
		// it disables the new dot and re-enables the old one.
		if (positon < 0 || positon > imageUrls.size() - 1 || currentDot == positon) {
			return;
		}
		// 更改导航显示点
		dots[positon].setEnabled(false);
		dots[currentDot].setEnabled(true);
		currentDot = positon;
	}

	private String toSourcesPath(String bigImgPath) {
		// Inserts "/sources" before the last path segment, for example "a/b/c.jpg" becomes
		// "a/b/sources/c.jpg"; a path with no slash is returned unchanged.
		int localindex = bigImgPath.lastIndexOf("/");
		return -1 == localindex ? bigImgPath : bigImgPath.substring(0, localindex) + sourcesPath
				+ bigImgPath.substring(localindex);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentDot(position);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void back(View view) {
		finish();
	}

	/**
	 * 根据tag获取对应的View，或者为空
	 * 
	 * @param mainThreadHttpHolder
	 * @return
	 */
	private View findViewByTag(Object mainThreadHttpHolder) {
		// Checks each page in order and returns the first view whose tag equals the given object,
		// or null when none matches.
		for (int i = 0; i < pageViews.size(); i++) {
			if (null != pageViews.get(i).findViewWithTag(mainThreadHttpHolder)) {
				return pageViews.get(i).findViewWithTag(mainThreadHttpHolder);
			}
		}
		return null;
	}

	/**
	 * 磁盘缓存中的图片加载完成
	 * 
	 * @param holder
	 */
	public void onEventMainThread(DetailHolder holder) {
		// For disk loads, extra carries the screen tag, label the image URL used as the view tag,
		// and code the disk cache key.
		if (null == holder || null == holder.getExtra() || !tag.equals(holder.getExtra())) {
			return;
		}
		String value = holder.getLabel();
		String key = holder.getCode();
		ImageView imageView = (ImageView) findViewByTag(value);
		DiskCache diskCache = ImageCacheManager.getInstance(this).getDiskCache();
		try {
			// A missing snapshot leaves resultBitmap null and the view untouched;
			// the adapter is refreshed either way.
			Bitmap resultBitmap = ImageCacheManager.getInstance(this).decodeSnapshot(diskCache.get(key));
			if (null != imageView && null != resultBitmap) {
				imageView.setImageBitmap(resultBitmap);
			}
			pagerAdapter.notifyDataSetChanged();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 内存缓存中的图片加载完成
	 * 
	 * @param holder
	 */
	public void onEventMainThread(TripleHolder holder) {
		if (null == holder || null == holder.getValue() || !tag.equals(holder.getValue())) {
			return;
		}
		// For memory loads, name is the image URL; it serves both as the view tag and, through
		// toCacheKey, as the bitmap cache key.
		String key = holder.getName();
		BitmapCache bitmapCache = BitmapCache.getInstance(context);
		ImageView imageView = (ImageView) findViewByTag(key);
		Bitmap bitmap = null;
		// An empty key skips the cache lookup, but the adapter is still refreshed.
		if (!CommonUtils.isEmpty(key)) {
			bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(key));
			if (null != imageView) {
				imageView.setImageBitmap(bitmap);
			}
		}
		pagerAdapter.notifyDataSetChanged();
	}

}
