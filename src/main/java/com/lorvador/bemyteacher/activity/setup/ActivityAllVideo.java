/*
 * Shows the campaign video list. onCreate binds an adapter to an empty list, asks the comet
 * manager for the videos and shows the loading view. Replies arrive through onEventMainThread
 * overloads. The list holder either refills the adapter's backing list or shows an error. Two
 * image holders fill row thumbnails, found by view tag, from the disk cache or the memory cache.
 * Both image handlers ignore events that are not marked "ActivityAllVideo".
 */
package com.lorvador.bemyteacher.activity.setup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvador.bemyteacher.adapter.CampaignVideoAdapter;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.bean.start.CampaignVideoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.CampaignVideoListHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityAllVideo extends BaseActivity {
	private ListView listView;
	private CampaignVideoAdapter adapter;
	/**
	 * This is the same list instance the adapter was given, so it is changed in place and never
	 * reassigned.
	 */
	private List<CampaignVideoBean> videos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_video);
		initViews();
		// The request is sent before startLoading. The reply reaches the CampaignVideoListHolder
		// handler, which calls stopLoading.
		DataCener.getInstance().getCometManager().requestAppVideoList();
		startLoading();
	}

	@Override
	public void back(View view) {
		finish();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		videos = new ArrayList<CampaignVideoBean>();
		adapter = new CampaignVideoAdapter(this, videos);
		listView.setAdapter(adapter);
	}

	public void onEventMainThread(DetailHolder event) {
		if (event == null) {
			return;
		}
		if (event.getExtra() != null
				&& "ActivityAllVideo".equals(event.getExtra())) {
			// The row is looked up by the event's label. findViewWithTag returns null when no
			// child view carries that tag.
			ImageView imageView = (ImageView) listView.findViewWithTag(event
					.getLabel());
			Bitmap bitmap = null;
			// The event's code is the disk-cache key whose snapshot is decoded into the row
			// bitmap.
			DiskCache diskCache = ImageCacheManager.getInstance(this)
					.getDiskCache();
			try {
				// A cache miss or a failed decode leaves bitmap null; in either case, or when no
				// view carries the tag, the row image stays as it was.
				bitmap = ImageCacheManager.getInstance(this).decodeSnapshot(
						diskCache.get(event.getCode()));

				if (imageView == null || bitmap == null) {
					return;
				}
				imageView.setImageBitmap(bitmap);
				imageView.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.shadow_in));

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void onEventMainThread(TripleHolder event) {
		if (event == null || event.getValue() == null
				|| !"ActivityAllVideo".equals(event.getValue())) {
			return;
		}
		String code = event.getName();
		// This path reads the memory cache under CommonUtils.toCacheKey(code) and skips the lookup when
		// code is empty.
		BitmapCache bitmapCache = BitmapCache.getInstance(context);
		ImageView imageView = (ImageView) listView.findViewWithTag(code);
		// An empty code skips both the cache read and the image update, so the row keeps whatever
		// it showed before.
		if (!CommonUtils.isEmpty(code)) {
			Bitmap bm = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(code));
			if (imageView != null) {
				imageView.setImageBitmap(bm);
			}
		}
	}

	public void onEventMainThread(CampaignVideoListHolder event) {
		// stopLoading runs before the result is checked, so the loading view is removed on success
		// and on failure.
		stopLoading();
		// Only type 200 counts as success; a null event or any other type shows the error dialog
		// and leaves the list unchanged.
		if (event != null && 200 == event.getType()) {
			// Clearing before adding replaces the whole list, so a repeated response does not
			// duplicate rows.
			videos.clear();
			videos.addAll(event.getVideos());
			adapter.notifyDataSetChanged();
		} else {
			showErrorDialog();
		}
	}
}
