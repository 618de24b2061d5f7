/*
 * Lists a teacher's courses for parents, one item_search_teachercourse_item row per
 * PFindTeacherCourseListInfoBean. getView fills each row from its bean: a thumbnail through
 * ImageCacheManager, subject codes turned into text by TutorTypeUtils, the nickname with a gender
 * label, the teaching area looked up from its address code by AddressCodeUtil, and an optional
 * price. All rows share the single itemClickListener, a CourseItemClickListener2 that reads the
 * position tag and this adapter's course list. Newly inflated rows slide in with a per-row delay
 * during the first second after row 0 is created.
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

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 家长端：老师页中，老师课程列表的Adapter。
 * 
 */
public class TeacherCourseAdapter extends BaseAdapter {

	/**
	 * CourseItemClickListener2 reads context and courses directly to start the detail activity and
	 * find the tapped course.
	 */
	Context context;
	List<PFindTeacherCourseListInfoBean> courses;
	private DataCener dataCenter = null;
	private TutorTypeUtils tutorTypeUtils = null;
	private ImageCacheManager imageCacheManager = null;
	private String addressCode = null;
	private String imageDir = null;
	private AddressCodeUtil addressCodeUtil;
	private CourseViewHolder holder = null;
	private long animStartTime = 0;

	@Override
	public Object getItem(int i) {

		return getCourse(i);
	}

	public TeacherCourseAdapter(Context context, String iamgeDir,
			List<PFindTeacherCourseListInfoBean> courses) {
		this.context = context;
		this.courses = courses;
		this.imageDir = iamgeDir;
		dataCenter = DataCener.getInstance();
		imageCacheManager = ImageCacheManager.getInstance(context);
		addressCodeUtil = new AddressCodeUtil(context);
		tutorTypeUtils = new TutorTypeUtils(context);
	}

	@Override
	public int getCount() {
		return courses.size();
	}

	public PFindTeacherCourseListInfoBean getCourse(int i) {

		return courses.get(i);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new CourseViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_search_teachercourse_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.attention_item_image);
			holder.courseName = (TextView) convertView
					.findViewById(R.id.attention_item_coursename);
            holder.subjectName = (TextView) convertView
                    .findViewById(R.id.subject_name_top);
			holder.area = (TextView) convertView
					.findViewById(R.id.subject_area_buttom);
			holder.price = (TextView) convertView
					.findViewById(R.id.attention_item_prise);
			holder.priceSecond = (TextView) convertView
					.findViewById(R.id.attention_item_prise2);
			convertView.setTag(holder);
			// Only a newly inflated row 0 restarts the 1-second window; recycled rows never
			// animate.
			if (position == 0) {
				animStartTime = System.currentTimeMillis();
			}
			// 列表首次显示的1秒内，每项依次延迟滑入
			if (1000L > System.currentTimeMillis()
					- animStartTime) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				// 200 ms per position, e.g. position 4 waits 800 ms before sliding in.
				animation
						.setStartOffset(position
								* 200);
				convertView.startAnimation(animation);
			}
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}

		PFindTeacherCourseListInfoBean course = getCourse(position);
		// The image view is tagged only when an image address exists. The failed_to_load
		// placeholder is set first, so a recycled row does not show the previous course's picture
		// while displayImage runs.
		if (!CommonUtils.isEmpty(course.getSmallhead()))
			holder.image.setTag(course.getSmallhead());
		holder.image.setImageResource(R.drawable.failed_to_load);
		imageCacheManager.displayImage(holder.image, course.getSmallhead(),
				imageDir, "?imageMogr2/thumbnail/20000@");
		// A missing subject is passed on as an empty string rather than null.
		holder.courseName.setText(tutorTypeUtils.codesToContents(CommonUtils
				.nullToEmpty(course.getTeachingsubject())));
        holder.subjectName.setText(course.getNickname() +
                "     " + tutorTypeUtils.genderLabel(course.getSex()));
		String addressCode;
		// Any failure during the lookup or trimming is ignored, and the area text stays empty.
		// With no "市" in the address, indexOf gives -1, so substring(0) keeps the whole
		// string.
		holder.area.setText("");
		try {
			addressCode = course.getTeach_address_code();
			if (!(addressCode == null || "".equals(addressCode))) {
				String address = addressCodeUtil.getAddressByCode(addressCode);
				// 只显示“市”之后的部分
				address = address.substring(address.indexOf("市")+1);
				holder.area.setText(address);
			}
		} catch (Exception e) {
		}
		Long price = course.getPrice();
		// A price of 150 shows "￥150". With no price, both price views become INVISIBLE, which
		// keeps their space in the row.
		if (!CommonUtils.isEmpty(price)) {
			holder.price.setText("￥" + price);
			holder.price.setVisibility(View.VISIBLE);
			holder.priceSecond.setVisibility(View.VISIBLE);
		} else {
			holder.price.setVisibility(View.INVISIBLE);
			holder.priceSecond.setVisibility(View.INVISIBLE);
		}

		// The tutor id is stored as a long under two tag keys; the click listener here uses only
		// the position tag.
		convertView.setTag(R.id.attention_item_schoolname, course.getTutorid().longValue());
        convertView.setTag(R.id.chat_list_time, course.getTutorid().longValue());
		convertView.setOnClickListener(itemClickListener);
		// The position is re-tagged on every bind, so a recycled view points at its current
		// course.
		convertView.setTag(R.id.address_arrow, position);
		return convertView;
	}
	

    /**
     * Created during field initialization, before the constructor body runs; it keeps only the
     * adapter reference, so the adapter's fields are read later, at click time.
     */
    private View.OnClickListener itemClickListener = new CourseItemClickListener2(this);

	private class CourseViewHolder {
		ImageView image;
		TextView courseName;
        TextView subjectName;
		TextView area;
		TextView price;
		TextView priceSecond;
	}
}
