/*
 * List adapter for teacher course search results. Each row shows the teacher's head image, name,
 * price or a negotiable label, taught areas, sold class hours, praise rate and identity. A
 * course's area codes are comma-separated and resolved one by one through AddressCodeUtil into a
 * "|"-joined string. Each row carries the course id and tutor id as keyed tags, which
 * TeacherItemClickListener3 reads when the row is clicked. Newly inflated rows slide in with
 * staggered delays during the first second after row 0 is inflated.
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

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean2;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 搜索老师列表的adapter
 *
 */
public class SearchTeacherAdapter extends BaseAdapter {
	Context context;
	private List<PFindTeacherCourseListInfoBean2> courses;
	private DataCener dataCenter = null; // 存储网络数据的数据类
	private ImageCacheManager imageCache = null; // 图片异步加载
	private String sourceTag = null;
	private AddressCodeUtil addressCodeUtil; // 获取城市,区域,县 对应地址
	/**
	 * Passed as the tag argument of displayImage for every row image.
	 */
	private String imageTag = null; // 界面标识
	/**
	 * One listener, given this adapter so it can reach its context, serves all rows.
	 */
	private View.OnClickListener itemClickListener = new TeacherItemClickListener3(this);

	public SearchTeacherAdapter(Context context,String tag,
			List<PFindTeacherCourseListInfoBean2> courses) {
		this.context = context;
		this.courses = courses;
		imageTag = tag;
		dataCenter = DataCener.getInstance();
		imageCache = ImageCacheManager.getInstance(context);
		addressCodeUtil = new AddressCodeUtil(context);
	}

	@Override
	public int getCount() {
		return courses.size();
	}

	@Override
	public Object getItem(int position) {
		return getCourse(position);
	}

	public PFindTeacherCourseListInfoBean2 getCourse(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_search_teacherlist_item, null);

			/* 获取控件 */
			holder.image = (ImageView) convertView
					.findViewById(R.id.attention_item_image);
			holder.teacherName = (TextView) convertView
					.findViewById(R.id.attention_item_teachername);
			holder.onePrice = (TextView) convertView
					.findViewById(R.id.attention_item_oneprise);
			holder.countNum = (TextView) convertView
					.findViewById(R.id.attention_item_countnum);
			holder.goodIcon = (ImageView) convertView
					.findViewById(R.id.attention_item_imagegood);
			holder.percent = (TextView) convertView
					.findViewById(R.id.attention_item_percent);
			holder.schoolName = (TextView) convertView
					.findViewById(R.id.attention_item_schoolname);
			holder.price = (TextView) convertView
					.findViewById(R.id.subject_price);
			holder.hourLeft = (TextView) convertView
					.findViewById(R.id.subject_hour_left);
			holder.hourRight = (TextView) convertView
					.findViewById(R.id.subject_hour_right);	
			holder.areaName = (TextView) convertView
					.findViewById(R.id.attention_item_areaname);
			convertView.setTag(holder);

			/* 动画设置 */
			if (position == 0) {
				// Inflating row 0 restarts the one-second animation window.
				lastAnimTime = System.currentTimeMillis();
			}
			// Only freshly inflated rows can animate. Each is delayed 200 ms per position, so row
			// 4 starts 800 ms after the load begins; rows inflated after DELAY_TIME ms appear
			// without animation.
			if (DELAY_TIME > System.currentTimeMillis() - lastAnimTime) {
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				anim.setStartOffset(position * 200);
				convertView.startAnimation(anim);
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		/* 获取数据 */
		final PFindTeacherCourseListInfoBean2 course = getCourse(position);
		/* 异步加载图片 */
		if (!CommonUtils.isEmpty(course.getSmallhead())) {
			holder.image.setTag(course.getSmallhead());
		}
		// The failed_to_load placeholder is set before the asynchronous load, so a recycled row
		// does not keep the previous teacher's picture while waiting. A thumbnail query suffix is
		// passed to displayImage.
		holder.image.setImageResource(R.drawable.failed_to_load);
		imageCache.displayImage(holder.image, course.getSmallhead(),
				imageTag, "?imageMogr2/thumbnail/20000@");

		// An empty nickname falls back to the generic label "老师".
		if (!CommonUtils.isEmpty(course.getNickname()))
			holder.teacherName.setText(course.getNickname());
		else
			holder.teacherName.setText("老师");

		Long price = course.getPrice();
		
		// The price is shown only when isEmpty passes and the value is above 0. For example, 150
		// shows "￥150" with the price view visible, while 0 hides the price view and shows a tab
		// followed by "面议".
		if (!CommonUtils.isEmpty(price)&&price>0L) {		

			holder.onePrice.setText("￥" + price);
			holder.price.setVisibility(View.VISIBLE);
		} else {
			holder.price.setVisibility(View.GONE);
			holder.onePrice.setText("\t面议");
		}	
		try {
			String teach_address_code = CommonUtils.nullToEmpty(course
					.getTeach_address_code());
			String all_areaStr="";
			AddressCodeUtil area =new AddressCodeUtil(context);
			// For codes "a,b,c", the loop resolves a and b, each followed by "|". The remaining c
			// is resolved after the loop, giving "A|B|C". A string without commas skips the loop
			// and resolves the whole string once.
			while (teach_address_code.indexOf(",")!=-1) {	
				String everyCode=teach_address_code.substring(0,teach_address_code.indexOf(","));	
				String result = area.getAreaByDcode(everyCode);
				all_areaStr+=result+"|";
				teach_address_code=teach_address_code.substring(teach_address_code.indexOf(",")+1);
			}
			String lastResult = area.getAreaByDcode(teach_address_code);
			all_areaStr+=lastResult;
			// Concatenation turns a null lookup into the text "null". The label is blanked only
			// when the whole result is exactly "null", as with a single unresolved code.
			if(all_areaStr!=null &&!"null".equals(all_areaStr))
				holder.areaName.setText(all_areaStr);
			else
				holder.areaName.setText("");
		} catch (Exception e) {
			// Any failure while resolving areas leaves the label empty instead of breaking the
			// row.
			e.printStackTrace();
			holder.areaName.setText("");
		}

		Long soleCount = course.getSoldclasshour();//老师被购买的次数
		// A missing sold count is displayed as 0.
		if (soleCount != null)
			holder.countNum.setText(""+soleCount);
		else
			holder.countNum.setText("0");

		String goodRate = CommonUtils.nullToEmpty(course.getPraiserate());
		// The rate is shown as a percentage, so "95" becomes "好评:95%" and an empty rate becomes
		// "好评:0%".
		if ("".equals(goodRate))
			holder.percent.setText("好评:0%");
		else
			holder.percent.setText("好评:" + goodRate + "%");

		String identity = CommonUtils.nullToEmpty(course.getCurrent_identity());
		// The identity code is mapped to display text by CommonUtils.getIdentityName.
		String identityName = CommonUtils
				.getIdentityName(identity);
		holder.schoolName.setText(identityName);
		
		// Both ids are stored as Long under separate resource-id keys, because the click listener
		// casts each tag back to Long.
		convertView.setTag(R.id.attention_item_schoolname, Long.valueOf(course.getCourse_id().longValue()));
		convertView.setTag(R.id.chat_list_time, Long.valueOf(course.getTutorid().longValue()));
		convertView.setOnClickListener(itemClickListener);
		return convertView;
	}

	private class ViewHolder {
		ImageView image;
		TextView teacherName;
		TextView onePrice;
		TextView countNum;
		ImageView goodIcon;
		TextView percent;
		TextView schoolName;
		TextView price;
		TextView hourLeft;
		TextView hourRight;
		TextView areaName;
	}

	private ViewHolder holder = null;
	private long lastAnimTime = 0;
	/**
	 * Length in ms of the animation window opened by inflating row 0.
	 */
	private static final long DELAY_TIME = 1000;
}
