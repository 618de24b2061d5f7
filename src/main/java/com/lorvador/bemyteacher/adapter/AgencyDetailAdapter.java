/*
 * Shows one agency's page as a list: position 0 is a single header view inflated once in the
 * constructor, and each later position is a course row taken from courses at index position minus
 * one. initHeader finds the header's child views and sizes the banner from the screen width.
 * bindHeader fills the header from the agency detail bean, but it runs only from
 * notifyDataSetChanged, so the header keeps its inflated contents until that is first called.
 * Course rows carry their position as a tag that CourseItemClickListener3 reads. The header's
 * CollectView is wired to CollectClickListener, which reads the package-private context and
 * headerHolder fields.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.AgencyCourseBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.view.usesimplify.CollectView;
import com.hzganggangparents.R;

import java.util.List;

public class AgencyDetailAdapter extends BaseAdapter {

	/**
	 * Package-private so the click listeners in this package can start activities from it; it must
	 * be an Activity, because initHeader and CourseItemClickListener3 cast it.
	 */
	Context context;
	private List<AgencyCourseBean> courses;
	private PAgencyDetailInfoBean agencyDetail;
	/**
	 * Built once by initHeader and reused, because the header view is never recycled.
	 */
	AgencyHeaderHolder headerHolder = null;
	private AgencyCourseHolder courseHolder = null;
	private ImageCacheManager imageCache = null;
	/**
	 * Returned unchanged for position 0 on every getView call.
	 */
	private View headerView;
	private View.OnClickListener collectListener = new CollectClickListener(
			this);
	private View.OnClickListener courseClickListener = new CourseItemClickListener3(
			this);

	public AgencyDetailAdapter(Context context,
			PAgencyDetailInfoBean agencyDetail) {
		this.context = context;
		this.agencyDetail = agencyDetail;
		this.imageCache = ImageCacheManager.getInstance(context);
		headerView = LayoutInflater.from(context).inflate(
				R.layout.activity_agency_detail_item1, null);
		// Runs in the constructor so headerHolder exists before setCollected or any click can
		// reach it.
		initHeader();
	}

	private void initHeader() {
		headerHolder = new AgencyHeaderHolder();
		headerHolder.collectView = ((CollectView) headerView
				.findViewById(R.id.product_detail_collect));
		headerHolder.bgImage = ((ImageView) headerView
				.findViewById(R.id.agency_detail_img));
		headerHolder.iconImage = ((ImageView) headerView
				.findViewById(R.id.agency_detail_icon));
		headerHolder.nameView = ((TextView) headerView
				.findViewById(R.id.agency_detail_name));
		headerHolder.addressView = ((TextView) headerView
				.findViewById(R.id.agency_detail_address));
		headerHolder.contentView = ((TextView) headerView
				.findViewById(R.id.agency_detail_content));
		headerHolder.numsView = ((TextView) headerView
				.findViewById(R.id.agency_detail_nums));
		headerHolder.layout = ((RelativeLayout) headerView
				.findViewById(R.id.agency_detail_imglayout));
		headerHolder.collectView.setOnClickListener(collectListener);
		// banner height is two fifths of the screen width
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// -1 is MATCH_PARENT; for example, a 1080 px wide screen gives a 432 px banner, with
		// integer division dropping any fraction.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				-1, dm.widthPixels * 2 / 5);
		// The one_dp dimension in pixels, used to add a 40-unit strip under the banner.
		float oneDp = context.getResources().getDimension(R.dimen.one_dp);
		headerHolder.bgImage.setLayoutParams(params);
		// The enclosing layout is the banner height plus 40 of that unit, e.g. 432 + (int)(40 *
		// 3.0) = 552 px when one_dp is 3.0 px.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1,
				dm.widthPixels * 2 / 5 + (int) (40.0F * oneDp));
		headerHolder.layout.setLayoutParams(params2);
	}

	private void bindHeader() {
		// Skipped entirely when no detail bean was given, which leaves the header's views as
		// inflated.
		if (this.agencyDetail != null) {
			// Each image gets its URL as its tag and the failed_to_load drawable as a placeholder
			// before displayImage is called with a thumbnail query suffix.
			headerHolder.bgImage.setTag(agencyDetail.getBgpicture());
			headerHolder.bgImage.setImageResource(R.drawable.failed_to_load);
			this.imageCache.displayImage(headerHolder.bgImage,
					agencyDetail.getBgpicture(), "ActivityAgencyDetail",
					"?imageMogr2/thumbnail/40000@");
			this.headerHolder.iconImage.setTag(agencyDetail.getSmallhead());
			this.headerHolder.iconImage
					.setImageResource(R.drawable.failed_to_load);
			this.imageCache.displayImage(this.headerHolder.iconImage,
					agencyDetail.getSmallhead(), "ActivityAgencyDetail",
					"?imageMogr2/thumbnail/20000@");
			// textOrEmpty turns a null name or address into empty text.
			this.headerHolder.nameView.setText(textOrEmpty(this.agencyDetail
					.getEduorg_name()));
			this.headerHolder.addressView.setText(textOrEmpty(this.agencyDetail
					.getEduorg_address()));
		}
	}

	public void setCollected(boolean collected) {
		// Uses the header holder built in the constructor, so it can be called any time after
		// construction.
		this.headerHolder.collectView.setCollected(collected);
	}

	private String textOrEmpty(String text) {
		// Returns "" for null or empty input, and the input itself otherwise.
		return (text == null) || ("".equals(text)) ? "" : text;
	}

	@Override
	public void notifyDataSetChanged() {
		// The base call notifies observers first, and then the header is rebound; this is the only
		// place bindHeader runs.
		super.notifyDataSetChanged();
		bindHeader();
	}

	@Override
	public int getCount() {
		// One extra slot is counted for the header, so a null course list still gives 1; for
		// example, 3 courses give 4 rows.
		return courses != null ? 1 + courses.size() : 1;
	}

	public AgencyCourseBean getCourse(int position) {
		// Position 0 is the header and has no course, so it returns null; position 2 maps to
		// courses index 1.
		return position == 0 ? null : courses.get(position - 1);
	}

	@Override
	public Object getItem(int position) {
		return getCourse(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The header skips recycling and always returns the same view.
		if (position == 0) {
			return headerView;
		}

		// A recycled header carries no holder tag, so it is never reused as a course row; a new
		// row is inflated instead.
		if ((convertView != null) && (!convertView.equals(headerView))) {
			this.courseHolder = ((AgencyCourseHolder) convertView.getTag());
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_agency_detail_item2, null);
			this.courseHolder = new AgencyCourseHolder();
			this.courseHolder.imageView = ((ImageView) convertView
					.findViewById(R.id.agency_detail_courseimg));
			this.courseHolder.nameView = ((TextView) convertView
					.findViewById(R.id.agency_detail_coursename));
			this.courseHolder.teacherView = ((TextView) convertView
					.findViewById(R.id.agency_detail_courseteacher));
			this.courseHolder.priceNowView = ((TextView) convertView
					.findViewById(R.id.agency_detail_coursenow));
			this.courseHolder.priceOldView = ((TextView) convertView
					.findViewById(R.id.agency_detail_courseold));
			convertView.setTag(courseHolder);
		}

		// Position is at least 1 here, but a null element in the list would throw on the next
		// line.
		AgencyCourseBean courseBean = getCourse(position);

		this.courseHolder.imageView.setTag(courseBean.getSmallhead());
		this.courseHolder.imageView.setImageResource(R.drawable.failed_to_load);
		this.imageCache.displayImage(this.courseHolder.imageView,
				courseBean.getSmallhead(), "ActivityAgencyDetail",
				"?imageMogr2/thumbnail/20000@");
		this.courseHolder.nameView.setText(textOrEmpty(courseBean
				.getCourse_name()));
		this.courseHolder.teacherView.setText("主讲："
				+ textOrEmpty(courseBean.getMainteacher_name()));

		// Null shows empty text, zero or below shows the fixed label 面议, and a positive value gets
		// a ￥ prefix, e.g. 150 shows ￥150.
		Long nowPrice = courseBean.getBymyteacher_course_price();
		if (nowPrice == null) {
			this.courseHolder.priceNowView.setText("");
		} else {
			if (0L >= nowPrice) {
				this.courseHolder.priceNowView.setText("面议");
			} else {
				this.courseHolder.priceNowView.setText("￥" + nowPrice);
			}
		}
		Long oldPrice = courseBean.getOriginal_course_price();
		if (oldPrice == null) {
			this.courseHolder.priceOldView.setText("");
			// Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; it is ORed in on every branch, so the
			// original price is always drawn struck through.
			this.courseHolder.priceOldView.getPaint().setFlags(this.courseHolder.priceOldView.getPaint().getFlags() | 16);
		} else {
			if (0L >= oldPrice) {
				this.courseHolder.priceOldView.setText("面议");
				this.courseHolder.priceOldView.getPaint().setFlags(this.courseHolder.priceOldView.getPaint().getFlags() | 16);
			} else {
				this.courseHolder.priceOldView.setText("￥" + oldPrice);
				this.courseHolder.priceOldView.getPaint().setFlags(this.courseHolder.priceOldView.getPaint().getFlags() | 16);
			}
		}
		// One listener serves every course row and finds the row through the position tag set
		// next.
		convertView.setOnClickListener(this.courseClickListener);
		// CourseItemClickListener3 reads this tag and passes it to getCourse, so it must be the
		// adapter position, not the course index.
		convertView.setTag(R.id.icon, Integer.valueOf(position));
		return convertView;
	}

	/**
	 * Package-private with a package-visible collectView, so CollectClickListener can read the
	 * collect state.
	 */
	class AgencyHeaderHolder {
		CollectView collectView;
		private ImageView bgImage;
		private ImageView iconImage;
		private TextView nameView;
		private TextView addressView;
		private TextView contentView;
		private TextView numsView;
		private RelativeLayout layout;

		private AgencyHeaderHolder() {}
	}

	private class AgencyCourseHolder {
		private ImageView imageView;
		private TextView nameView;
		private TextView teacherView;
		private TextView priceNowView;
		private TextView priceOldView;

		private AgencyCourseHolder() {}
	}

}
