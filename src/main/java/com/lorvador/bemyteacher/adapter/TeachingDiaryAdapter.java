/*
 * Shows course evaluation diaries for parents. Each row is a ProductRemarkView, created only when
 * no view is recycled and filled through bindData with the diary bean at that position.
 * Separately, imageViews holds pending entries that pair an image address under "img" with an
 * ImageView under "view". refreshImage is the callback that fills each matching ImageView from
 * BitmapCache and drops its entry. Newly created rows slide in with a per-row delay during the
 * first second after row 0 is created.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 家长端：课程主页课程评价列表的Adapter
 * 
 */
public class TeachingDiaryAdapter extends BaseAdapter {

	private Context context;
	private List<ParentsViewTeachingDiaryBean> diaries;
	private final String[] statusLabels = { "未上课", "已签到", "已上课", "请求日结中",
			"已评价" };

	private TutorTypeUtils tutorTypeUtils;
	private List<Map<String, Object>> imageViews = new ArrayList<Map<String, Object>>();
	
	private ImageCacheManager imageCacheManager = null;

	private long animStartTime = 0;

	@Override
	public Object getItem(int i) {
		return getDiary(i);
	}

	public TeachingDiaryAdapter(Context context,
			List<ParentsViewTeachingDiaryBean> teachingDiary) {
		this.context = context;
		this.diaries = teachingDiary;
		tutorTypeUtils = new TutorTypeUtils(this.context);
		imageCacheManager = ImageCacheManager
				.getInstance(context);
	}

	/**
	 * 图片刷新后的回调方法
	 * 
	 * @param imageUrl
	 */
	public void refreshImage(String imageUrl) {
		// imageUrl must not be null, since equals is called on it.
		for (int i = 0; i < imageViews.size(); i++) {
			if (imageUrl.equals(imageViews.get(i).get(
					"img"))) {
				// The bitmap is looked up under CommonUtils.toCacheKey of the URL, not the raw
				// URL.
				Bitmap tempBitmap = (Bitmap) BitmapCache
						.getInstance(context)
						.get(
								CommonUtils
										.toCacheKey((String) imageViews.get(i)
												.get("img")));
				// If the cache has no bitmap, the failed_to_load drawable is decoded and shown
				// instead; in both branches the matched entry is removed from imageViews.
				if (tempBitmap != null) {
					((ImageView) imageViews.remove(i).get(
							"view"))
							.setImageBitmap(tempBitmap);
				} else {
					((ImageView) imageViews.remove(i).get(
							"view"))
							.setImageBitmap(BitmapFactory.decodeResource(
									context.getResources(),
									R.drawable.failed_to_load));
				}
			}
		}
	}

	@Override
	public int getCount() {
		return diaries.size();
	}

	public ParentsViewTeachingDiaryBean getDiary(int i) {

		return diaries.get(i);
	}

	@Override
	public long getItemId(int arg0) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductRemarkView productRemarkView;
		if (convertView == null) {
			productRemarkView = new ProductRemarkView(context);
			convertView = productRemarkView;
			// Only a newly created row 0 restarts the 1-second window; a recycled view is not
			// animated.
			if (position == 0) {
				animStartTime = System.currentTimeMillis();
			}
			// 列表首次显示的1秒内，每项依次延迟滑入
			if (1000L > System.currentTimeMillis()
					- animStartTime) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				// 200 ms per position, e.g. position 2 starts after 400 ms.
				animation
						.setStartOffset(position
								* 200);
				convertView.startAnimation(animation);
			}
		} else {
			productRemarkView = (ProductRemarkView) convertView;
		}
		// Binding happens on both paths, so a reused view is rebound to the diary at its current
		// position.
		productRemarkView.bindData(getDiary(position));

		return convertView;
	}

	private String emptyIfNull(String content) {
		if ((content == null) || ("".equals(content))) {
			return "";
		} else {
			return content;
		}

	}

}
