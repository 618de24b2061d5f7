/*
 * Drives a course detail list whose first row is a header inflated once and cached in a holder of
 * its views. The constructor wires the header's more-evaluations button and teacher-name row to
 * their listeners but fills no data; the activity calls bindDetail to fill the course fields and
 * showAppraisals to fill the inline evaluations. getCount reports one row, so the list shows the
 * header; getView and getAppraisal still map later positions to appraisals shifted by one.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.lorvador.bemyteacher.view.usesimplify.WeekPlanTable;
import com.hzganggangparents.R;

import java.util.List;

public class TutorCourseDetailAdapter extends BaseAdapter {
	/**
	 * activity and detail are package-private so the click listeners in this package can read
	 * them.
	 */
	ActivityTCourseDetail activity;

	private ImageCacheManager imageCacheManager = null;

	PViewTeacherCourseDetailInfoBean detail;

	private List<PViewTeacherCourseAppraisalInfoBean> appraisals;

	private View headerView;

	private View.OnClickListener moreListener = new EvaluationClickListener(this);

	/**
	 * Holds the header's views, looked up once in initViews; bindDetail and showAppraisals write
	 * through it.
	 */
	private CourseDetailHolder holder = null;

	private String tag;

	public TutorCourseDetailAdapter(ActivityTCourseDetail activity,
			PViewTeacherCourseDetailInfoBean detail,
			List<PViewTeacherCourseAppraisalInfoBean> appraisals, String tag) {
		this.activity = activity;
		this.detail = detail;
		this.appraisals = appraisals;
		this.tag = tag;

		imageCacheManager = ImageCacheManager.getInstance(this.activity);
		headerView = LayoutInflater.from(activity).inflate(
				R.layout.activity_tutor_course_detail_item1, null);
		// Must follow the inflation, because it looks up views inside headerView.
		initViews();
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return getAppraisal(position);
	}

	public PViewTeacherCourseAppraisalInfoBean getAppraisal(int position) {
		// Position 0 is the header and has no appraisal; later positions shift by one, so position
		// 1 maps to the first appraisal.
		if (position == 0) {
			return null;
		}
		return appraisals.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// Position 0 is the course header; later rows show appraisals
		if (position == 0) {
			v = headerView;
		} else {
			// The header is not a ProductRemarkView, so a recycled header must not be reused for
			// an appraisal row or the cast would fail.
			if (convertView == null || convertView.equals(headerView)) {
				v = new ProductRemarkView(activity);
			} else {
				v = convertView;
			}
			ProductRemarkView pv = (ProductRemarkView) v;
			pv.bindData(getAppraisal(position));

		}
		return v;
	}

	private void initViews() {
		holder = new CourseDetailHolder();
		holder.subjectView = (TextView) headerView
				.findViewById(R.id.product_detail_subject);
		holder.priceView = (TextView) headerView
				.findViewById(R.id.product_detail_price);
		holder.methodView = (TextView) headerView
				.findViewById(R.id.product_detail_method);
		holder.areaView = (TextView) headerView
				.findViewById(R.id.product_detail_area);
		holder.planTable = (WeekPlanTable) headerView
				.findViewById(R.id.product_detail_plan);
		holder.evaluationView = (TextView) headerView
				.findViewById(R.id.product_detail_evaluation);
		holder.evaluationLayout = (LinearLayout) headerView
				.findViewById(R.id.product_detail_evaluationlayout);
		holder.moreView = (TextView) headerView
				.findViewById(R.id.product_detail_more);
		holder.moreView.setOnClickListener(moreListener);
		holder.teacherNameView = (TextView) headerView
				.findViewById(R.id.teacher_name_option_text);
		holder.teacherNameLayout = (LinearLayout) headerView
				.findViewById(R.id.teacher_name_option);
		holder.teacherNameLayout
				.setOnClickListener(new TutorProductClickListener(this));
	}

	/**
	 * Requires appraisals to be non-null. With none, the more button stays visible but is disabled
	 * with a fixed label; otherwise it is enabled and the inline list is rebuilt from scratch.
	 */
	public void showAppraisals() {
		holder.moreView.setVisibility(View.VISIBLE);
		if (appraisals.size() == 0) {
			holder.moreView.setText("\u6682\u65e0\u8bc4\u4ef7");
			holder.moreView.setEnabled(false);
		} else {
			holder.moreView.setText("\u67e5\u770b\u66f4\u591a\u8bc4\u4ef7");
			holder.moreView.setEnabled(true);

			holder.evaluationLayout.removeAllViews();
			// Show at most three appraisals inline
			for (int i = 0; i < appraisals.size(); i++) {
				if (i == 3) {
					break;
				}
				ProductRemarkView prv = new ProductRemarkView(activity);
				prv.bindData(appraisals.get(i));
				holder.evaluationLayout.addView(prv);
			}
		}
	}

	/**
	 * Does nothing when detail is null; null text fields show as empty.
	 */
	public void bindDetail() {
		if (detail != null) {

			String nickname = nullToEmpty(detail.getNickname());
			holder.teacherNameView.setText(nickname);
			String method = nullToEmpty(detail.getTeachingmethod());
			// Empty and "0" share the first label, "1" gets the second and any other value the
			// third.
			if ("".equals(method)) {
				holder.methodView.setText("\u8001\u5e08\u4e0a\u95e8");
			} else if ("0".equals(method)) {
				holder.methodView.setText("\u8001\u5e08\u4e0a\u95e8");
			} else if ("1".equals(method)) {
				holder.methodView.setText("\u5b66\u5458\u4e0a\u95e8");
			} else {
				holder.methodView.setText("\u534f\u5546\u5730\u70b9");
			}
			try {
				String code = nullToEmpty(detail.getTeach_address_code());
				AddressCodeUtil acd = new AddressCodeUtil(activity);
				String area = "";
				// Codes are comma separated; areas are joined with "|"
				while (code.indexOf(",") != -1) {
					area += acd.getAreaByDcode(code.substring(0,
							code.indexOf(",")))
							+ "|";
					code = code.substring(code.indexOf(",") + 1);
				}
				// The part after the last comma, or the whole code when there is none, adds the
				// final area without a separator; "a,b,c" gives three areas with two separators.
				area += acd.getAreaByDcode(code);

				holder.areaView.setText(area);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String plan = nullToEmpty(detail.getTeachingtime());

			holder.planTable.setPlan(plan);
			Long price = detail.getPrice();
			// A missing price shows as 0 after the same prefix.
			if (price != null) {
				holder.priceView.setText("\uffe5" + price);
			} else {
				holder.priceView.setText("\uffe50");
			}
			TutorTypeUtils typeUtils = new TutorTypeUtils(activity);
			holder.subjectView.setText(typeUtils.getFirstContent(detail
					.getTeachingsubject()));
			Long evaluationNumber = detail.getEvaluation_nb();
			// Null or zero shows the bare label; a count such as 5 is appended in parentheses,
			// giving the label then "(5)".
			if (evaluationNumber != null) {
				if (0 == evaluationNumber) {
					holder.evaluationView.setText("\u5bb6\u957f\u8bc4\u4ef7");
				} else {
					holder.evaluationView.setText("\u5bb6\u957f\u8bc4\u4ef7(" + evaluationNumber
							+ ")");
				}
			} else {
				holder.evaluationView.setText("\u5bb6\u957f\u8bc4\u4ef7");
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
	 * Caches the header's views so binding does not repeat findViewById.
	 */
	private class CourseDetailHolder {
		private TextView subjectView;
		private TextView priceView;
		private TextView evaluationView;
		private TextView methodView;
		private TextView areaView;
		private TextView moreView;
		private WeekPlanTable planTable;
		private TextView teacherNameView;
		private LinearLayout evaluationLayout;
		private LinearLayout teacherNameLayout;

	}
}
