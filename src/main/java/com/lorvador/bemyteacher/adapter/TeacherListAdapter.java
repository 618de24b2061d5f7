/*
 * Lists followed teachers, one row per bean, and getView fills each row's avatar, name, lesson
 * count, subjects, price, praise and identity text. The rows carry tags that separate listener
 * classes read: the tutor id on the row for opening details, and the position plus the row view on
 * the unsubscribe button for removal. A removal plays a 200 ms collapse, and only when it ends is
 * the bean taken out of the list and the row marked so it is not recycled. New rows slide in with
 * staggered delays during the first second after row 0 is built.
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

import com.lorvador.bemyteacher.bean.infobean.PViewCollectTeacherListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

public class TeacherListAdapter extends BaseAdapter {

    /**
     * Read directly by the listener classes in this package: context to start screens or reach the
     * host, and teachers for removal and bounds checks.
     */
    Context context;
    /*数据源*/
    List<PViewCollectTeacherListInfoBean> teachers;

    private DataCener dataCenter = null;

    private String imageDomain = null;

    private boolean editMode = false;

    private ImageCacheManager imageCacheManager = null;

    private TutorTypeUtils tutorTypeUtils = null;

    public TeacherListAdapter(Context context, String imageDomain, List<PViewCollectTeacherListInfoBean> teachers) {
        this.context = context;
        this.teachers = teachers;
        this.imageDomain = imageDomain;
        this.dataCenter = DataCener.getInstance();
        this.imageCacheManager = ImageCacheManager.getInstance(context);
        this.tutorTypeUtils = new TutorTypeUtils(context);
    }

    /**
     * 切换编辑模式
     */
    public void setEditMode(boolean editMode) {
        // Stores the flag and redraws every visible row through notifyDataSetChanged.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teachers.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getTeacher(position);
    }

    public PViewCollectTeacherListInfoBean getTeacher(int position) {
        return teachers.get(position);
    }

    /**
     * 删除操作 动画
     */
    void removeItem(View view, final int position) {
        // view is the unsubscribe button; getView tagged it with its row, and the row, not the
        // button, is collapsed.
        final View animView = (View) view.getTag();
        animateCollapse(animView, new RemoveAnimationListener(this, position, animView));
    }

    /**
     * 折叠动画
     */
    private void animateCollapse(final View animView, Animation.AnimationListener animListener) {
        // The current measured height is the start height, so the row must already have been laid
        // out; the collapse lasts 200 ms.
        int origHeight = animView.getMeasuredHeight();
        Animation anim = new CollapseAnimation(this, animView, origHeight);
        if (animListener != null) {
            anim.setAnimationListener(animListener);
        }
        anim.setDuration(200);
        animView.startAnimation(anim);
    }

    /**
     * Shared across getView calls: currentHolder is the holder of the row being bound, and
     * lastAnimationTime marks when row 0 was last inflated.
     */
    private TeacherItemHolder currentHolder = null;
    private long lastAnimationTime = 0;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A convertView whose holder is marked removed is the collapsed, GONE row left by a
        // removal, so a fresh row is inflated in its place.
        if (null == convertView || ((TeacherItemHolder) convertView.getTag()).removed) {
            currentHolder = new TeacherItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_attention_teacher_item, null);

            currentHolder.avatarView = (ImageView) convertView.findViewById(R.id.attention_item_image);
            currentHolder.nameView = (TextView) convertView.findViewById(R.id.attention_item_teachername);
            currentHolder.lessonCountView = (TextView) convertView.findViewById(R.id.attention_item_countnum);
            currentHolder.subjectView = (TextView) convertView.findViewById(R.id.attention_item_subjectname);
            currentHolder.priceView = (TextView) convertView.findViewById(R.id.attention_item_oneprise);
            currentHolder.goodIcon = (ImageView) convertView.findViewById(R.id.attention_item_imagegood);
            currentHolder.priceUnitView = (TextView) convertView.findViewById(R.id.subject_price);
            currentHolder.praiseView = (TextView) convertView.findViewById(R.id.attention_item_percent);
            currentHolder.unsubscribeView = (TextView) convertView.findViewById(R.id.attention_item_unsubscribe);
            currentHolder.schoolView = (TextView) convertView.findViewById(R.id.attention_item_schoolname);

            convertView.setTag(currentHolder);

            // Rows inflated within 1000 ms after row 0 slide in, each delayed by position*200 ms,
            // e.g. row 3 starts 600 ms later; rows inflated after that appear without animation.
            if (position == 0) {
                lastAnimationTime = System.currentTimeMillis();
            }

            if (1000 > System.currentTimeMillis() - lastAnimationTime) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
                anim.setStartOffset(position * 200);
                convertView.startAnimation(anim);
            }
        } else {
            currentHolder = (TeacherItemHolder) convertView.getTag();
        }

        PViewCollectTeacherListInfoBean teacher = getTeacher(position);
        if (null != teacher.getSmallhead()) {
            currentHolder.avatarView.setTag(teacher.getSmallhead());
        }

        // The placeholder is set first so a recycled row never shows the previous teacher's
        // picture before displayImage runs.
        currentHolder.avatarView.setImageResource(R.drawable.failed_to_load);
        imageCacheManager.displayImage(currentHolder.avatarView,
                teacher.getSmallhead(), imageDomain, "?imageMogr2/thumbnail/20000@");

        if (!CommonUtils.isEmpty(teacher.getNickname())) {
            // An empty nickname falls back to the generic label "老师".
            currentHolder.nameView.setText(teacher.getNickname() + "");
        } else {
            currentHolder.nameView.setText("老师");
        }

        Long soldclasshour = teacher.getSoldclasshour();
        // A null sold-hours value shows "0".
        if (null != soldclasshour) {
            currentHolder.lessonCountView.setText(soldclasshour + "");
        } else {
            currentHolder.lessonCountView.setText("0");
        }

        if (!CommonUtils.isEmpty(teacher.getTeachingsubject())) {
            String subject = tutorTypeUtils.codesToContents(teacher.getTeachingsubject());
            currentHolder.subjectView.setText(subject);
        } else {
            currentHolder.subjectView.setText("");
        }

        Long price = teacher.getPrice();
        // A price that passes CommonUtils.isEmpty and is above 0, e.g. 150, shows "￥150" with the
        // unit view; any other price shows "\t面议" and hides the unit.
        if (!CommonUtils.isEmpty(price) && price > 0) {
            currentHolder.priceView.setText("￥" + price);
            currentHolder.priceUnitView.setVisibility(View.VISIBLE);
        } else {
            currentHolder.priceUnitView.setVisibility(View.GONE);
            currentHolder.priceView.setText("\t面议");
        }

        String praisedegree = teacher.getPraisedegree();
        // A missing or empty praise value is shown as 0%.
        if (praisedegree == null || "".equals(praisedegree)) {
            currentHolder.praiseView.setText("好评:0%");
        } else {
            currentHolder.praiseView.setText("好评:" + praisedegree + "%");
        }

        String schoolString = CommonUtils.getIdentityName(teacher.getCurrent_identity());
        currentHolder.schoolView.setText(CommonUtils.nullToEmpty(schoolString));

        // The button carries two tags: the position under R.id.address_arrow, and its row view as
        // the plain tag, which removeItem collapses.
        currentHolder.unsubscribeView.setOnClickListener(unsubscribeClickListener);
        currentHolder.unsubscribeView.setTag(R.id.address_arrow, Integer.valueOf(position));
        currentHolder.unsubscribeView.setTag(convertView);

        convertView.setOnClickListener(itemClickListener);
        // The row's plain tag is its holder, so the tutor id goes under its own key; longValue()
        // is boxed back into a Long, which TeacherItemClickListener casts.
        convertView.setTag(R.id.activity_partaddress, teacher.getTutorid().longValue());
        return convertView;
    }

    /**
     * Field initializers run at construction, so both listeners exist before the first getView.
     */
    private View.OnClickListener itemClickListener = new TeacherItemClickListener(this);

    private View.OnClickListener unsubscribeClickListener = new UnsubscribeClickListener(this);

    class TeacherItemHolder {
        ImageView avatarView;
        TextView nameView;
        TextView lessonCountView;
        TextView subjectView;
        TextView priceView;
        ImageView goodIcon;
        TextView priceUnitView;
        TextView praiseView;
        TextView unsubscribeView;
        TextView schoolView;
        /**
         * Set by RemoveAnimationListener; it makes getView throw this row away instead of
         * rebinding it.
         */
        boolean removed = false;
    }
}
