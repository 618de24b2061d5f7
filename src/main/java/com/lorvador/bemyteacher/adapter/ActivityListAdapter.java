/*
 * Fills the rows of an activity list from PActivityListInfoBean items and routes row taps by
 * activity type. getView reuses or inflates a row, sizes its banner to the screen width, and
 * slides newly created rows in during the first second after row 0 is built. It then binds the
 * reminder icon, image, counts, texts and dates. The type string decides which fields show and
 * which of three click listeners opens the next screen; each listener holds this adapter for its
 * context and reads the jump id tagged on the row.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 活动列表的适配器类
 */
public class ActivityListAdapter extends BaseAdapter {

	/**
	 * Read by the click listeners in this package to build and start their intents.
	 */
	Context context;

	// 活动数据集合
	private List<PActivityListInfoBean> activities;

	// 所有订阅信息表
	private List<PSetBuyingReminderInfoBean> buyingReminders;

	private String imageBaseUrl = null;
	private ImageCacheManager imageCacheManager = null;
	// 时间格式
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

	/**
	 * Shared across getView calls; each call reassigns it from a fresh inflate or from the row's
	 * tag before using it.
	 */
	private ViewHolder holder = null;
	/**
	 * Time at which row 0 was last inflated; rows inflated within 1000 ms after it are animated.
	 */
	private long animTime;

	// 跳转活动详情
	private View.OnClickListener activityClickListener = new ActivityDetailClickListener(this);

	// 跳转课程介绍
	private View.OnClickListener courseClickListener = new CourseIntroductionClickListener(this);

	// 大咖课跳转
	private View.OnClickListener tCourseClickListener = new TCourseDetailClickListener(this);

	public ActivityListAdapter(Context context, List<PActivityListInfoBean> activities, String imageBaseUrl) {
		this.context = context;
		this.activities = activities;
		this.imageBaseUrl = imageBaseUrl;
		this.imageCacheManager = ImageCacheManager.getInstance(this.context);
		// Reminders are fetched once, at construction, and used for every row's icon.
		this.buyingReminders = DataCener.getInstance().getBuyingReminders();
	}

	@Override
	public int getCount() {

		return this.activities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getActivity(position);
	}

	public PActivityListInfoBean getActivity(int position) {

		return this.activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_enter_activity_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.activity_imageview);
			holder.peopleCount = (TextView) convertView.findViewById(R.id.people_textview);
			holder.organizers = (TextView) convertView.findViewById(R.id.activity_organizers);
			holder.title = (TextView) convertView.findViewById(R.id.activity_titleview);
			holder.partName = (TextView) convertView.findViewById(R.id.activity_partname);
			holder.partTime = (TextView) convertView.findViewById(R.id.activity_parttime);
			holder.timeNote = (TextView) convertView.findViewById(R.id.activity_time_note);
			holder.partAddress = (TextView) convertView.findViewById(R.id.activity_partaddress);
			holder.divider = convertView.findViewById(R.id.activity_list_dottline);
			holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.activity_time_layout);
			holder.remindImage = (ImageView) convertView.findViewById(R.id.activity_remind_img);
			// 动态调整图片大小适应不同分辨率
			DisplayMetrics metrics = new DisplayMetrics();
			metrics = context.getResources().getDisplayMetrics();
			// 得到listview的内容左右边距
			int marginWidth = (int) (this.context.getResources().getDimension(R.dimen.one_dp) * 10);
			int screenWidth = metrics.widthPixels;
			// 根据屏幕宽度设置listview中imageview的高度，宽度是屏幕的宽度-左右空白，高度是这个宽度的5分之2
			int height = (screenWidth - marginWidth * 2) * 2 / 5;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth - marginWidth * 2, height);
			holder.image.setLayoutParams(lp);
			// The holder is stored on the row so a recycled row skips the findViewById calls.
			convertView.setTag(holder);
			// 动态动画效果,创建第一项时记录下当前时刻
			if (position == 0) {
				this.animTime = System.currentTimeMillis();

			}
			// 1秒后创建的项不再显示动画效果
			if (1000 > System.currentTimeMillis() - this.animTime) {
				Animation slide = AnimationUtils.loadAnimation(this.context, R.anim.slide_right_in);
				// Each row waits 200 ms per position, so row 3 starts 600 ms later. Only freshly
				// inflated rows get here, never recycled ones.
				slide.setStartOffset(position * 200);
				convertView.startAnimation(slide);
			}
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		PActivityListInfoBean activity = this.getActivity(position);
		try {
			// The icon ends VISIBLE when some reminder's purchase id equals this activity's jump
			// id, and GONE when the last reminder checked differs. An empty list leaves the icon
			// as the row already had it. Any exception, such as from a null list or a null
			// purchase id, is caught and keeps whatever was set so far.
			for (PSetBuyingReminderInfoBean pSetBuyingReminderInfoBean : buyingReminders) {
				if (pSetBuyingReminderInfoBean.getPurchase_id().equals(activity.getJump_id())) {
					// 显示小喇叭
					holder.remindImage.setVisibility(View.VISIBLE);
					break;
				}
				else {
					// 不显示小喇叭
					holder.remindImage.setVisibility(View.GONE);
				}
			}
		}
		catch (Exception e) {
		}
		// The placeholder goes in first so a recycled row does not keep the previous row's picture
		// until displayImage replaces it. The image tag then holds this row's picture path.
		holder.image.setImageResource(R.drawable.failed_to_load);

		holder.image.setTag(activity.getBgpicture());

		imageCacheManager.displayImage(holder.image, activity.getBgpicture(),imageBaseUrl,
		"?imageMogr2/thumbnail/80000@");

		if (!CommonUtils.isEmpty(activity.getSignup_people_nb())) {
			holder.peopleCount.setVisibility(View.VISIBLE);
			holder.peopleCount.setText("" + activity.getSignup_people_nb());
		}
		else {
			holder.peopleCount.setVisibility(View.GONE);
		}

		// 活动标题
		if (!CommonUtils.isEmpty(activity.getActivity_name())) {
			holder.title.setText(activity.getActivity_name());
		}
		else {
			holder.title.setText("");
		}

		// 组织者
		if (!CommonUtils.isEmpty(activity.getSponsor_name())) {
			holder.partName.setText(activity.getSponsor_name());
		}
		else {
			holder.partName.setText("");
		}

		// 活动时间
		if ("0".equals(activity.getActivity_type())) {
			holder.partTime.setVisibility(View.VISIBLE);
			holder.timeNote.setVisibility(View.VISIBLE);

			Long stateTime = activity.getStart_time();
			Long endTime = activity.getEnd_time();

			if (stateTime != null && endTime != null) {
				// 格式化起止日期
				String start_time = this.dateFormat.format(stateTime);
				String end_time = this.dateFormat.format(endTime);
				holder.partTime.setText(start_time + "～" + end_time);
			}else{
				holder.partTime.setText("");
				holder.timeNote.setVisibility(View.INVISIBLE);
			}

		}
		else {
			holder.partTime.setVisibility(View.GONE);
			holder.timeNote.setVisibility(View.GONE);
		}
		// 大咖课
		if ("2".equals(activity.getActivity_type())) {
			holder.organizers.setText("任课老师：");
			holder.divider.setVisibility(View.GONE);
			holder.timeLayout.setVisibility(View.GONE);
		}
		else {
			holder.organizers.setText("主办方：");
			holder.divider.setVisibility(View.VISIBLE);
			holder.timeLayout.setVisibility(View.VISIBLE);
			// 活动地址
			if (!CommonUtils.isEmpty(activity.getActivity_address())) {
				holder.partAddress.setText(activity.getActivity_address());
			}
			else {
				holder.partAddress.setText("");
			}
		}
		// 根据活动类型设置点击后进入的界面
		String type = activity.getActivity_type();
		// The jump id is tagged under R.id.address_text for the chosen listener to read. Types
		// other than "0", "1" and "2" get no new tag or listener.
		if ("0".equals(type)) {
			convertView.setTag(R.id.address_text, activity.getJump_id());
			convertView.setOnClickListener(activityClickListener);
		}
		else if ("1".equals(type)) {
			convertView.setTag(R.id.address_text, activity.getJump_id());
			convertView.setOnClickListener(courseClickListener);
		}
		else if ("2".equals(type)) {
			convertView.setTag(R.id.address_text, activity.getJump_id());
			convertView.setOnClickListener(tCourseClickListener);
		}

		return convertView;
	}

	private class ViewHolder {
		private ImageView image;
		private TextView peopleCount;
		private TextView title;
		private TextView organizers;
		private TextView partName;
		private View divider;
		private TextView partTime;
		private LinearLayout timeLayout;
		private TextView partAddress;
		private TextView timeNote;
		private ImageView remindImage;
	}
}
