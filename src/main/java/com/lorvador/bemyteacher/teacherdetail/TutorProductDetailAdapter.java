/*
 * Drives a teacher detail list: row 0 is a header inflated once and cached in a holder, and each
 * later row binds one message to a ProductRemarkView. bindData fills the header from the teacher
 * bean, including images, identity icons, distance from the current location, merged weekly plan,
 * offered teaching methods and one clickable view per course. The collect view and course views
 * click through CollectClickListener and CourseClickListener, which read this adapter's context,
 * detail and holder. No teacher data is bound in the constructor, so bindData must be called once
 * detail is ready; setCollected updates the collect toggle separately.
 */
package com.lorvador.bemyteacher.teacherdetail;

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

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherMessageListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherCourseList;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.common.util.DistanceUtil;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.CourseView;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.lorvador.bemyteacher.view.usesimplify.CollectView;
import com.lorvador.bemyteacher.view.usesimplify.WeekPlanTable;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class TutorProductDetailAdapter extends BaseAdapter {
	/**
	 * context, detail and holder are package-private so the click listeners can reach them.
	 */
	Context context;

	private ImageCacheManager imageCacheManager = null;

	PViewTeacherDetialInfoBean detail;

	private List<PViewTeacherMessageListInfoBean> messages;

	private View headerView;

	/**
	 * One LayoutParams instance shared by every identity icon: wrap content, weight 1, and a right
	 * margin built from the one_dp dimension.
	 */
	private android.widget.LinearLayout.LayoutParams itemParams;

	private View.OnClickListener collectListener = new CollectClickListener(this);

	private View.OnClickListener courseListener = new CourseClickListener(this);

	TutorProductDetailHolder holder = null;

	public TutorProductDetailAdapter(Context context,
			PViewTeacherDetialInfoBean detail,
			List<PViewTeacherMessageListInfoBean> messages) {
		this.context = context;
		this.detail = detail;
		this.messages = messages;

		imageCacheManager = ImageCacheManager.getInstance(this.context);
		headerView = LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_detail_item1, null);
		// Runs before itemParams is built; initViews only needs headerView and context.
		initViews();
		itemParams = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.weight = 1;
		// getDimension returns pixels, so the margin is ten times that dimension in pixels,
		// rounded down by the cast.
		itemParams.rightMargin = (int) (context.getResources().getDimension(
				R.dimen.one_dp) * 10);
	}

	@Override
	public int getCount() {
		// One extra row for the header; messages must be non-null.
		return messages.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	public PViewTeacherMessageListInfoBean getMessage(int position) {
		// The header takes position 0, so messages shift by one: position 1 is the first message.
		if (position == 0) {
			return null;
		}
		return messages.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// Position 0 is the teacher header; later rows show messages
		if (position == 0) {
			v = headerView;
		} else {
			// The header is not a ProductRemarkView, so it is never reused for a message row.
			if (convertView == null || convertView.equals(headerView)) {
				v = new ProductRemarkView(context);
			} else {
				v = convertView;
			}
			ProductRemarkView pv = (ProductRemarkView) v;
			pv.bindData(getMessage(position));

		}
		return v;
	}

	private void initViews() {
		holder = new TutorProductDetailHolder();
		holder.collectView = (CollectView) headerView
				.findViewById(R.id.product_detail_collect);
		holder.imageLayout = (RelativeLayout) headerView
				.findViewById(R.id.product_detail_imglayout);
		holder.headImage = (ImageView) headerView
				.findViewById(R.id.product_detail_img);
		holder.iconView = (ImageView) headerView
				.findViewById(R.id.product_detail_icon);
		holder.nameView = (TextView) headerView
				.findViewById(R.id.product_detail_name);
		holder.sexAgeView = (TextView) headerView
				.findViewById(R.id.product_detail_sexage);
		holder.homeView = (TextView) headerView
				.findViewById(R.id.product_detail_home);
		holder.followView = (TextView) headerView
				.findViewById(R.id.product_detail_follow);
		holder.hoursView = (TextView) headerView
				.findViewById(R.id.product_detail_hours);
		holder.praiseView = (TextView) headerView
				.findViewById(R.id.product_detail_haoping);
		holder.identityLayout = (LinearLayout) headerView
				.findViewById(R.id.product_detail_shenfen);
		holder.methodView = (TextView) headerView
				.findViewById(R.id.product_detail_method);
		holder.planTable = (WeekPlanTable) headerView
				.findViewById(R.id.product_detail_plan);
		holder.schoolView = (TextView) headerView
				.findViewById(R.id.product_detail_school);
		holder.addressView = (TextView) headerView
				.findViewById(R.id.product_detail_address);
		holder.contentView = (TextView) headerView
				.findViewById(R.id.product_detail_content);
		holder.courseLayout = (LinearLayout) headerView
				.findViewById(R.id.product_detail_course);
		holder.boardView = (TextView) headerView
				.findViewById(R.id.product_detail_board);
		// Collect clicks go to CollectClickListener, which reads the collect view's state back
		// through holder.
		holder.collectView.setOnClickListener(collectListener);
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();

		// Header image height is two fifths of the screen width
		LinearLayout.LayoutParams laparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dm.widthPixels * 2 / 5);
		// On a 1080-pixel-wide screen the image area is 432 pixels high.
		holder.imageLayout.setLayoutParams(laparams);
	}

	/**
	 * Lets the host show a collect result on the header toggle.
	 */
	public void setCollected(boolean isCollected) {
		holder.collectView.setCollected(isCollected);
	}

	/**
	 * Does nothing when detail is null; null or empty text fields show as empty, and missing
	 * counts show as 0.
	 */
	public void bindData() {
		if (detail != null) {
			if (detail.getBgpicture() != null) {
				// Images load only when a URL is present; each view's tag is set to that URL
				// before the load starts.
				holder.headImage.setTag(detail.getBgpicture());
				imageCacheManager.displayImage(holder.headImage,
						detail.getBgpicture(), "ActivityTProductDetail",
						"?imageMogr2/thumbnail/40000@");
			}
			if (detail.getSmallhead() != null) {
				holder.iconView.setTag(detail.getSmallhead());
				imageCacheManager.displayImage(holder.iconView,
						detail.getSmallhead(), "ActivityTProductDetail",
						"?imageMogr2/thumbnail/20000@");
			}
			holder.nameView.setText(nullToEmpty(detail.getNickname()));
			// Only "0" picks the first label; any other value, null included, picks the second.
			String sex = "0".equals(detail.getSex()) ? "\u7537" : "\u5973";
			String age = nullToEmpty(detail.getAge());
			String university = nullToEmpty(detail.getUniversityname());
			// Sex, age with its suffix and university are joined by tabs.
			holder.sexAgeView.setText(sex + "\t" + age + "\u5c81\t" + university);
			holder.homeView.setText(nullToEmpty(detail.getHometown()));
			Long collectionNumber = detail.getCollect_nb();
			if (collectionNumber != null) {
				holder.followView.setText(String.valueOf(collectionNumber));
			} else {
				holder.followView.setText("0");
			}
			Long classHour = detail.getSoldclasshour();
			if (classHour != null) {
				holder.hoursView.setText(String.valueOf(classHour));
			} else {
				holder.hoursView.setText("0");
			}
			String praise = nullToEmpty(detail.getPraiserate());
			// An empty rate shows as 0%; "95" shows as 95%.
			holder.praiseView.setText(("".equals(praise) ? "0" : praise) + "%");

			// Cleared first so binding again does not duplicate icons.
			holder.identityLayout.removeAllViews();
			if ("1".equals(detail.getIdcard_authentication())) {
				ImageView iv = newIconView();
				iv.setImageResource(R.drawable.idcard_authentication);
				holder.identityLayout.addView(iv);
			}

			if ("1".equals(detail.getTeacher_certif_authentication())) {
				ImageView iv = newIconView();
				iv.setImageResource(R.drawable.teacher_certif_authentication);
				holder.identityLayout.addView(iv);
			}

			// These two checks test for "2", while the first two test for "1".
			if ("2".equals(detail.getSpecialty_certif_authentication())) {
				ImageView iv = newIconView();
				iv.setImageResource(R.drawable.specialty_certif_authentication);
				holder.identityLayout.addView(iv);
			}

			if ("2".equals(detail.getCultural_level_authentication())) {
				ImageView iv = newIconView();
				iv.setImageResource(R.drawable.cultural_level_authentication);
				holder.identityLayout.addView(iv);
			}
			String major = nullToEmpty(detail.getByscience());

			// The major is appended after a dot only when present, so university U and major M
			// give "U.M".
			holder.schoolView.setText(nullToEmpty(detail.getUniversityname())
					+ ("".equals(major) ? "" : "." + major));

			String address = "";
			try {
				LocationInfoBean myLoc = DataCener.getInstance().getLocation();
				address = nullToEmpty(detail.getAddress());

				// Without a known location the distance stays 0.0.
				Double distance = 0.0;
				if (myLoc != null) {
					distance = DistanceUtil.getDistance(myLoc.getLat(),
							detail.getLatitude(), myLoc.getLon(),
							detail.getLongitude());
				}
				// Truncate to one decimal place
				distance = ((int) (distance * 10)) / 10.0;
				// A distance of 3.78 shows as 3.7, since the cast drops the extra digits rather
				// than rounding.
				holder.addressView.setText("\u8ddd\u79bb" + distance + "\u516c\u91cc"
						+ ("".equals(address) ? "" : " | " + address));
			} catch (Exception e) {
				// Any failure while reading the location or distance still shows a zero distance,
				// with the address only if it was read before the failure.
				holder.addressView.setText("\u8ddd\u79bb0\u516c\u91cc"
						+ ("".equals(address) ? "" : " | " + address));
			}

			holder.contentView.setText(nullToEmpty(detail.getBrief()));

			// Teaching times from all courses are joined with commas, and substring(1) drops the
			// leading one: "x" and "y" give "x,y". A null course list counts as empty.
			String week = "";
			List<TeacherCourseList> courseElements = detail.getCourselist() != null ? detail
					.getCourselist() : new ArrayList<TeacherCourseList>();
			for (int i = 0; i < courseElements.size(); i++) {
				week += ("," + courseElements.get(i).getTeachingtime());
			}
			if (!"".equals(week)) {
				String weekStr = week.substring(1);
				holder.planTable.setPlan(weekStr);
			} else {
				holder.planTable.setPlan("");
			}

			// Teaching methods offered by any course, in array order
			String type = "";
			String[] typeStrs = context.getResources().getStringArray(
					R.array.teach_method);
			for (int i = 0; i < typeStrs.length; i++) {
				for (int k = 0; k < courseElements.size(); k++) {
					// A course's method matches array index i as a string, so "0" selects the
					// first label and "1" the second.
					String method = String.valueOf(i);
					if (method.equals(courseElements.get(k)
							.getTeachingmethod())) {
						type += " | " + typeStrs[i];
						// Stop at the first matching course so each label is added once.
						break;
					}
				}
			}
			if (!"".equals(type)) {
				// Removes the leading separator: labels A and B give "A | B".
				type = type.substring(" | ".length());
			}
			holder.methodView.setText(type);

			List<TeacherCourseList> courses = courseElements;
			holder.courseLayout.removeAllViews();
			for (int i = 0; i < courses.size(); i++) {
				CourseView cv = new CourseView(context);
				cv.bindCourse(courses.get(i));
				// The index tag lets CourseClickListener find the course in detail's list.
				cv.setTag(i);
				cv.setOnClickListener(courseListener);
				// Only the last course view shows its dot.
				if (i == courses.size() - 1) {
					cv.setDotVisible(true);
				}

				holder.courseLayout.addView(cv);
			}
		}
	}

	/**
	 * Maps null to an empty string and returns anything else unchanged.
	 */
	private String nullToEmpty(String str) {
		if (str == null || "".equals(str)) {
			return "";
		}
		return str;
	}

	/**
	 * All icons share itemParams, so changing it affects every icon.
	 */
	private ImageView newIconView() {
		ImageView iv = new ImageView(context);
		iv.setLayoutParams(itemParams);
		return iv;
	}

	/**
	 * collectView is package-private because CollectClickListener reads its state.
	 */
	class TutorProductDetailHolder {
		private RelativeLayout imageLayout;
		private ImageView headImage;
		private ImageView iconView;
		private TextView nameView;
		CollectView collectView;
		private TextView sexAgeView;
		private TextView homeView;
		private TextView followView;
		private TextView hoursView;
		private TextView praiseView;
		private LinearLayout identityLayout;
		private TextView methodView;
		private WeekPlanTable planTable;
		private TextView schoolView;
		private TextView addressView;
		private TextView contentView;
		private LinearLayout courseLayout;
		private TextView boardView;
	}
}
