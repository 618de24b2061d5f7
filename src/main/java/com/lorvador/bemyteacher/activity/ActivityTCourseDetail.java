/*
 * Shows one teacher course, its detail followed by a page of parent appraisals, in a
 * pull-to-refresh list. The list's adapter holds the same courseDetail object and appraisals list
 * that this activity later fills in place. onCreate sends two requests: appraisals through
 * dataSession and the course detail through the comet manager. The results come back as posted
 * events to the onEventMainThread overloads, which stop the loading state and tell the adapter to
 * redraw. Other overloads paint list images once a cache reports them ready, and the booking and
 * chat handlers require a login token first.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.course.ActivityParentBooking;
import com.lorvador.bemyteacher.teacherdetail.TutorCourseDetailAdapter;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TeacherCourseAppraisalData;
import com.lorvador.bemyteacher.event.TeacherCourseDetailData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.holder.base.SecondaryHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityTCourseDetail extends BaseActivity {

    private PullToRefreshListView refreshListView;

    private ListView listView;

    private TutorCourseDetailAdapter adapter;

    /**
     * Created empty in initListView and handed to the adapter. Detail responses are copied into
     * this same instance, so replacing it with a new object would leave the adapter showing the
     * old one.
     */
    private PViewTeacherCourseDetailInfoBean courseDetail;

    /**
     * Shared with the adapter; appraisal responses clear it and append to it in place.
     */
    private List<PViewTeacherCourseAppraisalInfoBean> appraisals;

    private Dialog loadingDialog;

    private Long courseId; // 课程Id
    private String nickname = ""; // 老师昵称

    /**
     * Only read in this class: it is sent with each appraisal request and compared with the offset
     * each response computes.
     */
    private Long offset = 0L; // 从0开始（每页偏移量）
    private Long limit = 3L; // 每页行数

    /** 点评过滤条件 **/
    private int filterType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_course_detail);

        Intent i = getIntent();
        // A missing extra yields -1, which closes the screen before any view or request is set up.
        courseId = i.getLongExtra("courseid", -1);

        if (courseId == null || -1 == courseId) {
            finish();
        } else {
            nickname = i.getStringExtra("nickname");

            // The list and adapter must exist before the requests go out, because the response
            // handlers write into them.
            initViews();

            // 加载点评
            loadCourseAppraisals();

            // 加载课程详情
            dataCenter.getCometManager().requestTeacherCourseDetail(courseId);

            loadingDialog = dataCenter.createLoadingDialog(this);
            startLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 
     * @param filterType 点评过滤条件
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
    
    /**
     * Logged-out users are sent to login instead of booking. The booking screen receives the
     * shared courseDetail instance with whatever the detail response has copied into it.
     */
    public void booking(View view) {
        if (!dataCenter.hasToken()) {
            startActivity(new Intent(this, ActivityLogin.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        if (courseDetail != null) {
            Intent intent = new Intent(this, ActivityParentBooking.class);
            intent.putExtra("course", courseDetail);

            startActivity(intent);
        } else {
            Toast.makeText(this, "该老师未发布任何课程", 300).show();
        }
    }

    public void chat(View view) {
        if (!dataCenter.hasToken()) {
            startActivity(new Intent(this, ActivityLogin.class));
            return;
        }

        String nickname = null;
        try {
            // Any failure reading the parent profile leaves nickname null, which is treated the
            // same as an empty name below.
            nickname = DataCener.getInstance().getParentInfo().getNickname();
        } catch (Exception e) {
        }

        // Without a parent nickname the user is asked to complete the profile first, and the
        // dialog's submit listener handles the follow-up.
        if (nickname == null || "".equals(nickname)) {
            MyDialog dialog = new MyDialog(this, R.style.dialog_contact);
            dialog.setContent("请完善您的基本信息！");
            dialog.setSubmitListener(new CourseDetailPersonalInfoListener(this, dialog));
            dialog.show();
        } else {
            // Until the detail response arrives courseDetail is an empty bean, so a missing
            // nickname here means the chat partner is not known yet.
            if(null == courseDetail || null == courseDetail.getNickname()) {
                Toast.makeText(context, "数据不完整", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, ActivityChat.class);
                intent.putExtra("nickname", courseDetail.getNickname());
                intent.putExtra("smallhead", courseDetail.getSmallhead());
                intent.putExtra("pushuserid", (null != courseDetail.getUniqueuserid()) ? courseDetail.getUniqueuserid() : "123456789");
                startActivity(intent);
            }
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    private void initViews() {
        // 初始化listview
        initListView();
    }

    /**
     * 初始化listView
     */
    @SuppressWarnings("unchecked")
    private void initListView() {

        refreshListView = (PullToRefreshListView) findViewById(R.id.pullto_listview);

        // Pull-down and pull-up gestures are off, so only scroll-to-bottom loading stays enabled.
        // It is switched off once a response returns fewer than ten appraisals.
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        courseDetail = new PViewTeacherCourseDetailInfoBean();
        appraisals = new ArrayList<PViewTeacherCourseAppraisalInfoBean>();
        adapter = new TutorCourseDetailAdapter(this, courseDetail, appraisals, nickname);

        listView = refreshListView.getRefreshableView();

        // 赋加载的数据对象给适配器
        listView.setAdapter(adapter);

        // 为ListView设置元素单击监听
        listView.setOnItemClickListener(new CourseDetailItemClickListener(this));

        // 刷新监听
        refreshListView.setOnRefreshListener(new CourseDetailRefreshListener(this));

        // 下拉的时候显示最近更新时间
        updateRefreshTime();
    }

    /**
     * 更新最近刷新时间
     */
    private void updateRefreshTime() {
        String refreshTime = formatTime(System.currentTimeMillis());
        refreshListView.setLastUpdatedLabel(refreshTime);
    }

    /**
     * 转换为时间格式
     * 
     * @param ms
     * @return
     */
    private String formatTime(long ms) {
        return 0 == ms ? "" : CommonUtils.formatDateTime(ms);
    }

    /**
     * description： 获取老师课程点评
     */
    final void loadCourseAppraisals() {
        // filterType maps to the request filter as follows: 0 gives an empty string, 1 gives "2",
        // 2 gives "1", and any other value gives "0". For example, setFilterType(1) followed by
        // this call sends "2".
        dataSession.requestTeacherCourseAppraisal(courseId, offset, limit, filterType == 0 ? "" : 1 == filterType ? "2" : 2 == filterType ? "1" : "0");
    }

    /**
     * description： 获取老师课程点评
     */
    public void onEventMainThread(TeacherCourseAppraisalData data) {

        // Only responses tagged with an empty string are handled; others are ignored before the
        // loading and refresh states are touched.
        boolean isUpdate = data.matchesTag("");

        if (isUpdate) {
            stopLoading();

            refreshListView.onPullDownRefreshComplete();

            refreshListView.onPullUpRefreshComplete();

            if (data != null && 200 == data.getType()) {

                if (data.getAppraisals() != null) {
                    // 返回的条数
                    data.setId(Long.valueOf(data.getAppraisals().size()));

                    // 重新设置offset
                    data.setParentId(Long.valueOf(offset + data.getAppraisals().size()));
                } else {
                    return;
                }

                // Fewer than 10 results turns off loading more.
                if (data.getId() < 10L) {
                    refreshListView.setHasMoreData(false);
                }

                // 不相等，即说明有数据提交过来
                if (offset != data.getParentId()) {
                    if (offset < 10) {
                        appraisals.clear();
                    }
                    if (offset == 10 && data.getId() == 10) {
                        appraisals.clear();
                    }

                    appraisals.addAll(data.getAppraisals());
                    adapter.showAppraisals();
                }
            } else {
                showErrorDialog();
            }
        }
    }

    /**
     * Disk-cache image events are handled only when their extra equals the string
     * "ActivityTProductDetail". The label is the tag of the target ImageView and the code is the
     * disk-cache key.
     */
    public void onEventMainThread(DetailHolder data) {

        // 获得该事件的主题
        if (data == null || data.getExtra() == null) {
            return;
        }

        // 判断下该事件监听，是否是自身界面的该监听
        if (!"ActivityTProductDetail".equals(data.getExtra())) {
            return;
        }

        String mTag = data.getLabel();
        String lurl = data.getCode();
        ImageView imgView = (ImageView) listView.findViewWithTag(mTag);

        DiskCache diskLruCache = ImageCacheManager.getInstance(context).getDiskCache();

        Bitmap bitmap = null;

        // 缓存相关操作
        try {
            // The snapshot is decoded even if no view carries the tag, but the bitmap is applied
            // only when both the view and the decoded image exist.
            bitmap = ImageCacheManager.getInstance(context).decodeSnapshot(diskLruCache.get(lurl));
            if (imgView != null && bitmap != null) {
                imgView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * description： 图片加载
     * 
     * @param data
     * @return void
     */
    public void onEventMainThread(TripleHolder data) {

        // 获得该事件的主题
        if (data == null || data.getValue() == null) {
            return;
        }

        // 判断下该事件监听，是否是自身界面的该监听
        if (!"ActivityTProductDetail".equals(data.getValue())) {
            return;
        }

        // The event name serves both as the view tag and, through toCacheKey, as the memory-cache
        // key. A found view is set even when the cache returns null, which clears its image.
        String mtag = data.getName();
        BitmapCache imageLoader = BitmapCache.getInstance(context);

        ImageView imgView = (ImageView) listView.findViewWithTag(mtag);
        if (!CommonUtils.isEmpty(mtag)) {
            String url = CommonUtils.toCacheKey(mtag);
            Bitmap bitmap = (Bitmap) imageLoader.get(url);
            if (imgView != null) {
                imgView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 获得课程详情
     * 
     * @param data
     * @return void
     */
    public void onEventMainThread(TeacherCourseDetailData data) {
        // The loading state stops whether or not the request succeeded.
        stopLoading();
        if (data != null && 200 == data.getType()) {

            PViewTeacherCourseDetailInfoBean courseDetail2 = data.getData();

            try {
                // Fields are copied into the existing courseDetail, so the adapter's reference
                // stays current. A failed copy is ignored, and the adapter still binds whatever
                // was copied.
                BeanCopier.cpoyObjAttr(courseDetail2, courseDetail, PViewTeacherCourseDetailInfoBean.class);
            } catch (Exception e) {
            }

            // 赋加载的数据对象给适配器
            adapter.bindDetail();
        } else {
            showErrorDialog();
        }
    }

    /**
     * 
     * description： 收到该事件时关闭界面
     */
    public void onEventMainThread(SecondaryHolder data) {
        // Any non-null SecondaryHolder event closes this screen.
        if (data != null) {
            finish();
        }
    }
}
