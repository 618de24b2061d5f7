/*
 * Binds teacher search results to list rows and reuses row views through a view holder stored as
 * the view's tag. Each bind loads the avatar through the shared image cache, tagged with the page
 * name given at construction. It fills in the nickname, sold class hours, praise rate and identity
 * name. It also stores the tutor id on the row view as tags, which the single shared
 * TeacherItemClickListener2 reads. Rows inflated within one second of row 0 being created slide
 * in, each one later than the row before.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

public class TeacherListAdapter2 extends BaseAdapter {

	Context context;
	private List<PSearchTeacherInfoBean> teachers;
	private DataCener dataCenter = null;
	private ImageCacheManager imageCache = null;
	private String searchKey = null;
	/**
	 * Passed to the image cache with each avatar request; it comes from the constructor's
	 * teacherListPage argument.
	 */
	private String pageName = null;
	private AddressCodeUtil addressCodeUtil;
	/**
	 * Reassigned on every getView call, so it refers to the row currently being bound.
	 */
	private TeacherViewHolder holder = null;
	/**
	 * A single listener shared by all rows; it tells rows apart only by the tags set in getView.
	 */
	private View.OnClickListener itemClickListener;

	@Override
	public Object getItem(int i) {
		return getTeacher(i);
	}

	public TeacherListAdapter2(Context context, String teacherListPage,
			List<PSearchTeacherInfoBean> teachers) {
		this.context = context;
		this.teachers = teachers;
		this.pageName = teacherListPage;
		this.itemClickListener = new TeacherItemClickListener2(this);
		this.dataCenter = DataCener.getInstance();
		this.imageCache = ImageCacheManager.getInstance(this.context);
		this.addressCodeUtil = new AddressCodeUtil(this.context);
	}

	@Override
	public int getCount() {
		return teachers.size();
	}

	public PSearchTeacherInfoBean getTeacher(int position) {
		return teachers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Records when row 0 was last inflated; the 1000 ms animation window is measured from it.
	 */
	private long lastAnimStartTime = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new TeacherViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_search_teacherlist_item, null);
			// -- 用TeacherViewHolder记录下view中的组件，加快View的加载速度 -- >>
			holder.countBlock = (LinearLayout) convertView
					.findViewById(R.id.attention_item_countnum_blok);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.attention_item_image);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.attention_item_teachername);
			holder.countText = (TextView) convertView
					.findViewById(R.id.attention_item_countnum);
			holder.goodIcon = (ImageView) convertView
					.findViewById(R.id.attention_item_imagegood);
			holder.percentText = (TextView) convertView
					.findViewById(R.id.attention_item_percent);
			holder.schoolText = (TextView) convertView
					.findViewById(R.id.attention_item_schoolname);
			holder.hourLeftText = (TextView) convertView
					.findViewById(R.id.subject_hour_left);
			holder.hourRightText = (TextView) convertView
					.findViewById(R.id.subject_hour_right);
			holder.areaText = (TextView) convertView
					.findViewById(R.id.attention_item_areaname);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.subject_price);
			holder.onePriceText = (TextView) convertView
					.findViewById(R.id.attention_item_oneprise);
			convertView.setTag(holder);
			if (position == 0) {
				lastAnimStartTime = System.currentTimeMillis();
			}
			if (1000 > (System.currentTimeMillis() - lastAnimStartTime)) {
				// 1秒内进行动画
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				// Each row waits 200 ms more than the one before, so position 4 starts 800 ms
				// late. Recycled rows skip animation entirely.
				animation.setStartOffset(position * 200);
				convertView.startAnimation(animation);
			}

		} else {
			holder = (TeacherViewHolder) convertView.getTag();
		}
		PSearchTeacherInfoBean teacher = getTeacher(position);
		// The tag is refreshed only for a non-empty URL. The placeholder then replaces whatever
		// avatar the recycled view last showed before the cache call.
		if (!CommonUtils.isEmpty(teacher.getSmallhead())) {
			holder.avatar.setTag(teacher.getSmallhead());
		}
		holder.avatar.setImageResource(R.drawable.failed_to_load);
		imageCache.displayImage(holder.avatar, teacher.getSmallhead(),
				this.pageName, "?imageMogr2/thumbnail/20000@");

		if (!CommonUtils.isEmpty(teacher.getNickname())) {
			holder.nameText.setText(teacher.getNickname());
		} else {
			holder.nameText.setText("");
		}
		// The price view and the vertical centering are reset on every bind, because recycled
		// views keep whatever was last set.
		holder.priceText.setVisibility(View.GONE);
		holder.countBlock.setGravity(Gravity.CENTER_VERTICAL);

		// A null sold-hour count shows as "0"; otherwise the number is shown as it is, so 12 shows
		// as "12".
		Long classNum = teacher.getSoldclasshour();
		if (classNum != null) {
			holder.countText.setText(classNum + "");
		} else {
			holder.countText.setText("0");
		}
		String percent = teacher.getPraiserate();
		// A missing or empty value becomes 0%; any other value is shown as given.
		if (percent == null || "".equals(percent)) {
			holder.percentText.setText("好评:" + 0 + "%");
		} else {
			holder.percentText.setText("好评:" + percent + "%");
		}
		holder.schoolText.setText(CommonUtils.nullToEmpty(CommonUtils
				.getIdentityName(teacher.getCurrent_identity())));
		// Both tags hold teacher.getTutorid(), so the listener's "publishid" and "tutorid" extras
		// carry the same value. Calling longValue() unboxes the id and throws NullPointerException
		// when it is null.
		convertView.setTag(R.id.attention_item_schoolname,
				teacher.getTutorid().longValue());
		convertView.setTag(R.id.chat_list_time, teacher.getTutorid().longValue());
		convertView.setOnClickListener(this.itemClickListener);
		return convertView;
	}

	private class TeacherViewHolder {
		ImageView avatar;
		TextView nameText;
		TextView countText;
		ImageView goodIcon;
		TextView percentText;
		TextView schoolText;
		TextView hourLeftText;
		TextView hourRightText;
		TextView areaText;
		TextView priceText;
		TextView onePriceText;
		LinearLayout countBlock;
	}
}
