/*
 * Adapter for a teaching-diary detail list whose position 0 is a header bound from the diary bean.
 * Each later position shows one teaching track, so track indexes are shifted by one. The header is
 * inflated and bound once, then returned unchanged for position 0. Track rows show sign-in and
 * sign-out times, course and return evaluations, a status with an extra prompt for status 3, an
 * evaluation icon decoded from assets and a star rating. refreshImage swaps a cached bitmap into
 * any ImageView listed in pendingImages under the matching path.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PQueryTeachingDiaryDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PTeachingTracksInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.view.bar.StarBar;
import com.lorvador.bemyteacher.view.table.TeachTimeTable;
import com.hzganggangparents.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 教学日记详情的adapter，第一项为头部信息
 *
 */
public class TeachingDiaryAdapter2 extends BaseAdapter {
	private Context context; // 运行上下文
	private LayoutInflater inflater = null; // 界面生成器
	private List<PTeachingTracksInfoBean> tracks;
	/**
	 * Indexed by the first digit of a track's status, 0 to 4. For example, status "3" selects
	 * "日结请求中" and also shows the prompt layout.
	 */
	private final String[] statusTexts = { "未上课", "签到", "已上课", "日结请求中", "已评价" };
	private PQueryTeachingDiaryDetailInfoBean diary;
	private TutorTypeUtils tutorTypeUtils = null; // 获取科目的名称
	/**
	 * 24-hour format in the default time zone, so a sign-in at 14:05 shows "14:05".
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Created on the first request for position 0 and kept for the adapter's lifetime.
	 */
	private View headerView;
	/**
	 * Each entry maps "img" to an image path and "view" to the ImageView awaiting that image.
	 */
	private List<Map<String, Object>> pendingImages = new ArrayList<Map<String, Object>>();

	private ImageCacheManager imageCache = null;

	public TeachingDiaryAdapter2(Context context,
			PQueryTeachingDiaryDetailInfoBean diary,
			List<PTeachingTracksInfoBean> tracks) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.tracks = tracks;
		this.diary = diary;
		tutorTypeUtils = new TutorTypeUtils(this.context);
		imageCache = ImageCacheManager.getInstance(this.context);
	}

	/**
	 * 图片下载完成后刷新界面，替换默认图片
	 *
	 * @param imagePath
	 */
	public void refreshImage(String imagePath) {
		// Matching entries are removed from the list as their bitmap is applied.
		for (int i = 0; i < pendingImages.size(); i++) {
			if (imagePath.equals(pendingImages.get(i).get("img"))) {
				// 重复使用类BitmapCache下的get()方法
				Bitmap bp = (Bitmap) BitmapCache
						.getInstance(context)
						.get(CommonUtils.toCacheKey((String) pendingImages.get(i).get(
								"img")));
				// When BitmapCache has nothing under the path's cache key, the failed_to_load
				// drawable is decoded and shown instead.
				if (bp == null)
					bp = BitmapFactory.decodeResource(context.getResources(),
							R.drawable.failed_to_load);
				ImageView iv = (ImageView) pendingImages.remove(i).get("view");
				iv.setImageBitmap(bp);
			}
		}
	}

	@Override
	public int getCount() {
		// Adds one for the header, so an empty track list still yields a count of 1.
		return tracks.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return getTrack(position);
	}

	/**
	 * Subtracts the header row, so position 1 maps to tracks[0]. Only positions 1 to tracks.size()
	 * are valid.
	 */
	public PTeachingTracksInfoBean getTrack(int position) {
		return tracks.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Requires headerView to be inflated already; getView calls this right after inflating it. A
	 * null diary leaves the layout's default content.
	 */
	public void bindHeader() {
		if (diary != null) {
			ImageView imgView = (ImageView) headerView
					.findViewById(R.id.teach_manager_detail_img);
			// The placeholder is shown first, and a load is started only when a head URL exists.
			imgView.setImageResource(R.drawable.failed_to_load);
			if (diary.getSmallhead() != null) {
				imgView.setTag(diary.getSmallhead());
				imageCache.displayImage(imgView, diary.getSmallhead(),
						"PActivityTeachManagerDetail",
						"?imageMogr2/thumbnail/20000@");
			}

			String subjectType = diary.getTeachingsubject() != null ? diary
					.getTeachingsubject() : "";
			TextView tv = (TextView) headerView
					.findViewById(R.id.teach_manager_detail_subject);
			// The subject field is passed with separator "," to
			// TutorTypeUtils.joinContentsBySeparator for display.
			tv.setText(tutorTypeUtils.joinContentsBySeparator(subjectType, ","));

			String nickName = diary.getTutornickname() != null ? diary
					.getTutornickname() : "";
			tv = (TextView) headerView
					.findViewById(R.id.teach_manager_detail_name);
			tv.setText(nickName);

			Long totalHour = diary.getTotalclasshour();
			Long loseHour = diary.getRemainingclasshour();
			Long studyTime = diary.getUpdatetime();

			// Each value is written only when present; otherwise the layout's default text
			// remains.
			if (totalHour != null)
				((TextView) headerView
						.findViewById(R.id.teach_manager_detail_sums))
						.setText(String.valueOf(totalHour));
			if (loseHour != null)
				((TextView) headerView
						.findViewById(R.id.teach_manager_detail_have))
						.setText(String.valueOf(loseHour));
			if (studyTime != null)
				((TextView) headerView
						.findViewById(R.id.teach_manager_detail_time))
						.setText(CommonUtils.formatDateTime(studyTime));
			List teachPlambeanses = diary
					.getTeachplantimes();
			// The timetable is filled only when the diary has at least one plan time.
			if (teachPlambeanses != null && teachPlambeanses.size() > 0)
				((TeachTimeTable) headerView
						.findViewById(R.id.teach_manager_detail_table))
						.setLessons(teachPlambeanses);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 always returns the same view. It is bound only when first inflated, so later
		// diary changes appear only if bindHeader is called again.
		if (position == 0) {
			if (headerView != null)
				return headerView;
			else
				headerView = inflater.inflate(
						R.layout.teach_manager_detail_item1, null);
			bindHeader();
			return headerView;
		}
		// A recycled header lacks a ViewHolder tag, so it must not be reused as a track row; a
		// fresh row is inflated instead.
		if (convertView == null || convertView.equals(headerView)) {
			convertView = inflater.inflate(R.layout.teach_manager_detail_item2,
					null);
			holder = new ViewHolder();
			holder.signOn = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_signon);
			holder.signOff = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_signoff);
			holder.content = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_content);
			holder.content2 = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_content2);
			holder.time = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_time);
			holder.status = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_status);
			holder.scoreBar = (StarBar) convertView
					.findViewById(R.id.teach_manager_detail_bar);
			holder.evaluationIcon = (ImageView) convertView
					.findViewById(R.id.teach_manager_detail_img);

			holder.statusLayout = (RelativeLayout) convertView
					.findViewById(R.id.teach_manager_detail_statuslayout);
			holder.status2 = (TextView) convertView
					.findViewById(R.id.teach_manager_detail_status2);
			convertView.setTag(holder);
			// The first track row opens the one-second animation window. Rows inflated within it
			// slide in 200 ms per position later, so position 2 starts at 400 ms.
			if (position == 1) {
				lastAnimTime = System.currentTimeMillis();
			}
			if (DELAY_TIME > System.currentTimeMillis() - lastAnimTime) {
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				anim.setStartOffset(position * 200);
				convertView.startAnimation(anim);
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		/* 绑定数据 */
		PTeachingTracksInfoBean track = getTrack(position);
		Long signonTime = track.getSignin();
		Long signoffTime = track.getSignout();
		// Cleared first, then overwritten by each available value in turn: sign-in, sign-out, then
		// update time. The last non-null value wins.
		holder.time.setText("");
		if (signonTime != null) {
			holder.signOn.setText(timeFormat.format(new Date(signonTime)));
			holder.time.setText(CommonUtils.formatDateTime(signonTime));
		} else
			holder.signOn.setText("");
		if (signoffTime != null) {
			holder.signOff.setText(timeFormat.format(new Date(signoffTime)));
			holder.time.setText(CommonUtils.formatDateTime(signoffTime));
		} else
			holder.signOff.setText("");
		String contentStr = track.getCurriculumevaluations() == null ? ""
				: track.getCurriculumevaluations();
		if ("".equals(contentStr))
			holder.content.setVisibility(View.GONE);
		else {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(contentStr);
		}

		String content2Str = track.getPersonevaluations() == null ? "" : track
				.getPersonevaluations();
		if ("".equals(content2Str))
			holder.content2.setVisibility(View.GONE);
		else {
			holder.content2.setVisibility(View.VISIBLE);
			holder.content2.setText("『回评』" + content2Str);
		}
		Long scoreTime = track.getUpdatetime();
		if (scoreTime != null)
			holder.time.setText(CommonUtils.formatDateTime(scoreTime));
		String statusStr = track.getStatus() == null ? "" : track.getStatus();

		if (!"".equals(statusStr)) {
			// Subtracting '0' turns the first character into its digit, so "1" gives index 1,
			// "签到". The status must start with a digit from 0 to 4 to index statusTexts.
			int s = statusStr.charAt(0) - '0';
			// Status 3 uses the same styling as the others but also shows the prompt layout asking
			// the user to go to the payment screen.
			if (s == 3) {
				holder.status.setText(statusTexts[s]);
				holder.status.setTextColor(context.getResources().getColor(
						R.color.red));
				holder.status.setPadding(0, 0, 0, 0);
				holder.status.setBackgroundResource(R.drawable.image_none);
				holder.status.setOnClickListener(null);
				holder.statusLayout.setVisibility(View.VISIBLE);
				holder.status2.setText("请前往待付款界面给老师日结吧！");
			} else {
				holder.status.setText(statusTexts[s]);
				holder.status.setTextColor(context.getResources().getColor(
						R.color.red));
				holder.status.setPadding(0, 0, 0, 0);
				holder.status.setBackgroundResource(R.drawable.image_none);
				holder.status.setOnClickListener(null);
				holder.statusLayout.setVisibility(View.GONE);
			}
		} else {
			// With no status, the text is cleared and the prompt layout hidden, so a recycled row
			// shows no stale status.
			holder.status.setText("");
			holder.statusLayout.setVisibility(View.GONE);
		}
		String ScoeIcon = track.getPersonevaluationicon() == null ? "" : track
				.getPersonevaluationicon();
		// The icon name is treated as an asset path. When it cannot be opened or decoded the
		// result is null and the icon is hidden.
		Bitmap bitmapIcon = getBitmapFromAssert(ScoeIcon);

		if (bitmapIcon != null) {
			holder.evaluationIcon.setVisibility(View.VISIBLE);
			holder.evaluationIcon.setImageBitmap(bitmapIcon);
		} else
			holder.evaluationIcon.setVisibility(View.GONE);
		Double curriculumScore = track.getTutorcoursescore();
		// The star bar is shown only when a course score exists.
		if (curriculumScore != null) {
			holder.scoreBar.setRating(curriculumScore);
			holder.scoreBar.setVisibility(View.VISIBLE);
		} else
			holder.scoreBar.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Opens the named file from assets and decodes it. An IOException is printed and null is
	 * returned; decodeStream also returns null for data that is not an image.
	 */
	private Bitmap getBitmapFromAssert(String imgName) {

		AssetManager am = context.getResources().getAssets();
		Bitmap bitmap = null;
		try {
			InputStream is = am.open(imgName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private ViewHolder holder = null;
	private long lastAnimTime = 0;
	/**
	 * Length in ms of the animation window opened by the first track row.
	 */
	private static final long DELAY_TIME = 1000;

	private class ViewHolder {
		private TextView signOn;
		private TextView signOff;
		private TextView content;
		private TextView content2;
		private TextView time;
		private TextView status;
		private StarBar scoreBar;
		private ImageView evaluationIcon;
		private RelativeLayout statusLayout;
		private TextView status2;

	}

}
