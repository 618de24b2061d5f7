/*
 * Shows one list made of two sections: the user's recruitment posts first, then their courses.
 * Positions below releases.size() are releases, and later positions map to courses after
 * subtracting releases.size(). getView picks the row layout from that boundary and shows a section
 * header on the first row of each part. It also stores the position in an R.id.imageview tag,
 * which the shared release and course click listeners read back. Delete buttons get a new
 * DeleteClickListener on each bind, which reaches the delete request through the package-visible
 * dataCenter fields.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.Date;
import java.util.List;

public class ReleaseCourseAdapter extends BaseAdapter {
	/**
	 * Indexed by the first digit of a course's trade status; statusColors gives the color resource
	 * for the same index.
	 */
	private final String[] statusTexts = { "等待付款中", "课程进行中", "等待结课中", "等待评价中", "课程已结束", "课程已关闭" };
	private final int[] statusColors = { R.color.status_orange,
			R.color.status_green, R.color.color_word_main,
			R.color.color_word_main,R.color.color_word_accent,
			R.color.color_word_accent };
	DataCener dataCenter = null;
	/**
	 * Fetched from dataCenter in the constructor; it stays null when DataCener.getInstance()
	 * returns null.
	 */
	DataCenter dataCenterInfo = null;
	/**
	 * Package-visible so ReleaseItemClickListener can look up the tapped release by position.
	 */
	List<PReleaseBean> releases;
	private List<ParentsViewCourseListBean> courses;
	Context context;
	private TutorTypeUtils tutorTypeUtils;
	private ImageCacheManager imageCache = null;
	private ReleaseCourseViewHolder holder = null;
	private View.OnClickListener releaseClickListener;
	private View.OnClickListener courseClickListener;

	@Override
	public Object getItem(int i) {
		if (i < releases.size()) {
			return releases.get(i);
		}
		return getCourse(i);
	}

	public ReleaseCourseAdapter(Context context, List<PReleaseBean> releases,
			List<ParentsViewCourseListBean> courses) {
		this.context = context;
		this.releases = releases;
		this.courses = courses;
		this.releaseClickListener = new ReleaseItemClickListener(this);
		this.courseClickListener = new CourseItemClickListener(this);
		dataCenter = DataCener.getInstance();
		if (dataCenter != null)
			dataCenterInfo = dataCenter.getCometManager();
		this.tutorTypeUtils = new TutorTypeUtils(this.context);
		this.imageCache = ImageCacheManager.getInstance(this.context);

	}

	@Override
	public int getCount() {
		// Every branch comes to releases.size() + courses.size(): 2 releases and 3 courses give 5
		// rows, and 0 releases with 3 courses give 3.
		if (releases.size() == 0 && courses.size() == 0) {
			return 0;
		} else if (releases.size() == 0) {
			return courses.size();
		} else if (courses.size() == 0) {
			return releases.size();
		}
		return releases.size() + courses.size();
	}

	public ParentsViewCourseListBean getCourse(int position) {
		// Takes a list-wide position and is valid only from releases.size() on: with 2 releases,
		// position 2 maps to courses.get(0).
		return courses.get(position - releases.size());
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_release_item1, null);
			// The holder field is reassigned on each call, so it is only meaningful while that
			// call runs.
			holder = new ReleaseCourseViewHolder();
			holder.actionButton = (Button) convertView
					.findViewById(R.id.example_row_b_action_3);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.detail_title);
			holder.detailFrame = (FrameLayout) convertView
					.findViewById(R.id.detail_frame);
			// 布局1定义
			holder.icon1 = (ImageView) convertView
					.findViewById(R.id.detail_1_icon);
			holder.layout1 = (LinearLayout) convertView
					.findViewById(R.id.detail_1_layout);
			// 布局2定义
			holder.layout2 = (LinearLayout) convertView
					.findViewById(R.id.detail_2_layout);
			holder.name1 = (TextView) convertView
					.findViewById(R.id.detail_1_name);
			holder.time1 = (TextView) convertView
					.findViewById(R.id.detail_1_time);
			holder.number1 = (TextView) convertView
					.findViewById(R.id.detail_1_number);
			holder.image2 = (ImageView) convertView
					.findViewById(R.id.detail_2_img);
			holder.name2 = (TextView) convertView
					.findViewById(R.id.detail_2_name);
			holder.hour2 = (TextView) convertView
					.findViewById(R.id.detail_2_hour);
			holder.time2 = (TextView) convertView
					.findViewById(R.id.detail_2_time);
			holder.status2 = (TextView) convertView
					.findViewById(R.id.detail_2_status);
			// 底部分隔线
			holder.line = convertView.findViewById(R.id.detail_line);
			convertView.setTag(holder);
		} else {
			holder = (ReleaseCourseViewHolder) convertView.getTag();
		}

		// 根据不同情况做出不同的样式
		if (releases.size() == 0 || position >= releases.size()) {
			// 课程条目
			holder.detailFrame.setVisibility(View.GONE);
			// Course rows show layout2 and hide the release frame and layout1. Every visibility is
			// set explicitly because a recycled view may last have held a release row.
			holder.layout2.setVisibility(View.VISIBLE);
			holder.layout1.setVisibility(View.GONE);
			ParentsViewCourseListBean pVcL = getCourse(position);
			// The "我的课程" header appears only on the first course row, the one whose position
			// equals releases.size().
			if (position == releases.size()) {
				holder.titleText.setText("我的课程");
				holder.titleText.setVisibility(View.VISIBLE);
			} else {
				holder.titleText.setVisibility(View.GONE);
			}
			// The tag is updated only for a non-empty URL, so an empty URL leaves a recycled
			// view's old tag in place. The placeholder is set before the cache call in either
			// case.
			if (!CommonUtils.isEmpty(pVcL.getTutor_smallhead())) {
				holder.image2.setTag(pVcL.getTutor_smallhead());
			}
			holder.image2.setImageResource(R.drawable.failed_to_load);
			imageCache.displayImage(holder.image2,
					pVcL.getTutor_smallhead(), "FragmentCourse",
					"?imageMogr2/thumbnail/20000@");
			holder.name2.setText(emptyIfNull(pVcL.getTutor_nickname()));
			holder.hour2.setVisibility(View.GONE);
			Long createTime = pVcL.getCreatetime();
			if (createTime != null) {
				holder.time2.setText("更新时间:"
						+ CommonUtils.formatDate(createTime));
			} else {
				// A missing create time shows the current date instead.
				holder.time2.setText("更新时间:"
						+ CommonUtils.formatDate(new Date()));
			}

			String status = emptyIfNull(pVcL.getTrade_status());
			if ("".equals(status)) {
				holder.status2.setText("");
			} else {
				// The first character is read as a digit and wrapped by each array's length: "3"
				// gives index 3, "等待评价中", and "7" gives 7 % 6 = 1, "课程进行中".
				int s = status.charAt(0) - '0';
				holder.status2.setText(statusTexts[s % statusTexts.length]);
				holder.status2.setTextColor(
						context.getResources().getColor(
								statusColors[s % statusColors.length]));
			}
			// Hides the divider on the last row of the whole list, which is a course row whenever
			// any course exists.
			if (position == this.getCount() - 1) {
				holder.line.setVisibility(View.GONE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}
			// CourseItemClickListener reads this position back; the one shared listener tells rows
			// apart only by this tag.
			holder.layout2.setTag(R.id.imageview, position);
			holder.layout2.setOnClickListener(courseClickListener);
		} else {
			holder.detailFrame.setVisibility(View.VISIBLE);
			holder.layout2.setVisibility(View.GONE);
			holder.layout1.setVisibility(View.VISIBLE);
			PReleaseBean pR = releases.get(position);
			Long demandId = pR.getDemand_id();
			// The "招聘信息" header appears only at position 0, the first release row.
			if (position == 0) {
				holder.titleText.setText("招聘信息");
				holder.titleText.setVisibility(View.VISIBLE);
			} else {
				holder.titleText.setVisibility(View.GONE);
			}
			holder.name1.setText(emptyIfNull(pR.getTitle()));
			Long updateTime = pR.getUpdate_time();
			if (updateTime != null) {
				holder.time1.setText("更新时间:"
						+ CommonUtils.formatDate(updateTime));
			} else {
				holder.time1.setText("");
			}
			Long i = pR.getSignup_people_nb();
			if (i == null) {
				holder.number1.setText("0人应聘");
			} else {
				holder.number1.setText(i + "人应聘");
			}
			String s = emptyIfNull(pR.getRelease_status());
			// An empty or "0" status gets the red badge and the no-image icon, and "1" gets the
			// gray badge and the ended icon. Any other value leaves both as the recycled view last
			// had them.
			if ("".equals(s)) {
				holder.number1
						.setBackgroundResource(R.drawable.big_red_radius);
				holder.icon1.setImageResource(R.drawable.image_none);
			} else if ("0".equals(s)) {
				holder.number1
						.setBackgroundResource(R.drawable.big_red_radius);
				holder.icon1.setImageResource(R.drawable.image_none);
			} else if ("1".equals(s)) {
				holder.number1
						.setBackgroundResource(R.drawable.big_gray_radius);
				holder.icon1.setImageResource(R.drawable.release_over);
			}
			// A new listener is made on each bind so it captures this row's demand id and
			// position.
			holder.actionButton.setOnClickListener(new DeleteClickListener(
					this, demandId, position));
			// Hides the divider on the last release row, which closes the release section before
			// the course header.
			if (position == releases.size() - 1) {
				holder.line.setVisibility(View.GONE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}
			// Stores the release status under R.id.arrow4, next to the position under
			// R.id.imageview.
			holder.layout1.setTag(R.id.arrow4, s);
			holder.layout1.setTag(R.id.imageview, position);
			holder.layout1.setOnClickListener(releaseClickListener);
		}
		return convertView;
	}

	private class ReleaseCourseViewHolder {
		// 删除按钮
		private Button actionButton;
		// 布局1
		// 标题
		private TextView titleText;
		// 框住
		private FrameLayout detailFrame;
		// 招聘图标
		private ImageView icon1;
		// 内容布局
		private LinearLayout layout1;
		// (应聘)人数
		private TextView number1;
		// 招聘名
		private TextView name1;
		// 更新时间
		private TextView time1;
		// 布局二
		// 内容布局
		private LinearLayout layout2;
		// (导师)头像
		private ImageView image2;
		// (导师)名
		private TextView name2;
		// 课时
		private TextView hour2;
		// 更新时间
		private TextView time2;
		// 课程状态
		private TextView status2;
		// 分隔符line
		private View line;
	}

	/**
	 * Turns null into "" so setText and the status comparisons always get a string.
	 */
	private String emptyIfNull(String s) {
		return s == null ? "" : s;
	}
}
