/*
 * Builds the single header view of a course introduction screen from a course detail bean.
 * Separate methods fill its image strip, evaluation previews, counters and reminder state. The
 * constructor inflates the header once, and initViews looks up every child into a ViewHolder.
 * bindData then fills it from courseBean; when isdiscount is not "0", it starts a one-second Timer
 * whose task posts to CountdownHandler, which updates the countdown on the handler's thread.
 * CountdownHandler, EvaluationClickListener and StyleClickListener read this adapter's
 * package-private context, courseBean and viewHolder.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyGracefulBearingInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.hzganggangparents.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CourseIntroductionAdapter extends BaseAdapter {

    /**
     * Package-private so the handler and click listeners can start activities and reach the host
     * screen.
     */
    Context context = null;
    /**
     * The course being shown; bindData skips all binding when it is null.
     */
    PAgencyCourseDetailInfoBean courseBean = null;
    private List<PAgencyEvaluateListBean> evaluations = null;
    private List<PAgencyGracefulBearingInfoBean> images = null;
    /**
     * Local copy of the signup count so updateSignupCount can step it without rebinding; set from
     * the bean in bindData.
     */
    private Long signupCount = 0L;
    /**
     * Local copy of the collect count, stepped by collect and set from the bean in bindData.
     */
    private Long collectCount = 0L;
    /**
     * Unit sizes in milliseconds used by formatDuration to split a duration into days, hours,
     * minutes and seconds.
     */
    private final long DAY_MILLIS = 24 * 1 * 60 * 60 * 1000L;
    private final long HOUR_MILLIS = 1 * 60 * 60 * 1000L;
    private final long MINUTE_MILLIS = 1 * 60 * 1000L;

    /**
     * The only row this adapter ever returns; inflated once and reused for every bind.
     */
    private View headerView = null;

    private ImageCacheManager imageCacheManager = null;

    /**
     * Replaced on every countdown restart, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer = null;
    private Handler handler = null;
    private TimerTask countdownTask = null;

    public CourseIntroductionAdapter(Context context, PAgencyCourseDetailInfoBean c, List<PAgencyEvaluateListBean> e, List<PAgencyGracefulBearingInfoBean> i) {
        // Created on the constructing thread, so countdown messages are handled on that thread's
        // looper.
        handler = new CountdownHandler(this);

        this.context = context;
        courseBean = c;
        evaluations = e;
        images = i;
        imageCacheManager = ImageCacheManager.getInstance(this.context);
        // Inflated without a parent; its layout params are applied when the list attaches it.
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_course_introduction_item, null);
        initViews();
    }

    private void initViews() {
        // Created here so that bindData and cancelCountdown can cancel it even before any
        // countdown has started.
        timer = new Timer();
        viewHolder = new ViewHolder();
        viewHolder.courseImage = (ImageView) headerView.findViewById(R.id.course_introduction_courseimg);
        viewHolder.courseName = (TextView) headerView.findViewById(R.id.course_introduction_coursename);
        viewHolder.originalPrice = (TextView) headerView.findViewById(R.id.course_introduction_old);
        viewHolder.currentPrice = (TextView) headerView.findViewById(R.id.course_introduction_now);
        viewHolder.signupCountText = (TextView) headerView.findViewById(R.id.course_introduction_number);
        viewHolder.limitText = (TextView) headerView.findViewById(R.id.course_introduction_limit);
        viewHolder.countdownLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_countdownlayout);
        viewHolder.countdownTitle = (TextView) headerView.findViewById(R.id.course_introduction_countdowncontent);
        viewHolder.countdownText = (TextView) headerView.findViewById(R.id.course_introduction_countdown);
        viewHolder.remindButton = (TextView) headerView.findViewById(R.id.course_introduction_remind);
        viewHolder.agencyName = (TextView) headerView.findViewById(R.id.course_introduction_agencyname);
        viewHolder.agencyTel = (TextView) headerView.findViewById(R.id.course_introduction_agencytel);
        viewHolder.agencyPhone = (TextView) headerView.findViewById(R.id.course_introduction_agencyphone);
        viewHolder.agencyIntro = (TextView) headerView.findViewById(R.id.course_introduction_agencyintroduc);
        viewHolder.agencyPhoneLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_agencyphone1);
        viewHolder.agencyTelLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_agencytel1);
        viewHolder.studyTargetLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_studytargetlayout);
        viewHolder.studyTarget = (TextView) headerView.findViewById(R.id.course_introduction_studytarget);
        viewHolder.styleLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_style);
        viewHolder.img1 = (ImageView) headerView.findViewById(R.id.course_introduction_img1);
        viewHolder.img2 = (ImageView) headerView.findViewById(R.id.course_introduction_img2);
        viewHolder.img3 = (ImageView) headerView.findViewById(R.id.course_introduction_img3);
        viewHolder.imgMore = (TextView) headerView.findViewById(R.id.course_introduction_imgmore);
        viewHolder.teachMethod = (TextView) headerView.findViewById(R.id.course_introduction_method);
        viewHolder.teachTimeLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_teachtimelayout);
        viewHolder.teachTime = (TextView) headerView.findViewById(R.id.course_introduction_teachtime);
        viewHolder.adaptGrade = (TextView) headerView.findViewById(R.id.course_introduction_adaptgrade);
        viewHolder.hourSum = (TextView) headerView.findViewById(R.id.course_introduction_hoursum);
        viewHolder.address = (TextView) headerView.findViewById(R.id.course_introduction_address);
        viewHolder.collectNumbers = (TextView) headerView.findViewById(R.id.course_introduction_numbers);
        viewHolder.discountSignupNumber = (TextView) headerView.findViewById(R.id.course_introduction_hisnumber);
        viewHolder.evaluationSum = (TextView) headerView.findViewById(R.id.course_introduction_evaluatsum);
        viewHolder.evaluationLayout = (LinearLayout) headerView.findViewById(R.id.course_introduction_evaluation);
        viewHolder.moreButton = (TextView) headerView.findViewById(R.id.course_introduction_more);

        // The click listeners are field initializers, so they already exist when the constructor
        // reaches this call.
        viewHolder.moreButton.setOnClickListener(evaluationClickListener);

        int w_screen = context.getResources().getDisplayMetrics().widthPixels;
        int margin = (int) (context.getResources().getDimension(R.dimen.one_dp) * 5);
        // Three square images share the screen width. Example: 1080 px wide with 3 px per dp gives
        // margin 15, so (1080 - 90) / 3 = 330 px per side.
        int imgWidth = (w_screen - margin * 6) / 3;
        // One params object is shared by all three images, so they always get the same size and
        // left margin.
        LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        lp_img.leftMargin = margin;
        viewHolder.img1.setLayoutParams(lp_img);
        viewHolder.img2.setLayoutParams(lp_img);
        viewHolder.img3.setLayoutParams(lp_img);
        viewHolder.img1.setOnClickListener(styleClickListener);
        viewHolder.img2.setOnClickListener(styleClickListener);
        viewHolder.img3.setOnClickListener(styleClickListener);
        viewHolder.imgMore.setOnClickListener(styleClickListener);
    }

    /**
     * These run before the constructor body, and each keeps a reference to this adapter to read
     * courseBean and context at click time.
     */
    private View.OnClickListener evaluationClickListener = new EvaluationClickListener(this);
    private View.OnClickListener styleClickListener = new StyleClickListener(this);

    @Override
    public int getCount() {
        // One row, the header, when the course has an id; otherwise the list is empty.
        return (courseBean.getCourse_id()) == null ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return getEvaluation(position);
    }

    /**
     * Position 0 is the header and returns null; position p maps to evaluations[p - 1].
     */
    public PAgencyEvaluateListBean getEvaluation(int position) {
        if (position <= 0) {
            return null;
        } else {
            return evaluations.get(position - 1);
        }
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only position 0 is built here; for any other position the recycled view is returned
        // unchanged.
        if (position == 0) {
            return headerView;
        } else {
            return convertView;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Disables the button once a reminder exists, so the user cannot set it twice.
     */
    public void setReminderState(boolean hasReminded) {
        if (hasReminded) {
            viewHolder.remindButton.setText("已设置");
            viewHolder.remindButton.setEnabled(false);
        } else {
            viewHolder.remindButton.setText("提醒我");
            viewHolder.remindButton.setEnabled(true);
        }
    }

    public void syncDataCenter() {
        // Only queries the data centre when a login token is present.
        if (DataCener.getInstance().hasToken()) {
            DataCener.getInstance().getEvaluatedCourseIds();
        }
    }

    public void updateSignupCount(boolean isAdd) {
        if (isAdd) {
            // Pre-increment updates the stored count before it is shown. Example: 12 becomes 13
            // and is displayed as 13.
            viewHolder.signupCountText.setText("报名人数:" + String.valueOf(++signupCount));
        } else {
            viewHolder.signupCountText.setText("报名人数:" + String.valueOf(--signupCount));
        }
    }


    public void collect(boolean isAdd) {
        if (isAdd) {
            // Same stepping as the signup count, applied to the collect count and shown with a
            // person suffix.
            viewHolder.collectNumbers.setText(String.valueOf(++collectCount) + "人");
        } else {
            viewHolder.collectNumbers.setText(String.valueOf(--collectCount) + "人");
        }
    }

    public void loadImages() {
        // A null list leaves the image strip untouched, while an empty list hides it.
        if (images != null) {
            if (images.size() == 0) {
                viewHolder.styleLayout.setVisibility(View.GONE);
            } else {
                viewHolder.styleLayout.setVisibility(View.VISIBLE);
                // Each image view is tagged with its URL before the load, and slots fill in order
                // up to three; extra images are not displayed here.
                viewHolder.img1.setTag(images.get(0).getImg_url());
                imageCacheManager.displayImage(viewHolder.img1, images.get(0).getImg_url(), "ActivityCourseIntroduction", "?imageMogr2/thumbnail/40000@");

                if (images.size() >= 2) {
                    viewHolder.img2.setTag(images.get(1).getImg_url());
                    imageCacheManager.displayImage(viewHolder.img2, images.get(1).getImg_url(), "ActivityCourseIntroduction", "?imageMogr2/thumbnail/40000@");
                    if (images.size() >= 3) {
                        viewHolder.img3.setTag(images.get(2).getImg_url());
                        imageCacheManager.displayImage(viewHolder.img3, images.get(2).getImg_url(), "ActivityCourseIntroduction", "?imageMogr2/thumbnail/40000@");
                    }
                }
            }
        }
    }

    public void showEvaluations() {
        viewHolder.moreButton.setVisibility(View.VISIBLE);
        // Requires a non-null evaluation list; an empty one turns the button into a disabled
        // placeholder.
        if (evaluations.size() == 0) {
            viewHolder.moreButton.setText("暂无评价");
            viewHolder.moreButton.setEnabled(false);
        } else {
            viewHolder.moreButton.setText("查看更多评价");
            viewHolder.moreButton.setEnabled(true);
            // Clears earlier previews so that repeated calls do not stack duplicates.
            viewHolder.evaluationLayout.removeAllViews();
            for (int i = 0; i < evaluations.size(); i++) {
                // At most three previews are shown; the button opens the full list.
                if (i == 3) {
                    break;
                }
                ProductRemarkView pr = new ProductRemarkView(context);
                pr.bindData(evaluations.get(i));
                viewHolder.evaluationLayout.addView(pr);
            }
        }
    }

    public void bindData() {
        if (courseBean != null) {
            viewHolder.courseImage.setTag(courseBean.getSmallhead());
            // Shows the fallback drawable until the cached or downloaded image replaces it.
            viewHolder.courseImage.setImageResource(R.drawable.failed_to_load);
            imageCacheManager.displayImage(viewHolder.courseImage, courseBean.getSmallhead(), "ActivityCourseIntroduction", "?imageMogr2/thumbnail/20000@");
            viewHolder.courseName.setText(emptyToBlank(courseBean.getCourse_name()));

            //定义原价
            Long originalPrice = courseBean.getOriginal_course_price();
            // Null and zero show nothing, -1 shows the negotiable label, and any other value shows
            // a currency-prefixed amount.
            if (originalPrice == null) {
                viewHolder.originalPrice.setText("");
            } else if (originalPrice == -1L) {
                viewHolder.originalPrice.setText("面议");
            } else if (originalPrice == 0L) {
                viewHolder.originalPrice.setText("");
            } else {
                viewHolder.originalPrice.setText("￥" + originalPrice);
            }
            // Strike-through is added on every bind; OR-ing the flag keeps the paint's other
            // flags.
            viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //定义现价
            Long price = courseBean.getBymyteacher_course_price();
            // Reset to visible first, because an earlier bind with a null price may have hidden
            // it.
            viewHolder.currentPrice.setVisibility(View.VISIBLE);
            if (price == null) {
                viewHolder.currentPrice.setVisibility(View.GONE);
            } else if (price == -1L) {
                viewHolder.currentPrice.setText("面议");
            } else {
                viewHolder.currentPrice.setText("￥" + price);
            }

            // A course with isdiscount "0" has no countdown or per-person limit, and signup is
            // simply enabled.
            if ("0".equals(courseBean.getIsdiscount())) {
                viewHolder.countdownLayout.setVisibility(View.GONE);
                viewHolder.limitText.setVisibility(View.GONE);
                viewHolder.countdownTitle.setText("");
                viewHolder.countdownText.setText("");
                viewHolder.remindButton.setVisibility(View.GONE);
                if (context instanceof ActivityCourseIntroduction) {
                    ((ActivityCourseIntroduction) context).setSignupState(true);
                }
            } else {
                //显示单人限购数
                Long signupSinglePeopleLimit = courseBean.getSingle_people_limit();
                if (signupSinglePeopleLimit != null) {
                    viewHolder.limitText.setVisibility(View.VISIBLE);
                    viewHolder.limitText.setText("(每人限购" + signupSinglePeopleLimit + "份)");
                } else {
                    viewHolder.limitText.setVisibility(View.GONE);
                }
                //显示倒计时
                timer.cancel();
                timer = new Timer();
                countdownTask = new CountdownTask();
                // No initial delay, so the first countdown state appears immediately and then
                // refreshes every 1000 ms.
                timer.schedule(countdownTask, 0, 1000);
            }

            // An unreleased course hides the countdown and lets the host show its no-detail state;
            // CountdownHandler repeats this check every tick.
            if ("0".equals(courseBean.getRelease_status())) {
                viewHolder.countdownLayout.setVisibility(View.GONE);
                viewHolder.remindButton.setVisibility(View.GONE);
                if (context instanceof ActivityCourseIntroduction) {
                    ((ActivityCourseIntroduction) context).showNoDetail();
                }
            }

            List<PSetBuyingReminderInfoBean> reminders = DataCener.getInstance().getBuyingReminders();

            // Marks the reminder as set if any reminder of type "1" matches this course. Nothing
            // here resets it to unset, so a reminded state persists across binds.
            for (PSetBuyingReminderInfoBean buyingReminder : reminders) {
                if ("1".equals(buyingReminder.getRemind_type()) && buyingReminder.getPurchase_id().equals(courseBean.getCourse_id())) {
                    setReminderState(true);
                }
            }

            // The bean's count replaces any locally stepped value, and null counts as zero.
            signupCount = courseBean.getSignup_people_nb();
            if (signupCount != null) {
                viewHolder.signupCountText.setText("报名人数:" + signupCount);
            } else {
                signupCount = 0L;
                viewHolder.signupCountText.setText("报名人数:" + signupCount);
            }
            viewHolder.agencyName.setText(emptyToBlank(courseBean.getEduorg_name()));

            String contactNumber = courseBean.getContact_number();
            String mobilePhone = courseBean.getMobile_phone();
            // Each phone row is only made visible, never hidden, when its number is non-empty.
            if (!"".equals(contactNumber) && contactNumber != null) {
                viewHolder.agencyTel.setText(contactNumber);
                viewHolder.agencyTelLayout.setVisibility(View.VISIBLE);
            }

            if (!"".equals(mobilePhone) && mobilePhone != null) {
                viewHolder.agencyPhone.setText(mobilePhone);
                viewHolder.agencyPhoneLayout.setVisibility(View.VISIBLE);
            }

            viewHolder.agencyIntro.setText(emptyToBlank(courseBean.getCourse_introduction()));
            viewHolder.studyTargetLayout.setVisibility(View.GONE);
            // The grade field is passed through GradeUtils to turn its codes into display names.
            viewHolder.adaptGrade.setText(new GradeUtils(context).convertCodesToNames(courseBean.getGrade()));

            String teachMethod = emptyToBlank(courseBean.getTeachingmethod());
            String method = "";
            // Teaching method codes "0", "1" and "2" map to their labels; any other value shows
            // blank.
            if ("0".equals(teachMethod)) {
                method = "小班";
            } else if ("1".equals(teachMethod)) {
                method = "大班";
            } else if ("2".equals(teachMethod)) {
                method = "一对一";
            }
            viewHolder.teachMethod.setText(method);

            String teachTime = emptyToBlank(courseBean.getClasses_begin_time());
            if ("".equals(teachTime)) {
                viewHolder.teachTimeLayout.setVisibility(View.GONE);
            } else {
                viewHolder.teachTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.teachTime.setText(teachTime);
            }

            // A null total leaves the previous text in place.
            Long totalHour = courseBean.getTotal_classhour();
            if (totalHour != null) {
                viewHolder.hourSum.setText(totalHour + "课时");
            }
            viewHolder.address.setText(emptyToBlank(courseBean.getTeachingaddress()));

            collectCount = courseBean.getCollect_nb();
            if (collectCount == null) {
                collectCount = 0L;
            }
            viewHolder.collectNumbers.setText(collectCount + "人");

            Long discountSignupNumber = courseBean.getDiscount_signup_people_nb();
            // A null or zero count shows 0 people.
            if (discountSignupNumber == null || 0 == discountSignupNumber) {
                viewHolder.discountSignupNumber.setText("0人");
            } else {
                viewHolder.discountSignupNumber.setText(discountSignupNumber + "人");
            }

            Long evalutate_nb = courseBean.getEvaluation_nb();
            // With no evaluations the more button becomes a disabled placeholder; otherwise its
            // state is left to showEvaluations.
            if (evalutate_nb == null || 0 == evalutate_nb) {
                viewHolder.evaluationSum.setText("评价(0)");
                viewHolder.moreButton.setVisibility(View.VISIBLE);
                viewHolder.moreButton.setText("暂无评价");
                viewHolder.moreButton.setEnabled(false);
            } else {
                viewHolder.evaluationSum.setText("评价(" + evalutate_nb + ")");
            }
        }
    }

    /**
     * 取消定时任务
     */
    public void cancelCountdown() {
        // Stops the one-second ticks; the next bindData creates a fresh timer if a countdown is
        // needed.
        timer.cancel();
    }

    /**
     * Runs on the Timer's background thread and only posts a message, so all view updates happen
     * on the handler's thread.
     */
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Builds the label from the largest unit down; lower units appear even when zero once a larger
     * unit is present. Example: 90061000 ms gives 1 second, then 1 minute, 1 hour and 1 day.
     * Durations under 1000 ms give an empty string.
     */
    String formatDuration(Long duration) {
        String result = "";
        if (duration / 1000 > 0) {
            result = duration % MINUTE_MILLIS / 1000 + "秒";
        }
        if (duration / MINUTE_MILLIS > 0) {
            result = duration % HOUR_MILLIS / MINUTE_MILLIS + "分" + result;
        }
        if (duration / HOUR_MILLIS > 0) {
            result = duration % DAY_MILLIS / HOUR_MILLIS + "时" + result;
        }
        if (duration / DAY_MILLIS > 0) {
            result = duration / DAY_MILLIS + "天" + result;
        }
        return result;
    }

    /**
     * Turns null into an empty string so setText never receives null.
     */
    private String emptyToBlank(String src) {
        String result = "";
        if (src == null || "".equals(src)) {
            result = "";
        } else {
            result = src;
        }
        return result;
    }

    /**
     * Returns the fallback for null or empty input, otherwise the input itself.
     */
    private String defaultIfEmpty(String src, String defaultValue) {
        String result = "";
        if (src == null || "".equals(src)) {
            result = defaultValue;
        } else {
            result = src;
        }
        return result;
    }

    /**
     * Package-private so CountdownHandler can update the countdown views.
     */
    ViewHolder viewHolder = null;

    /**
     * Holds every child of the header view, looked up once in initViews. The four package-private
     * fields are the ones CountdownHandler changes.
     */
    class ViewHolder {
        private ImageView courseImage = null;
        private TextView courseName = null;
        private TextView originalPrice = null;
        private TextView currentPrice = null;
        private TextView signupCountText = null;
        private TextView limitText = null;
        LinearLayout countdownLayout = null;
        TextView countdownTitle = null;
        TextView countdownText = null;
        TextView remindButton = null;
        private TextView agencyName = null;
        private TextView agencyTel = null;
        private TextView agencyPhone = null;
        private TextView agencyIntro = null;

        private LinearLayout studyTargetLayout = null;
        private LinearLayout agencyTelLayout = null;
        private LinearLayout agencyPhoneLayout = null;
        private TextView studyTarget = null;
        private LinearLayout styleLayout = null;
        private ImageView img1 = null;
        private ImageView img2 = null;
        private ImageView img3 = null;
        private TextView imgMore = null;

        private TextView adaptGrade = null;
        private TextView teachMethod = null;
        private LinearLayout teachTimeLayout = null;
        private TextView teachTime = null;
        private TextView hourSum = null;
        private TextView address = null;
        private TextView collectNumbers = null;
        private TextView discountSignupNumber = null;
        private TextView evaluationSum = null;
        private LinearLayout evaluationLayout = null;
        private TextView moreButton = null;
    }
}
