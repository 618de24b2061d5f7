/*
 * Lists courses the user has signed up for, each row showing course name, agency name, teaching
 * address, praise rate, head image and a cancel button. Each bind gives the cancel button a new
 * CancelSignupClickListener, which calls requestCancelAgencyCourseSignUp on dataCenterInfo. Row
 * clicks share one ConcernedCourseClickListener, which reads the course id from a view tag and
 * opens the course introduction. A newly inflated row slides in, staggered by position, during the
 * second after row 0 is created.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

public class ConcernedCourseAdapter extends BaseAdapter {

    Context context;

    /**
     * Stored as passed, without a copy, and indexed by row position.
     */
    private List<ParentsViewAgencyListBean> courses;

    // 功能中心
    private DataCener dataCenter = null;
    /**
     * Package-visible so CancelSignupClickListener can reach it. It stays null when
     * DataCener.getInstance returns null, and a cancel click then throws.
     */
    DataCenter dataCenterInfo = null;

    //页面名称
    private String pageName = null;

    /**
     * Shared image loader; each load is given pageName.
     */
    private ImageCacheManager imageCache = null;

    /**
     * Holder of the row being bound; getView replaces it on every call.
     */
    private ConcernedCourseViewHolder viewHolder = null;

    //动画
    private long lastAnimTime = 0;

    /**
     * The page name is handed to the image cache with every head image load.
     */
    public ConcernedCourseAdapter(Context context, List<ParentsViewAgencyListBean> courses, String pageName) {
        super();
        this.context = context;
        this.courses = courses;
        dataCenter = DataCener.getInstance();
        if (dataCenter != null) {
            dataCenterInfo = dataCenter.getCometManager();
        }
        imageCache = ImageCacheManager.getInstance(context);

        //传递过来的页面名称
        this.pageName = pageName;
    }

    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return getCourse(i);
    }

    public ParentsViewAgencyListBean getCourse(int position) {
        return courses.get(position);
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new holder is made only when a view is inflated; recycled views bring their own
            // through the tag.
            viewHolder = new ConcernedCourseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.organization_concerned_course_item, null);
            viewHolder.frontView = convertView.findViewById(R.id.front);
            viewHolder.cancelButton = (Button) convertView.findViewById(R.id.example_row_b_action_3);
            viewHolder.smallHead = (ImageView) convertView.findViewById(R.id.organization_small_head);
            viewHolder.courseTitle = (TextView) convertView.findViewById(R.id.course_title);
            viewHolder.schoolArea = (TextView) convertView.findViewById(R.id.school_area);
            viewHolder.evaluateStatus = (TextView) convertView.findViewById(R.id.evaluate_status);
            viewHolder.address = (TextView) convertView.findViewById(R.id.organization_address);

            // The holder is stored on the view so a recycled view skips the lookups.
            convertView.setTag(viewHolder);

            // Creating row 0 starts a 1000 ms window. Rows inflated in that window slide in 200 ms
            // apart. Example: row 2 starts moving 400 ms after its animation begins.
            if (position == 0) {
                lastAnimTime = System.currentTimeMillis();
            }
            if (1000L > System.currentTimeMillis() - lastAnimTime) {
                Animation ani = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
                ani.setStartOffset(position * 200);
                convertView.startAnimation(ani);
            }
        } else {
            viewHolder = (ConcernedCourseViewHolder) convertView.getTag();
        }

        // Throws IndexOutOfBoundsException for a position outside the list.
        final ParentsViewAgencyListBean course = getCourse(position);


        if (course.getSmallhead() != null) {
            viewHolder.smallHead.setTag(course.getSmallhead());
        }
        // The failure image is shown first so a recycled row does not show the previous head while
        // the new one loads.
        viewHolder.smallHead.setImageResource(R.drawable.failed_to_load);

        imageCache.displayImage(viewHolder.smallHead, course.getSmallhead(), this.pageName, "?imageMogr2/thumbnail/20000@");

        if (!CommonUtils.isEmpty(course.getSmallhead())) {
            viewHolder.smallHead.setTag(course.getSmallhead());
        }

        viewHolder.smallHead.setImageResource(R.drawable.failed_to_load);
        // 加载机构头像
        imageCache.displayImage(viewHolder.smallHead, course.getSmallhead(),
                this.pageName, "?imageMogr2/thumbnail/20000@");

        // Each text is set only when its value is non-empty; with an empty value the view keeps
        // the text it already shows.
        if (!CommonUtils.isEmpty(course.getCourse_name())) {
            viewHolder.courseTitle.setText(course.getCourse_name());
        }

        if (!CommonUtils.isEmpty(course.getEduorg_name())) {
            viewHolder.schoolArea.setText(course.getEduorg_name());
        }

        if (!CommonUtils.isEmpty(course.getTeachingaddress())) {
            viewHolder.address.setText(course.getTeachingaddress());
        }

        // formatRate turns the praise rate into the text shown between 好评: and %.
        viewHolder.evaluateStatus.setText("好评:" +
                CommonUtils.formatRate(course.getPraiserate()) + "%");

        // The two tags record the course id and position. The click itself uses the values held by
        // the listener.
        viewHolder.cancelButton.setText("取消报名");
        viewHolder.cancelButton.setTag(R.id.action_settings, course.getCourse_id());
        viewHolder.cancelButton.setTag(R.id.arrow4, position);
        // A new listener on each bind, so the button always acts on this row's course.
        viewHolder.cancelButton.setOnClickListener(new CancelSignupClickListener(this, course, position));

        viewHolder.frontView.setTag(R.id.action_settings, course.getCourse_id());

        // ConcernedCourseClickListener reads this tag and casts it to Long.
        convertView.setTag(R.id.album_list_view_img, course.getCourse_id());
        // One listener is shared by all rows.
        convertView.setOnClickListener(itemClickListener);

        return convertView;
    }

    private class ConcernedCourseViewHolder {
        View frontView;
        Button cancelButton;
        ImageView smallHead;
        TextView courseTitle;
        TextView schoolArea;
        TextView evaluateStatus;
        TextView address;
    }

    // 条目的点击事件
    private View.OnClickListener itemClickListener = new ConcernedCourseClickListener(this);
}
