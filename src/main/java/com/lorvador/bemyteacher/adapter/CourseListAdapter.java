/*
 * Feeds a ListView with the courses the user follows, binding each ParentsViewAgencyListBean to a
 * recycled row through a holder kept in the view's tag. getView fills the head image, course name,
 * agency name, teaching address and praise rate, and hides the divider under the last row. The
 * course ID and row position are stored as tags on the action button so CourseClickListener2 can
 * read them when clicked. Rows inflated within one second of the first row slide in with staggered
 * delays.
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

/**
 * @Title: CourseListAdapter.java
 * @Package com.lorvador.bemyteacher.adapter
 * 适配器：课程
 * 关注的课程列表
 */
public class CourseListAdapter extends BaseAdapter {
    private List<ParentsViewAgencyListBean> courses;
    private Context context;
    private DataCener dataCenter = null;
    /**
     * Package-visible because CourseClickListener2 sends its request through it; null when
     * DataCener.getInstance() returns null.
     */
    DataCenter actionHandler = null;
    private String source = null; // 来源标记，用于图片加载缓存
    private ImageCacheManager imageCache = null;
    /**
     * Reassigned on every getView call, so it refers only to the row being bound.
     */
    private CourseViewHolder holder = null;
    /**
     * Set when position 0 is inflated; this starts the one-second window in which new rows
     * animate.
     */
    private long lastAnimTime = 0;

    private class CourseViewHolder {
        View front;
        Button actionButton;            // 操作Button
        ImageView smallHead;            // 小头像
        TextView nameText;              // 课程名称
        TextView schoolArea;            // 机构名称
        TextView addressText;           // 地址
        TextView evaluateText;          // 评价
        View dividerLine;
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public CourseListAdapter(Context context, List<ParentsViewAgencyListBean> courses, String source) {
        this.context = context;
        this.courses = courses;
        this.dataCenter = DataCener.getInstance();
        if (dataCenter != null)
            this.actionHandler = dataCenter.getCometManager();
        this.imageCache = ImageCacheManager.getInstance(this.context);
        this.source = source;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    public ParentsViewAgencyListBean getBean(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh inflation looks up the child views; recycled rows take the holder from
        // their tag.
        if (convertView == null) {
            holder = new CourseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.organization_concerned_course_item, null);

            holder.dividerLine = convertView.findViewById(R.id.organization_dottline);

            holder.actionButton = (Button) convertView.findViewById(R.id.example_row_b_action_3);
            holder.smallHead = (ImageView) convertView.findViewById(R.id.organization_small_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.course_title);
            holder.schoolArea = (TextView) convertView.findViewById(R.id.school_area);
            holder.evaluateText = (TextView) convertView.findViewById(R.id.evaluate_status);
            holder.addressText = (TextView) convertView.findViewById(R.id.organization_address);

            holder.front = convertView.findViewById(R.id.front);

            convertView.setTag(holder);

            if (position == 0) {
                // 第一个默认加载动画
                lastAnimTime = System.currentTimeMillis();
            }
            //动画
            if (1000L > (System.currentTimeMillis() - lastAnimTime)) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
                animation.setStartOffset(position * 200);
                convertView.startAnimation(animation);
            }

        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }

        ParentsViewAgencyListBean course = getBean(position);

        // 小头像-加载完后再显示
        if (!CommonUtils.isEmpty(course.getSmallhead())) {
            holder.smallHead.setTag(course.getSmallhead());
        }
        // Set before loading so a recycled row never shows the previous course's head image in the
        // meantime.
        holder.smallHead.setImageResource(R.drawable.failed_to_load);
        imageCache.displayImage(holder.smallHead, course.getSmallhead(), source, "?imageMogr2/thumbnail/20000@");

        // 课程名称
        if (!CommonUtils.isEmpty(course.getCourse_name())) {
            holder.nameText.setText(course.getCourse_name());
        } else {
            // Blank strings are set explicitly so recycled rows drop their old text.
            holder.nameText.setText("");
        }

        // 机构名称
        if (!CommonUtils.isEmpty(course.getEduorg_name())) {
            holder.schoolArea.setText(course.getEduorg_name());
        } else {
            holder.schoolArea.setText("");
        }

        // 地址
        if (!CommonUtils.isEmpty(course.getTeachingaddress())) {
            holder.addressText.setText(course.getTeachingaddress());
        } else {
            holder.addressText.setText("");
        }

        // 好评
        if (!CommonUtils.isEmpty(course.getPraiserate())) {
            // A rate of "95" shows as 好评:95%; an empty rate falls back to 0%.
            holder.evaluateText.setText("好评:" + course.getPraiserate() + "%");
        } else {
            holder.evaluateText.setText("好评:0%");
        }

        holder.actionButton.setTag(R.id.address_arrow, course.getCourse_id());
        // CourseClickListener2 reads this index back and passes it to requestCancelCollection
        // along with the ID and type "3".
        holder.actionButton.setTag(R.id.arrow4, position);
        holder.actionButton.setOnClickListener(new CourseClickListener2(this));

        holder.front.setTag(R.id.address_arrow, course.getCourse_id());

        // The divider is hidden only under the last entry, for example position 4 of 5. The else
        // branch restores it when a recycled view moves to another position.
        if(position == courses .size()-1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
