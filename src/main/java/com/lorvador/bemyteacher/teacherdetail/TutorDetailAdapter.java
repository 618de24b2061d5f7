/*
 * Shows a tutor's whole profile as one list row: the constructor inflates a single root layout,
 * initViews caches its child views in a ViewHolder, and getView hands back that same view for
 * position 0. The row is filled by separate public calls: bindDetail for counts, badges,
 * background, schedule, teaching methods, courses and history sections, bindLabels for impression
 * labels wrapped into rows, and bindAlbumImages for up to three thumbnails. add, jian,
 * increaseLabelCount and enableLabel change parts already on screen, and enableLabel needs
 * labelViews, which only bindLabels fills. The two listener classes handle clicks on course rows
 * and thumbnails by reading context, teacherDetail and albumList straight from this adapter's
 * package-private fields.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PViewImpressionLabelInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherAchievementList;
import com.lorvador.bemyteacher.bean.infobean.TeacherAlbumInfobean;
import com.lorvador.bemyteacher.bean.infobean.TeacherCourseList;
import com.lorvador.bemyteacher.bean.infobean.TeacherSuccessCaseList;
import com.lorvador.bemyteacher.bean.infobean.TeacherTeachingExperienceBean;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.DistanceUtil;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.CourseView;
import com.lorvador.bemyteacher.view.detail.TeachExperienceView;
import com.lorvador.bemyteacher.view.table.LabelView;
import com.lorvador.bemyteacher.view.usesimplify.WeekPlanTable;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师的详情
 */
public class TutorDetailAdapter extends BaseAdapter {

	private ImageCacheManager imageManager = null;
	private View rootView;
	/**
	 * Package-private because CourseClickListener2 reads the course list and nickname from it.
	 */
	PViewTeacherDetialInfoBean teacherDetail;
	private LinearLayout.LayoutParams tagLayoutParams;
	/**
	 * Package-private because both listener classes start activities through it.
	 */
	Context context;
	/**
	 * Built once by initViews; every bind and update method writes into these cached views.
	 */
	private ViewHolder holder = null;
	/**
	 * Maps a cultural level code to the label shown after "学历:"; a code that is not a key gives an
	 * empty label.
	 */
	private Map<String, String> cultureLevelLabels = new HashMap<String, String>();
	private OnClickListener courseClickListener = new CourseClickListener2(this);
	/**
	 * Follow count mirrored in followText; it stays null until bindDetail, add or jian sets it.
	 */
	private Long collectCount = null;
	/**
	 * Package-private because CourseStyleClickListener passes it to the course style screen.
	 */
	List<TeacherAlbumInfobean> albumList;
	private List<PViewImpressionLabelInfoBean> impressionLabels;
	/**
	 * Same indexing as impressionLabels; replaced by a new array on each bindLabels call.
	 */
	private LabelView[] labelViews;
	private Long tutorId;
	private OnClickListener imageClickListener = new CourseStyleClickListener(this);

	public TutorDetailAdapter(Context context, PViewTeacherDetialInfoBean data, List<PViewImpressionLabelInfoBean> impressionLabels, Long tutorId, List<TeacherAlbumInfobean> albumList) {
		this.context = context;
		teacherDetail = data;
		this.albumList = albumList;
		this.impressionLabels = impressionLabels;
		this.tutorId=tutorId;
		imageManager = ImageCacheManager.getInstance(this.context);
		// The row is inflated with no parent, once, and reused for the adapter's lifetime.
		rootView = LayoutInflater.from(this.context).inflate(R.layout.activity_tutor_product_detail_item3, null);
		// Field initializers run before this body, so imageClickListener is already set when
		// initViews attaches it to the thumbnails.
		initViews();
		// Shared by every icon from createAuthIcon: weight 1 spreads icons across the row, and the
		// right margin is 10 dp.
		tagLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tagLayoutParams.weight = 1;
		tagLayoutParams.rightMargin = (int) (this.context.getResources()
				.getDimension(R.dimen.one_dp) * 10);
		cultureLevelLabels.put("3001", "初中");
		cultureLevelLabels.put("3002", "高中");
		cultureLevelLabels.put("300201", "高一年级");
		cultureLevelLabels.put("300202", "高二年级");
		cultureLevelLabels.put("300203", "高三年级");
		cultureLevelLabels.put("3003", "本科");
		cultureLevelLabels.put("300301", "大一");
		cultureLevelLabels.put("300302", "大二");
		cultureLevelLabels.put("300303", "大三");
		cultureLevelLabels.put("3004", "专科");
		cultureLevelLabels.put("3008", "研究生");
		cultureLevelLabels.put("3009", "博士");
		cultureLevelLabels.put("3006","学前" );
		cultureLevelLabels.put("3007", "幼儿");
		cultureLevelLabels.put("3005", "小学");
		cultureLevelLabels.put("3011", "成人");
		cultureLevelLabels.put("3010", "全年龄");
	}

	@Override
	public int getCount() {
		// The list holds one row only when the detail carries a tutor id, and none otherwise.
		return teacherDetail.getTutorid() == null ? 0 : 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 always returns the prebuilt rootView, so nothing is recycled or inflated
		// here; with getCount at most 1 the else branch is not reached.
		if (position == 0) {
			return rootView;
		} else {
			return convertView;
		}
	}

	private class ViewHolder {
		private LinearLayout explanationLayout = null;
		private ImageView image1 = null;
		private ImageView image2 = null;
		private ImageView image3 = null;
		private TextView moreText = null;
		// 设置关注数量
		private TextView followText;
		// 设置上课小时
		private TextView hoursText;
		// 设置好评率和
		private TextView praiseText;
		// 验证身份
		private LinearLayout authIconsLayout;
		// 上课方式
		private TextView methodText;
		// 可上课时间
		private WeekPlanTable planTable;
		// 教学经历
		private LinearLayout experienceLayout;
		private LinearLayout experienceList;
		// 成功案例
		private LinearLayout successCaseLayout;
		private LinearLayout successCaseList;
		// 辅导成果
		private LinearLayout achievementLayout;
		private LinearLayout achievementList;
		// 教师编号
		private TextView idText;
		// 学历
		private TextView educationText;
		// 学校
		private TextView schoolText;
		// 老师类型
		private TextView typeText;

		// 距离
		private TextView distanceText;
		// 现住地址
		private TextView addressText;
		// 老师描述
		private TextView contentText;
		// 老师课程列表
		private LinearLayout courseLayout;
		// 老师评价标签
		private TextView labelTitleText;
		private LinearLayout labelLayout;
		private TextView boardText;
	}

	private void initViews() {
		holder = new ViewHolder();
		holder.explanationLayout = (LinearLayout) rootView.findViewById(R.id.course_introduction_style);
		holder.image1 = (ImageView) rootView.findViewById(R.id.course_introduction_img1);
		holder.image2 = (ImageView) rootView.findViewById(R.id.course_introduction_img2);
		holder.image3 = (ImageView) rootView.findViewById(R.id.course_introduction_img3);
		holder.moreText = (TextView) rootView.findViewById(R.id.course_introduction_imgmore);
		//课程风格的图片
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int margin = (int) (context.getResources().getDimension(R.dimen.one_dp) * 5);
		int photoWidth = (width - 6 * margin) / 3;
		// One params object is shared by all three images, so each gets the same size and left
		// margin.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(photoWidth, photoWidth);
		params.leftMargin = margin;
		holder.image1.setLayoutParams(params);
		
		holder.image2.setLayoutParams(params);
		holder.image3.setLayoutParams(params);
		
		holder.image1.setOnClickListener(imageClickListener);
		holder.image2.setOnClickListener(imageClickListener);
		holder.image3.setOnClickListener(imageClickListener);
		holder.moreText.setOnClickListener(imageClickListener);
		holder.followText = (TextView) rootView.findViewById(R.id.product_detail_follow);
		holder.hoursText = (TextView) rootView.findViewById(R.id.product_detail_hours);
		holder.praiseText = (TextView) rootView.findViewById(R.id.product_detail_haoping);
		holder.authIconsLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_shenfen);
		holder.methodText = (TextView) rootView.findViewById(R.id.product_detail_method);
		holder.planTable = (WeekPlanTable) rootView.findViewById(R.id.product_detail_plan);
		// 上课经历，成功案例，辅导成果
		holder.experienceLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_experiencelayout);
		holder.experienceList = (LinearLayout) rootView.findViewById(R.id.product_detail_experience);
		holder.successCaseLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_successcaselayout);
		holder.successCaseList = (LinearLayout) rootView.findViewById(R.id.product_detail_successcase);
		holder.achievementLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_achievementlayout);
		holder.achievementList = (LinearLayout) rootView.findViewById(R.id.product_detail_achievement);
		holder.idText = (TextView) rootView.findViewById(R.id.product_detail_id);
		holder.educationText = (TextView) rootView.findViewById(R.id.product_detail_xueli);
		holder.typeText = (TextView) rootView.findViewById(R.id.product_detail_tutortype);
		holder.addressText = (TextView) rootView.findViewById(R.id.product_detail_curaddress);
		holder.schoolText = (TextView) rootView.findViewById(R.id.product_detail_school);
		holder.distanceText = (TextView) rootView.findViewById(R.id.product_detail_address);
		holder.contentText = (TextView) rootView.findViewById(R.id.product_detail_content);
		holder.courseLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_course);
		holder.labelTitleText = (TextView) rootView.findViewById(R.id.product_detail_label);
		holder.labelLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_labellayout);
		holder.boardText = (TextView) rootView.findViewById(R.id.product_detail_board);
	}
	public void add(){
		// A null count is treated as 0, so the first add shows "1".
		if (collectCount != null) {
			collectCount++;
			holder.followText.setText(String.valueOf(collectCount));
		} else {
			holder.followText.setText("1");
			collectCount=1L;
		}
	}
	public void jian(){
		// A null count shows "0" and is set to 0 instead of being decremented.
		if (collectCount != null) {
			collectCount--;
			holder.followText.setText(String.valueOf(collectCount));
		} else {
			holder.followText.setText("0");
			collectCount=0L;
		}
	}
	public void bindDetail() {
		if (teacherDetail != null) {
			// The count from the server seeds collectCount so later add and jian calls continue
			// from it.
			collectCount= teacherDetail.getCollect_nb();
			if (collectCount != null) {
				holder.followText.setText(String.valueOf(collectCount));
			} else {
				collectCount=0L;
				holder.followText.setText("0");
			}
			Long classHour = teacherDetail.getSoldclasshour();
			if (classHour != null) {
				holder.hoursText.setText(String.valueOf(classHour));
			} else {
				holder.hoursText.setText("0");
			}
			// An empty or missing rate shows "0%"; otherwise the percent sign is appended, e.g.
			// "98" becomes "98%".
			String praiseRate = nullToEmpty(teacherDetail.getPraiserate());
			holder.praiseText.setText("".equals(praiseRate) ? "0%" : praiseRate
					+ "%");

			// Clearing first keeps repeated bindDetail calls from stacking duplicate icons.
			holder.authIconsLayout.removeAllViews();
			// An icon is added only when its status string equals "2"; the order of these four
			// checks sets the order of the icons.
			if ("2".equals(teacherDetail.getIdcard_authentication())) {
				ImageView imageView = createAuthIcon();
				imageView.setImageResource(R.drawable.idcard_authentication);
				holder.authIconsLayout.addView(imageView);
			}
			if ("2".equals(teacherDetail.getTeacher_certif_authentication())) {
				ImageView imageView = createAuthIcon();
				imageView.setImageResource(R.drawable.teacher_certif_authentication);
				holder.authIconsLayout.addView(imageView);
			}
			if ("2".equals(teacherDetail.getSpecialty_certif_authentication())) {
				ImageView imageView = createAuthIcon();
				imageView.setImageResource(R.drawable.specialty_certif_authentication);
				holder.authIconsLayout.addView(imageView);
			}
			if ("2".equals(teacherDetail.getCultural_level_authentication())) {
				ImageView imageView = createAuthIcon();
				imageView.setImageResource(R.drawable.cultural_level_authentication);
				holder.authIconsLayout.addView(imageView);
				holder.authIconsLayout.setGravity(Gravity.LEFT);
			}
			holder.idText.setText("编号:"+ nullToEmpty(teacherDetail.getTutor_serial_number()));
			String science = nullToEmpty(teacherDetail.getByscience());
			// The major is joined with "|" only when present, e.g. university "A" and major "B"
			// give "院校/专业:A|B", and without a major just "院校/专业:A".
			holder.schoolText.setText("院校/专业:"+nullToEmpty(teacherDetail.getUniversityname())+("".equals(science)?"":"|"+science));
			//学历
			if("".equals(nullToEmpty(teacherDetail.getCultural_level()))){
				holder.educationText.setVisibility(View.GONE);
			}else{
				holder.educationText.setVisibility(View.VISIBLE);
				// The code is looked up in cultureLevelLabels; an unmapped code still shows the
				// row with an empty value.
				holder.educationText.setText("学历:"+nullToEmpty(cultureLevelLabels.get(nullToEmpty(teacherDetail.getCultural_level()))));
			}
			//类型
			if("".equals(nullToEmpty(teacherDetail.getCurrent_identity()))){
				holder.typeText.setVisibility(View.GONE);
			}else{
				holder.typeText.setVisibility(View.VISIBLE);
				//0是在校大学生，1是学校执教老师，2是机构老师，其它是社会老师。
				String type=nullToEmpty(teacherDetail.getCurrent_identity());		
				// Any identity other than "0", "1" or "2" falls through to the last label.
				type=	"0".equals(type)?"在校大学生":"1".equals(type)?"学校执教老师":"2".equals(type)?"机构老师":"社会老师";	
				holder.typeText.setText("类型:"+type);
			}
			//距离现住地址
			try {
				// Any exception thrown while reading the location or computing the distance lands
				// in the catch below, which shows a zero distance and hides the address.
				LocationInfoBean locationInfoBean = DataCener.getInstance()
						.getLocation();
				String add = nullToEmpty(teacherDetail.getAddress());
				// With no stored location the distance is 0 instead of being computed.
				Double distance = locationInfoBean == null ? 0 : DistanceUtil.getDistance(
						locationInfoBean.getLat(), teacherDetail.getLatitude(),
						locationInfoBean.getLon(), teacherDetail.getLongitude());
				// Truncates to one decimal rather than rounding: 3.27 becomes (int) 32.7 = 32,
				// then 3.2.
				distance = (int) (distance * 10) / 10d;
				holder.distanceText.setText("距离" + distance + "公里");
				holder.addressText.setText("现住址:" + add);
				holder.addressText.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				holder.distanceText.setText("距离0公里");
				holder.addressText.setVisibility(View.GONE);
			}
			holder.contentText.setText(nullToEmpty(teacherDetail.getBrief()));

			String teachMethod = "";
			// A null course list is treated as empty, so the loops below and the course rows all
			// handle it.
			List<TeacherCourseList> courseList = teacherDetail.getCourselist() != null ? teacherDetail
					.getCourselist() : new ArrayList<TeacherCourseList>();
			for (int i = 0; i < courseList.size(); i++) {
				// Each course's teaching time is appended with a leading comma, e.g. "a" and "b"
				// give ",a,b".
				teachMethod+=","+courseList.get(i).getTeachingtime();
			}
			if(!"".equals(teachMethod)){
				// Dropping the first character removes the leading comma, so ",a,b" becomes "a,b".
				String method=teachMethod.substring(1);
				holder.planTable.setPlan(method);
			}else{
				holder.planTable.setPlan("");
			}
			String methodStr = "";
			// Array index i is compared as a decimal string with each course's teachingmethod; the
			// break lists each method at most once, in array order, joined by " | ".
			String[] methodArray = context.getResources().getStringArray(R.array.teach_method);
			for (int i = 0; i < methodArray.length; i++) {
				for (int j = 0; j < courseList.size(); j++) {
					if (String.valueOf(i).equals(courseList.get(j).getTeachingmethod())) {
						methodStr += " | " + methodArray[i];
						break;
					}
				}
			}
			if (!"".equals(methodStr))
				methodStr = methodStr.substring(" | ".length());
			holder.methodText.setText(methodStr);
		
			List<TeacherCourseList> courseLists = courseList;
			// Rows are rebuilt from scratch so rebinding does not duplicate courses.
			holder.courseLayout.removeAllViews();
			for (int i = 0; i < courseLists.size(); i++) {
				CourseView courseView = new CourseView(context);
				courseView.bindCourse(courseLists.get(i));
				// CourseClickListener2 reads this index back to find the course in
				// getCourselist().
				courseView.setTag(i);
				courseView.setOnClickListener(courseClickListener);
				// Only the last course row gets its dot shown.
				if (i == courseLists.size() - 1) {
					courseView.setDotVisible(true);
				}
				holder.courseLayout.addView(courseView);
			}
			// 教学经历
			List<TeacherTeachingExperienceBean> experienceList = teacherDetail.getTeach_experience_list();
			// The section is shown only for a non-empty list, and only the last entry hides its
			// divider; the success case and achievement sections below follow the same rule.
			if (experienceList != null && experienceList.size() != 0) {
				holder.experienceLayout.setVisibility(View.VISIBLE);
				holder.experienceList.removeAllViews();
					for (int i = 0; i < experienceList.size(); i++) {
						TeachExperienceView experienceView = new TeachExperienceView(context);
						experienceView.bindExperience(experienceList.get(i));
						if (i == experienceList.size() - 1)
							experienceView.hideDivider();
						holder.experienceList.addView(experienceView);
					}
			} else {
				holder.experienceLayout.setVisibility(View.GONE);
			}

			// 成功案列
			List<TeacherSuccessCaseList> successCaseList = teacherDetail.getSuccessful_case_list();
			if (successCaseList != null && successCaseList.size() != 0) {
				holder.successCaseLayout.setVisibility(View.VISIBLE);
				holder.successCaseList.removeAllViews();
					for (int i = 0; i < successCaseList.size(); i++) {
						TeachExperienceView successCaseView = new TeachExperienceView(context);
						successCaseView.bindSuccessCase(successCaseList.get(i));
						if (i == successCaseList.size() - 1)
							successCaseView.hideDivider();
						holder.successCaseList.addView(successCaseView);
					}
			} else {
				holder.successCaseLayout.setVisibility(View.GONE);
			}

			// 辅导成果
			List<TeacherAchievementList> achievementList = teacherDetail.getAchievement_list();
			if (achievementList != null && achievementList.size() != 0) {
				holder.achievementLayout.setVisibility(View.VISIBLE);
				holder.achievementList.removeAllViews();
					for (int i = 0; i < achievementList.size(); i++) {
						TeachExperienceView achievementView = new TeachExperienceView(context);
						achievementView.bindAchievement(achievementList.get(i));
						if (i == achievementList.size() - 1)
							achievementView.hideDivider();
						holder.achievementList.addView(achievementView);
					}
			} else {
				holder.achievementLayout.setVisibility(View.GONE);
			}
		}
	}

	public void bindLabels() {
		// With no labels, both the title and the label area are hidden.
		if (impressionLabels != null&& impressionLabels.size() != 0) {
			holder.labelTitleText.setVisibility(View.VISIBLE);
			holder.labelLayout.setVisibility(View.VISIBLE);
			holder.labelLayout.removeAllViews();

			int margin =(int) (context.getResources().getDimension(
					R.dimen.one_dp) * 5);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			itemParams.rightMargin = margin;
			itemParams.leftMargin = margin;
			itemParams.bottomMargin = margin;
			itemParams.topMargin = margin;
			LinearLayout rowLayout = new LinearLayout(context);
			rowLayout.setGravity(Gravity.NO_GRAVITY);
			rowLayout.setLayoutParams(rowParams);
			// Available row width is the screen width minus 5 dp on each side.
			int maxWidth = context.getResources().getDisplayMetrics().widthPixels-margin*2;
			labelViews=new LabelView[impressionLabels.size()];
			int allWidth=0;
			for (int index = 0; index < impressionLabels.size(); index++) {
				LabelView labelView = new LabelView(this.context,index);
				String label = impressionLabels.get(index).getImpress_label_content() + "(" +
								impressionLabels.get(index).getImpress_label_nb() + ")";
				// Estimated label width is the measured text width plus six margins.
				int width = (int) labelView.getPaint().measureText(label)+6*margin;
				allWidth+=width;
				// When the running total passes maxWidth, the current row is added and a new row
				// starts with this label's width: with maxWidth 1050 and widths 400, 400, 400 the
				// totals are 400, 800, 1200, so the third label opens row two at 400. If the first
				// label alone is wider, the still-empty first row is added before it.
				if (allWidth > maxWidth) {// 换行
					holder.labelLayout.addView(rowLayout);
					rowLayout = new LinearLayout(this.context);
					rowLayout.setGravity(Gravity.NO_GRAVITY);
					rowLayout.setLayoutParams(rowParams);
					allWidth=width;
				}
				labelView.setText(label);
				// Each label view gets its bean and the tutor id.
				labelView.bind(impressionLabels.get(index),tutorId);
				labelView.setLayoutParams(itemParams);
				// Stored by index so enableLabel can find the view for a label id.
				labelViews[index]=labelView;
				rowLayout.addView(labelView);
			}
			// The last row is never added inside the loop, so it is added here.
			holder.labelLayout.addView(rowLayout);
		} else {
			holder.labelTitleText.setVisibility(View.GONE);
			holder.labelLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 老师的评价加一
	 */
	public void increaseLabelCount(Long whiteTag_id) {
		// 这是老师的
		if (impressionLabels != null) {
			// Every label whose id matches gets its count raised by one.
			for (int index = 0; index < impressionLabels.size(); index++) {
				if (impressionLabels.get(index).getImpress_label_id().equals(whiteTag_id)) {
					impressionLabels.get(index).setImpress_label_nb(impressionLabels.get(index).getImpress_label_nb() + 1);
				}
			}
			// The whole label area is rebuilt so the shown "(count)" text picks up the new number.
			bindLabels();
		}
	}

	public void enableLabel(Long whitetag_id){
		// 这是老师的
				if (impressionLabels != null) {
					// Uses labelViews from the most recent bindLabels call, so that call must come
					// first.
					for (int index = 0; index < impressionLabels.size(); index++) {
						if (impressionLabels.get(index).getImpress_label_id().equals(whitetag_id)) {
							labelViews[index].setEnabled(true);
						}
					}
				}
	}

	private String nullToEmpty(String str) {
		// Both null and "" return "", and any other string is returned unchanged.
		return str == null || "".equals(str) ? "" : str;
	}

	private ImageView createAuthIcon() {
		ImageView imageView = new ImageView(context);
		// All icons share tagLayoutParams, so each one is given the same weight and right margin.
		imageView.setLayoutParams(tagLayoutParams);
		imageView.setScaleType(ScaleType.FIT_START);
		return imageView;
	}
	public void bindAlbumImages() {
		// 风格说明的图片
		if (albumList != null) {
			if (albumList.size() == 0) {
				holder.explanationLayout.setVisibility(View.GONE);
			} else {
				holder.explanationLayout.setVisibility(View.VISIBLE);
				// 图片列表，只放三张图片
				holder.image1.setTag(albumList.get(0).getImg_url());
				imageManager.displayImage(holder.image1, albumList.get(0).getImg_url(), "ActivityTProductDetail3",null);
				if (albumList.size() >= 2) {
					holder.image2.setTag(albumList.get(1).getImg_url());
					imageManager.displayImage(holder.image2, albumList.get(1).getImg_url(), "ActivityTProductDetail3",null);
					if (albumList.size() >= 3) {
						holder.image3.setTag(albumList.get(2).getImg_url());
						imageManager.displayImage(holder.image3, albumList.get(2).getImg_url(), "ActivityTProductDetail3",null);
					}
				}
			}
		}
	}
}
