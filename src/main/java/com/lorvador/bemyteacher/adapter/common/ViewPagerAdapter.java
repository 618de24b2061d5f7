/*
 * Pages a fixed list of ready-made views. Each view is added to the pager when its position is
 * instantiated and removed when it is destroyed, and the view itself serves as the page key. No
 * paging state is saved or restored.
 */
package com.lorvador.bemyteacher.adapter.common;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvador.bemyteacher.common.image.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List<View> pages = new ArrayList<View>();
	private Context context;
	private ImageCacheManager imageCache = null;

	public ViewPagerAdapter(List<View> pages, Context context) {
		this.pages = pages;
		this.context = context;
		this.imageCache = ImageCacheManager.getInstance(this.context);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		// The same view is returned as the page key, which isViewFromObject matches by identity.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
}
