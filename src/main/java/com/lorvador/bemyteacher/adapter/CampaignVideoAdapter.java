/*
 * Backs a list of campaign videos, where each row shows a banner image sized to the screen width
 * and a title. Each row stores the item's jump URL for the shared click listener to read. The
 * image height is computed once in the constructor, which casts the context to Activity, so an
 * Activity context is required. Rows inflated within one second of row 0 slide in with a staggered
 * delay.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.start.CampaignVideoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 活动视频列表的adapter
 *
 */
public class CampaignVideoAdapter extends BaseAdapter {
	Context context;
	private List<CampaignVideoBean> videos;
	/**
	 * Layout parameters shared by every row's image: full width, with a height fixed in the
	 * constructor.
	 */
	private RelativeLayout.LayoutParams imageParams; // 图片显示属性
	private ImageCacheManager imageCache = null; // 图片异步加载
	/**
	 * A single listener instance, constructed with this adapter, is attached to every row.
	 */
	private View.OnClickListener itemClickListener = new VideoItemClickListener(this);

	public CampaignVideoAdapter(Context context,
			List<CampaignVideoBean> videos) {
		this.context = context;
		this.videos = videos;
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Keeps a 640:233 aspect ratio. For example, a 1080 px wide screen gives (1080*233)/640 =
		// 251 px, because integer division truncates 251.4.
		int imageHeight = (dm.widthPixels * 233) / 640;
		/* 图片尺寸设置 */
		imageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
		imageCache = ImageCacheManager.getInstance(this.context);
	}

	@Override
	public int getCount() {
		return videos.size();

	}

	@Override
	public Object getItem(int position) {
		return getVideo(position);
	}

	public CampaignVideoBean getVideo(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_videos_list, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.imageview);
			holder.title = (TextView) convertView.findViewById(R.id.textview);
			
			convertView.setTag(holder);
			/* 动画开始 */
			if (position == 0) {
				// Inflating row 0 restarts the animation window, for example when the list is
				// rebuilt from its top.
				lastAnimTime = System.currentTimeMillis();
			}
			// Only newly inflated rows reach this check, so recycled views never reanimate. Rows
			// created within DELAY_TIME ms of row 0 animate, each offset by position*200 ms; row 3
			// starts 600 ms late.
			if (DELAY_TIME > System.currentTimeMillis() - lastAnimTime) {
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				anim.setStartOffset(position * 200);
				convertView.startAnimation(anim);
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CampaignVideoBean video = getVideo(position);
		// Params are reapplied on every bind, so recycled rows also get the computed height.
		holder.image.setLayoutParams(imageParams);
		holder.image.setTag(video.getImageurl());
		imageCache.displayImage(holder.image, video.getImageurl(),
				"ActivityAllVideo", "");
		holder.title.setText(video.getTitle());
		// The jump URL goes under the R.id.imageview key because the plain tag already holds the
		// ViewHolder.
		convertView.setTag(R.id.imageview, video.getJumpurl());
		convertView.setOnClickListener(itemClickListener);
		return convertView;

	}

	
	private long lastAnimTime = 0;
	private static final long DELAY_TIME = 1000;
	/**
	 * Reassigned on every getView call and used only within that call.
	 */
	private ViewHolder holder = null;
	private class ViewHolder {
		private ImageView image;
		private TextView title;
	}
}
