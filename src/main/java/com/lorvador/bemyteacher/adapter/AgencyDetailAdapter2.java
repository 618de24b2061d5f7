package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.ActivityRegister;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.activity.other.ActivityCourseStyle;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherMessageListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.datacenter.DataCener;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.holder.base.PlainHolder;
import com.hzganggangparents.R;

//几构详情的adapter
public class AgencyDetailAdapter2 extends BaseAdapter {

    /**
     * Used to inflate the row and to start activities; AgencyEvaluationClickListener also reads it
     * directly.
     */
    Context context;

    //机构详情
    PAgencyDetailInfoBean agency_detail;

    //跳转路径
    private final String actionPrefix = "?action=";
    /**
     * Splits the objectid pair from the type pair in the 6006 parameter; AgencyDetailWebViewClient
     * splits the action from the parameter on the same literal text.
     */
    private final String pairSeparator = "&&";
    //视频播放地址
    private final String playMovieUrlKey = "playmovieurl=";
    //下载客户端或者注册
    private final String enterTypeKey = "entertype=";
    //跳转到课程介绍或者课程风格
    private final String objectIdKey = "objectid=";
    /**
     * Prefix of the second pair in a 6006 parameter, whose value picks the style type extra.
     */
    private final String typeKey = "type=";
    //课程id
    private final String courseIdKey = "courseid=";

    private Long zero = 0l;

    private boolean flag = false;

    /**
     * Image loader obtained once in the constructor; getView uses it for the header image.
     */
    public ImageCacheManager imageCache = null;

    private Long praise;

    //收藏总数
    private Long collect_nb = null;


    /**
     * agency_detail must not be null, because getCount and getView read it on every call.
     */
    public AgencyDetailAdapter2(Context context, PAgencyDetailInfoBean agency_detail) {
        super();
        this.context = context;
        this.agency_detail = agency_detail;
        imageCache = ImageCacheManager.getInstance(context);
    }


    /**
     * Always returns null, so getItem gives null for every position.
     */
    public PViewTeacherMessageListInfoBean getMessageItem(int position) {
        return null;
    }


    /**
     * Every row reports id 0.
     */
    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return getMessageItem(i);
    }

    /**
     * Returns 1 when the homepage URL is non-empty and 0 when it is null or empty, so getView only
     * runs when there is a page to load.
     */
    @Override
    public int getCount() {
        // 没有机构主页时不显示
        return "".equals(this.nullToEmpty(agency_detail.getEduorg_homepage())) ? 0 : 1;
    }


    /**
     * Holder of the most recently bound row. add and jian write through it, so they throw if
     * getView has not run yet.
     */
    private AgencyDetailViewHolder viewHolder = null;

    private class AgencyDetailViewHolder {
        //头像
        private ImageView image;
        //性别年龄
        private TextView sexAge;
        //关注
        private TextView follow;
        //课时
        private TextView hours;
        //好评
        private TextView praise;
        //评价
        private LinearLayout evaluationLayout;
        private TextView evaluation;
        //webview
        private WebView webView;
    }

    /**
     * Increments the follower count and shows it at once without rebinding. When the count is
     * still null it starts at 1. Example: 41 becomes 42 and the view shows 42.
     */
    public void add() {
        if (collect_nb != null) {
            viewHolder.follow.setText(String.valueOf(++collect_nb));
        } else {
            viewHolder.follow.setText("1");
            collect_nb = 1l;
        }
    }

    /**
     * Decrements the follower count and shows it at once. A null count is shown and stored as 0.
     * Example: 5 becomes 4.
     */
    public void jian() {
        if (collect_nb != null) {
            viewHolder.follow.setText(String.valueOf(--collect_nb));
        } else {
            viewHolder.follow.setText("0");
            collect_nb = 0l;
        }
    }

    /**
     * Copies the agency's collect count into collect_nb. Call it before the list is drawn, because
     * getView shows collect_nb and turns a null into 0.
     */
    public void loadCollectCount() {
        collect_nb = this.agency_detail.getCollect_nb();
    }

    /**
     * One listener per adapter, reused each time the row is rebound.
     */
    private AgencyEvaluationClickListener evaluationClickListener = new AgencyEvaluationClickListener(this);

    /**
     * One client per adapter; it calls back into handleAction for the page's clientdofunction
     * links.
     */
    private WebViewClient webViewClient = new AgencyDetailWebViewClient(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without a parent view, so the list supplies the layout parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_agency_detail_item, null);

            viewHolder = new AgencyDetailViewHolder();
            //头像
            viewHolder.image = (ImageView) convertView.findViewById(R.id.detail_icon);
            //性别年龄
            viewHolder.sexAge = (TextView) convertView.findViewById(R.id.detail_sexage);
            //关注
            viewHolder.follow = (TextView) convertView.findViewById(R.id.product_detail_follow);
            //总报名数
            viewHolder.hours = (TextView) convertView.findViewById(R.id.product_detail_hours);
            //好评
            viewHolder.praise = (TextView) convertView.findViewById(R.id.product_detail_haoping);
            //评价
            viewHolder.evaluationLayout = (LinearLayout) convertView.findViewById(R.id.product_detail_evaluationlayout);
            //评价数
            viewHolder.evaluation = (TextView) convertView.findViewById(R.id.product_detail_evaluation);
            //webView
            viewHolder.webView = (WebView) convertView.findViewById(R.id.detail_webview);

            // The holder is stored on the view so a recycled view skips the lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AgencyDetailViewHolder) convertView.getTag();
        }

        // The image is loaded only when a small head URL exists. The URL is set as the view's tag
        // before the cache is asked to display it.
        if (agency_detail.getSmallhead() != null) {
            viewHolder.image.setTag(agency_detail.getSmallhead());
            imageCache.displayImage(viewHolder.image, agency_detail.getSmallhead(), "ActivityAgencyDetail", "?imageMogr2/thumbnail/20000@");
        }

        //机构地址
        viewHolder.sexAge.setText(this.nullToEmpty(agency_detail.getEduorg_address()));
        //关注
        if (collect_nb != null) {
            // When collect_nb is null it is shown as 0 and stored as 0, so a following add shows
            // 1.
            viewHolder.follow.setText(String.valueOf(collect_nb));
        } else {
            viewHolder.follow.setText("0");
            collect_nb = 0l;
        }
        //总报名数
        Long signup_people_token = agency_detail.getSignup_people_nb();
        //对总报名数进行判断
        if (signup_people_token != null) {
            // A null signup count is shown as 0.
            viewHolder.hours.setText(String.valueOf(signup_people_token));
        } else {
            viewHolder.hours.setText("0");
        }
        //好评率
        String praissToken = this.nullToEmpty(agency_detail.getPraiserate());
        // Example: a rate of 95 shows as 95%, and a null or empty rate shows 0%.
        viewHolder.praise.setText("".equals(praissToken) ? "0%" : praissToken + "%");
        //评价
        //总评价数量
        Long token_nb = agency_detail.getEvaluation_nb();
        //跳转评价列表
        viewHolder.evaluationLayout.setOnClickListener(this.evaluationClickListener);
        // A null evaluation count is shown as 0.
        viewHolder.evaluation.setText(token_nb != null ? String.valueOf(token_nb) : "0");

        //webView
        viewHolder.webView.loadUrl(agency_detail.getEduorg_homepage());
        //设置Web视图
        viewHolder.webView.setWebViewClient(this.webViewClient);

        // 支持js
        WebSettings webSettings = viewHolder.webView.getSettings();
        // Scripts run so the page's script can trigger the clientdofunction navigations that
        // handleAction acts on.
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // A plain chrome client is attached so the WebView handles browser-level page events.
        viewHolder.webView.setWebChromeClient(new WebChromeClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        // Together with the wide viewport, the page is zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);

        return convertView;
    }

    // 用于处理js关联的操作的方法，按照约定，js页面定义的js方法都是clientdofunction开头
    final void handleAction(String action, String para) {
        // 6000：entertype=0 表示点击下载
        if ("6000".equals(action) && para != null && para.startsWith(enterTypeKey)) {
            // Example: para entertype=0 gives typeStr 0.
            String typeStr = para.substring(enterTypeKey.length());

            if ("0".equals(typeStr)) {//点击下载
            }
        } else {
            // 跳转到注册
            if (action.equals("6001")) {
                // The checks below are separate ifs, but each tests a different code, so at most
                // one runs per call. Action 6001 opens registration whatever the parameter holds.
                Intent intent = new Intent(context, ActivityRegister.class);
                context.startActivity(intent);
            }

            // 点击播放视频
            if ("6002".equals(action) && para != null && para.startsWith(playMovieUrlKey)) {
                // Example: para playmovieurl=/v/a.mp4 gives url /v/a.mp4.
                String url = para.substring(playMovieUrlKey.length());
                // A statistics event is recorded before the video is opened.
                StatService.onEvent(context, "0005", "视频", 1);
                // A URL that is not absolute is joined to the image server domain. Example:
                // /v/a.mp4 becomes that domain followed by /v/a.mp4, while http and https URLs are
                // kept as they are.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = DataCener.getInstance().getImageServerDomain() + url;
                }

                Uri uri = Uri.parse(url);
                // URLs ending in html open with a plain view intent. Any other URL is typed
                // video/mp4, so a video player is asked to handle it.
                if (url.endsWith("html")) {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(uri);
                    context.startActivity(it);
                } else {
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setDataAndType(uri, "video/mp4");
                    context.startActivity(it);
                }
            }

            // 跳转到课程简介
            if ("6004".equals(action) && para != null && para.startsWith(courseIdKey)) {
                // Example: courseid=123 leaves 123, which Long.valueOf turns into course id 123.
                // Text that is not a number makes Long.valueOf throw NumberFormatException.
                para = para.substring(courseIdKey.length());
                Long courseId = Long.valueOf(para);
                Intent intent = new Intent(context, ActivityCourseIntroduction.class);
                intent.putExtra("courseid", courseId);
                context.startActivity(intent);
                // A new PlainHolder event is posted on the default EventBus after the course page
                // is started.
                EventBus.getDefault().post(new PlainHolder());
            }
            if ("6005".equals(action)) {

            }
            // 跳转到课程风格
            if ("6006".equals(action) && para != null &&
                    para.startsWith(objectIdKey) && (para.indexOf(pairSeparator) != -1)) {
                // objectid对应的是课程id， type对应的是风格类型
                String ss = para.substring(0, para.indexOf(pairSeparator));
                // Example: objectid=12&&type=1 gives ss objectid=12 and xx type=1, which become
                // course id 12 and type 1.
                String xx = para.substring(para.indexOf(pairSeparator) + pairSeparator.length());
                // Stays null when ss has no objectid= prefix, and is then passed as a null extra.
                Long courseId = null;
                if (ss.indexOf(objectIdKey) != -1) {
                    courseId = Long.valueOf(ss.substring(ss.indexOf(objectIdKey) + objectIdKey.length()));
                }
                // 得到type
                if (xx.indexOf(typeKey) != -1) {
                    // When the second pair has no type= prefix, no activity is started.
                    String typeStr = xx.substring(xx.indexOf(typeKey) + typeKey.length());
                    Intent intent = new Intent(context, ActivityCourseStyle.class);

                    // 课程id
                    intent.putExtra("courseid", courseId);
                    // Only 0, 1 and 2 add a type extra. Any other text starts the style page with
                    // the course id alone.
                    if ("0".equals(typeStr)) {
                        intent.putExtra("type", 0);
                    } else if ("1".equals(typeStr)) {
                        intent.putExtra("type", 1);
                    } else if ("2".equals(typeStr)) {
                        intent.putExtra("type", 2);
                    }
                    context.startActivity(intent);
                }
            }
        }
    }

    // 给定的字符串为null或者空字符串都转换为空字符串
    private String nullToEmpty(String str) {
        // Null becomes the empty string. Any other value, the empty string included, is returned
        // unchanged.
        return (null == str || "".equals(str)) ? "" : str;
    }

}
