/*
 * Fills one header view for an activity detail screen and serves it as the list's only possible
 * row. The constructor inflates the header and caches its child views in one holder. bindActivity
 * then writes prices, purchase limit, dates, address, sponsor, the intro page URL, reminder state
 * and evaluation count, and bindEvaluations fills up to three evaluation views and the more-link.
 * When a discount applies, bindActivity restarts a Timer that runs a task once a second, and
 * cancelCountdown stops whichever Timer is current. formatCountdown turns a millisecond span into
 * a day, hour, minute and second string.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 活动详情Adapter
 *
 */
public class ActivityDetailAdapter extends BaseAdapter {

    /**
     * Package-visible; it is also tested against ActivityActivityDetail3 so the host's signup
     * button can be switched on or off.
     */
    Context context;
    // 数据源
    private List<PAgencyEvaluateListBean> evaluations;
    /**
     * getCount reads its id, so it must be non-null before the list asks for a count; bindActivity
     * does nothing when it is null.
     */
    PActivityListDetailInfoBean activityDetail;
    // 列表视图的头部布局
    private View topView;
    // 格式化日期
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // 单位时长（毫秒）
    private final long dayMillis = 24 * 3600 * 1000;
    /**
     * Together with dayMillis these split a millisecond span in formatCountdown; each product fits
     * in int range before widening, e.g. 24 * 3600 * 1000 = 86,400,000.
     */
    private final long hourMillis = 3600 * 1000;
    private final long minuteMillis = 60 * 1000;
    // 定时器，用于倒计时
    private Timer timer;
    Handler countdownHandler = new CountdownHandler2(this);
    /**
     * Initial task object; bindActivity builds a new AutoScrollTask2 before each scheduling,
     * because a TimerTask can be scheduled only once.
     */
    private TimerTask countdownTask = new AutoScrollTask2(this);
    // 点击事件
    private View.OnClickListener clickListener = new EvaluationClickListener2(this);
    // 保持各视图的引用
    ActivityDetailHolder holder = null;

    /**
     * The header is inflated with no parent and the holder is built here, so the bind methods work
     * as soon as the adapter exists; the Timer has no task until a discounted activity is bound.
     */
    public ActivityDetailAdapter(Context context, PActivityListDetailInfoBean activityDetail, List<PAgencyEvaluateListBean> evaluations) {
        super();
        this.context = context;
        this.activityDetail = activityDetail;
        this.evaluations = evaluations;
        this.topView = LayoutInflater.from(context).inflate(R.layout.view_activity_detail_top, null);
        this.timer = new Timer();
        initViews();
    }

    private void initViews() {
        holder = new ActivityDetailHolder();
        holder.oldPriceView = (TextView) topView.findViewById(R.id.detail_old);
        holder.nowPriceView = (TextView) topView.findViewById(R.id.detail_now);
        holder.limitView = (TextView) topView.findViewById(R.id.detail_limit);
        holder.countdownLayout = (LinearLayout) topView.findViewById(R.id.detail_countdownlayout);
        holder.countdownContent = (TextView) topView.findViewById(R.id.detail_countdowncontent);
        holder.countdownView = (TextView) topView.findViewById(R.id.detail_countdown);
        holder.remindView = (TextView) topView.findViewById(R.id.detail_remind);
        holder.timeView = (TextView) topView.findViewById(R.id.detail_time);
        holder.addressView = (TextView) topView.findViewById(R.id.detail_address);
        holder.nameView = (TextView) topView.findViewById(R.id.detail_name);
        holder.webView = (WebView) topView.findViewById(R.id.detail_webview);
        holder.evaluateCountView = (TextView) topView.findViewById(R.id.detail_evaluatsum);
        holder.evaluateCountView2 = (TextView) topView.findViewById(R.id.detail_evaluatsum2);
        holder.evaluationLayout = (LinearLayout) topView.findViewById(R.id.detail_evaluation);
        holder.moreView = (TextView) topView.findViewById(R.id.detail_more);
        // clickListener is a field initializer, which runs before the constructor body, so it is
        // already set when initViews attaches it.
        holder.moreView.setOnClickListener(clickListener);
    }

    @Override
    public int getCount() {
        // At most one row: 1 when the activity has an id, else 0. Evaluations are not rows; they
        // are child views inside the header.
        return activityDetail.getActivity_id() == null? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public PAgencyEvaluateListBean getEvaluation(int position) {
        // Position 0 is the header and yields null; position n maps to evaluations[n-1].
        return position == 0 ? null : evaluations.get(position - 1);
    }

    @Override
    public Object getItem(int position) {
        return getEvaluation(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 always returns the same cached header, so whatever was bound into it survives
        // scrolling.
        return position == 0 ? topView : convertView;
    }

    /**
     * 绑定活动详细数据
     */
    public void bindActivity() {
        if (activityDetail != null) {
            // 原价
            Long original_course_price = activityDetail.getOriginal_course_price();
            // Old price rules: null or 0 gives blank text, -1 gives "面议", anything else gets a ￥
            // prefix, e.g. 199 shows "￥199".
            if (original_course_price == null) {
                holder.oldPriceView.setText("");
            } else if (original_course_price.longValue() == -1) {
                holder.oldPriceView.setText("面议");
            }else if (original_course_price.longValue() == 0) {
                holder.oldPriceView.setText("");
            }else {
                holder.oldPriceView.setText("￥" + original_course_price);
            }
            // Strike-through is added to the paint's existing flags.
            holder.oldPriceView.getPaint().setFlags(holder.oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // 现价
            Long bymyteacher_course_price = activityDetail.getBymyteacher_course_price();
            // Made visible first so a view hidden by an earlier bind with a null price comes back;
            // unlike the old price, 0 here shows "￥0".
            holder.nowPriceView.setVisibility(View.VISIBLE);
            if (bymyteacher_course_price == null) {
                holder.nowPriceView.setVisibility(View.GONE);
            } else if (bymyteacher_course_price.longValue() == -1) {
                holder.nowPriceView.setText("面议");
            }else {
                holder.nowPriceView.setText("￥" + bymyteacher_course_price);
            }
            // 是否有优惠
            if ("0".equals(activityDetail.getIsdiscount())) {
                holder.limitView.setVisibility(View.GONE);
                holder.countdownContent.setText("");
                holder.countdownView.setText("");
                holder.countdownLayout.setVisibility(View.GONE);
                holder.remindView.setVisibility(View.GONE);
                if (context instanceof ActivityActivityDetail3) {
                    ((ActivityActivityDetail3) context).setSignupEnabled(true);
                }
            }else {
                // 限购
                Long single_people_limit = activityDetail.getSingle_people_limit();
                // A null limit hides the text; e.g. 2 shows "(每人限购2份)".
                if (single_people_limit != null) {
                    holder.limitView.setVisibility(View.VISIBLE);
                    holder.limitView.setText("(每人限购" + single_people_limit + "份)");
                }else {
                    holder.limitView.setVisibility(View.GONE);
                }
                // 优惠倒计时
                timer.cancel();
                timer = new Timer();
                countdownTask = new AutoScrollTask2(this);
                timer.schedule(countdownTask, 0, 1000);
            }
            // 活动是否正常
            if ("0".equals(activityDetail.getActivity_status()) || "2".equals(activityDetail.getActivity_status())) {
                holder.countdownLayout.setVisibility(View.GONE);
                holder.remindView.setVisibility(View.GONE);
                if (context instanceof ActivityActivityDetail3) {
                    ((ActivityActivityDetail3) context).disableSignup();
                }
            }
            // 时间
            Long start_time = activityDetail.getStart_time();
            Long end_time = activityDetail.getEnd_time();
            // Times are epoch milliseconds shown as yyyy-MM-dd: end only gives "至end", start only
            // "start起", both "start至end"; with neither, the previous text stays.
            if (start_time == null) {
                if (end_time != null) {
                    holder.timeView.setText("至" + dateFormat.format(new Date(end_time)));
                }
            }else {
                if (end_time == null) {
                    if (start_time != null) {
                        holder.timeView.setText(dateFormat.format(new Date(start_time)) + "起");
                    }
                }else {
                    holder.timeView.setText(dateFormat.format(new Date(start_time)) + "至" + dateFormat.format(new Date(end_time)));
                }
            }
            // 地址
            holder.addressView.setText(emptyIfNull(activityDetail.getActivity_address()));
            // 主办方
            holder.nameView.setText(emptyIfNull(activityDetail.getSponsor_name()));
            // WebView
            holder.webView.loadUrl(activityDetail.getActivity_introduction_page());
            // 是否已设置提醒
            for (PSetBuyingReminderInfoBean bean : DataCener.getInstance().getBuyingReminders()) {
                // Reminders come from the DataCener singleton; a type "0" reminder whose purchase
                // id equals this activity's id marks the button as set, and nothing in this loop
                // sets it back to unset.
                if ("0".equals(bean.getRemind_type()) && bean.getPurchase_id().equals(activityDetail.getActivity_id())) {
                    setRemindState(true);
                }
            }
            // 评价
            Long evaluation_nb = activityDetail.getEvaluation_nb();
            // A null or zero count shows the bare label and shows the second count view; a count
            // such as 12 shows "评价(12)" and hides it.
            if (evaluation_nb == null || 0L == evaluation_nb.longValue()) {
                holder.evaluateCountView.setText("评价");
                holder.evaluateCountView2.setVisibility(View.VISIBLE);
            }else {
                holder.evaluateCountView.setText("评价(" + evaluation_nb + ")");
                holder.evaluateCountView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定评价列表数据
     */
    public void bindEvaluations() {
        // An empty list disables the more-link with the no-evaluation text; otherwise the layout
        // is cleared before adding, so repeated calls don't stack views.
        holder.moreView.setVisibility(View.VISIBLE);
        if (evaluations.size() == 0) {
            holder.moreView.setText("暂无评价");
            holder.moreView.setEnabled(false);
        }else {
            holder.moreView.setText("查看更多评价");
            holder.moreView.setEnabled(true);
            holder.evaluationLayout.removeAllViews();
            // i != 3 caps the preview at three: with 5 evaluations, views for indices 0, 1 and 2
            // are added.
            for (int i = 0; i < evaluations.size() && i != 3; i++) {
                ProductRemarkView evaluateView = new ProductRemarkView(context);
                evaluateView.bindData(evaluations.get(i));
                holder.evaluationLayout.addView(evaluateView);
            }
        }
    }

    /**
     * 设置“提醒我”的状态
     */
    public void setRemindState(boolean remind) {
        // The set state disables the button so it can't be pressed again; false re-enables it with
        // the original label.
        if (remind) {
            holder.remindView.setText("已设置");
            holder.remindView.setEnabled(false);
        }else {
            holder.remindView.setText("提醒我");
            holder.remindView.setEnabled(true);
        }
    }

    /**
     * 取消定时任务
     */
    public void cancelCountdown() {
        // Stops the current Timer and its task; a later bindActivity with a discount makes a fresh
        // Timer, so calling this more than once is harmless.
        timer.cancel();
    }

    /**
     * 格式化倒计时时间
     */
    String formatCountdown(Long countdown) {
        // Builds from seconds upward, prepending a larger unit only once the span reaches it:
        // 90,061,000 ms gives "1秒", then "1分1秒", "1时1分1秒", and finally "1天1时1分1秒". Below 1000 ms
        // the result is empty, and inner zero units still print, so 3,600,000 gives "1时0分0秒". The
        // Long is unboxed, so it must not be null.
        String millis = "";
        if (countdown / 1000 > 0) {
            millis = countdown % minuteMillis / 1000 + "秒";
        }
        if (countdown / minuteMillis > 0) {
            millis = countdown % hourMillis / minuteMillis + "分" + millis;
        }
        if (countdown / hourMillis > 0) {
            millis = countdown % dayMillis / hourMillis + "时" + millis;
        }
        if (countdown / dayMillis > 0) {
            millis = countdown / dayMillis + "天" + millis;
        }
        return millis;
    }

    /**
     * 若字符串对象为null则返回空字符串
     */
    private String emptyIfNull(String string) {
        // Both null and "" map to "", so the result can go straight into setText.
        return string == null || "".equals(string) ? "" : string;
    }

    /**
     * 头部视图控件
     */
    class ActivityDetailHolder {
        /**
         * The countdown and reminder views are package-visible; the private ones are still
         * reachable from the enclosing adapter, which reads and writes all of them.
         */
        private TextView oldPriceView;        // 原价
        private TextView nowPriceView;        // 现价
        private TextView limitView;           // 限购
        LinearLayout countdownLayout;         // 优惠倒计时布局
        TextView countdownContent;            // 优惠倒计时内容
        TextView countdownView;               // 优惠倒计时
        TextView remindView;                  // 提醒我
        private TextView timeView;            // 时间
        private TextView addressView;         // 地址
        private TextView nameView;            // 主办方
        private WebView webView;              // 活动介绍
        private TextView evaluateCountView;   // 评价数量1
        private TextView evaluateCountView2;  // 评价数量2
        private LinearLayout evaluationLayout;// 评价列表
        private TextView moreView;            // 更多评价
    }
}
