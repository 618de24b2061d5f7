/*
 * Shows a list of ParentsViewAgencyListBean course entries. Each row shows a head image, a course
 * title with an optional type icon, the organization name, the teaching address and a praise rate.
 * Rows use the view-holder pattern, and newly inflated rows near the first one get a staggered
 * slide-in animation. Recommended entries are highlighted, and every branch resets colors and
 * texts, because recycled rows keep whatever the previous entry set. Each row is tagged with its
 * position under R.id.arrow2 and shares one CourseClickListener, which reads the package-private
 * context and beans fields to open the course.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.hzganggangparents.R;

import java.util.List;

public class OrganizationCourseAdapter extends BaseAdapter {
	Context context;
	List<ParentsViewAgencyListBean> beans;
	private DataCener dataCenter = null;
	private DataCenter dataStore = null;
	private ImageCacheManager imageCache = null;
	private CourseViewHolder holder = null;
	/**
	 * Passed to every displayImage call as its source argument.
	 */
	private String imageSource;
	private TutorTypeUtils tutorTypeUtils;
	/**
	 * The time position 0 was last inflated. It starts at 0, so no row animates until position 0
	 * has been created.
	 */
	private long lastAnimTime = 0;

	private View.OnClickListener clickListener = new CourseClickListener(this);

	public OrganizationCourseAdapter(Context context, String imageSource,
			List<ParentsViewAgencyListBean> beans) {
		this.context = context;
		this.beans = beans;
		this.imageSource = imageSource;
		this.dataCenter = DataCener.getInstance();
		if (this.dataCenter != null) {
			this.dataStore = this.dataCenter.getCometManager();
		}
		this.tutorTypeUtils = new TutorTypeUtils(context);
		this.imageCache = ImageCacheManager.getInstance(context);
	}

	@Override
	public int getCount() {
		// Throws if the list given to the constructor was null.
		return beans.size();
	}

	public ParentsViewAgencyListBean getBean(int position) {
		return this.beans.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CourseViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.organization_course_item, null);
			holder.headImage = (ImageView) convertView
					.findViewById(R.id.organization_small_head);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.course_title);
			holder.titleIdentyImage = (ImageView) convertView
					.findViewById(R.id.course_title_identy);
			holder.areaView = (TextView) convertView
					.findViewById(R.id.school_area);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.evaluate_status);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.organization_address);
			convertView.setTag(holder);
			// Only a newly inflated position 0 restarts the one-second animation window.
			if (position == 0) {
				lastAnimTime = System.currentTimeMillis();
			}
			// only animate rows created within a second of the first one
			if (1000 > (System.currentTimeMillis() - lastAnimTime)) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				// Each row waits 200 ms per position, e.g. position 3 starts after 600 ms, which
				// gives a cascade; rows inflated more than a second after position 0 get no
				// animation.
				animation.setStartOffset(position * 200);
				convertView.startAnimation(animation);
			}
		} else {
			holder = ((CourseViewHolder) convertView.getTag());
		}
		ParentsViewAgencyListBean bean = getBean(position);

		// Only the exact string "1" marks a recommended entry; anything else, including null, gets
		// the plain colors.
		if ("1".equals(bean.getIsrecommend())) {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.white3));
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.red));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.color_word_main));
		}
		if (!CommonUtils.isEmpty(bean.getSmallhead())) {
			holder.headImage.setTag(bean.getSmallhead());
		}
		// The placeholder is set first so the previous entry's image is replaced before
		// displayImage runs.
		holder.headImage.setImageResource(R.drawable.failed_to_load);
		this.imageCache.displayImage(holder.headImage, bean.getSmallhead(),
				imageSource, "?imageMogr2/thumbnail/20000@");
		if (!CommonUtils.isEmpty(bean.getCourse_name())) {
			holder.titleView.setText(bean.getCourse_name());
		} else {
			holder.titleView.setText("");
		}
		if (!CommonUtils.isEmpty(bean.getEduorg_name())) {
			holder.areaView.setText(bean.getEduorg_name());
		} else {
			holder.areaView.setText("");
		}
		if (!CommonUtils.isEmpty(bean.getTeachingaddress())) {
			holder.addressView.setText(bean.getTeachingaddress());
		} else {
			holder.addressView.setText("");
		}
		// Shows the rate followed by a percent sign, e.g. "95" becomes 好评:95%.
		if (!CommonUtils.isEmpty(bean.getPraiserate()))
			holder.statusView.setText("好评:" + bean.getPraiserate() + "%");
		else
			holder.statusView.setText("");
		// With no type icon, the drawable is cleared so a recycled row does not keep the previous
		// entry's icon.
		if ((bean.getEduorg_type_img() == null)
				|| ("".equals(bean.getEduorg_type_img()))) {
			holder.titleIdentyImage.setImageDrawable(null);
		} else {
			holder.titleIdentyImage.setTag(bean.getEduorg_type_img());
			this.imageCache.displayImage(holder.titleIdentyImage,
					bean.getEduorg_type_img(), imageSource,
					"?imageMogr2/thumbnail/20000@");
		}
		// CourseClickListener uses this tag to index beans, so it must match getBean's index.
		convertView.setTag(R.id.arrow2, position);
		convertView.setOnClickListener(clickListener);
		return convertView;
	}

	private class CourseViewHolder {
		ImageView headImage;
		ImageView titleIdentyImage;
		TextView titleView;
		TextView areaView;
		TextView statusView;
		TextView addressView;
	}
}
