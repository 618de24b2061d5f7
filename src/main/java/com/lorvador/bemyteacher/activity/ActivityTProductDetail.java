/*
 * Shows a teacher's profile followed by their message list, with follow and unfollow actions.
 * onCreate requests the teacher detail and the first page of messages through the comet manager
 * and shows a loading dialog. Results arrive as events to the onEventMainThread overloads, which
 * copy data into the profile bean and message list the adapter already holds, then redraw. The
 * follow state is rebuilt on every resume from the data center's list of followed tutor ids. The
 * follow and unfollow responses update that list, so the next resume agrees with them.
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

import com.lorvador.bemyteacher.activity.course.ActivityParentBooking;
import com.lorvador.bemyteacher.teacherdetail.TutorProductDetailAdapter;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherMessageListInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TeacherDetailData;
import com.lorvador.bemyteacher.event.TeacherMessageListData;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityTProductDetail extends BaseActivity {

    private ListView listView;

    private TutorProductDetailAdapter adapter;

    /**
     * Created empty in initListView and shared with the adapter. Detail responses copy into this
     * instance, and booking passes it on.
     */
    private PViewTeacherDetialInfoBean productDetail;

    private List<PViewTeacherMessageListInfoBean> messages;

    private Dialog loadingDialog;

    private Long tutorId; // 教师ID
    private Long publishId; // 发表ID

    /**
     * Replaced by the offset each message response reports, and it decides whether the list is
     * cleared before appending.
     */
    private Long offset = 0L; // 从0开始（每页偏移量）
    private Long pageSize = 10L; // 10：每页展示留言数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_product_detail);

        Intent i = getIntent();
        // publishId falls back to -1 when absent and is not checked; it is passed as-is to
        // requestCollection.
        tutorId = i.getLongExtra("tutorid", -1);
        publishId = i.getLongExtra("publishid", -1);

        // A missing tutor id closes the screen before the list or any request is created.
        if (tutorId == null || -1 == tutorId) {
            finish();
        } else {
            initListView();

            dataCenter.getCometManager().requestTeacherDetail(tutorId);

            // 获取留言列表
            dataCenter.getCometManager().requestTeacherMessageList(tutorId, offset, pageSize);

            // The tutor id is recorded in the data center only for logged-in users.
            if (dataCenter.hasToken()) {
                dataCenter.addReservedId(tutorId);
            }

            loadingDialog = dataCenter.createLoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshCollected();
    }

    private void refreshCollected() {
        // The flag is reset to not-followed first, so it ends true only when some stored id equals
        // tutorId by value.
        adapter.setCollected(false);
        List<Long> collectIds = dataCenter.getCollectTutorIds();
        if (collectIds != null) {
            for (int i = 0; i < collectIds.size(); i++) {
                if (collectIds.get(i).equals(tutorId)) {
                    adapter.setCollected(true);
                }
            }
        }
    }

    /**
     * When isCollected is true an unfollow request is sent; otherwise a follow request carrying
     * publishId is sent. Both show the dialog that the matching response event dismisses.
     */
    public void collect(boolean isCollected) {
        if (!DataCener.getInstance().hasToken()) {
            startActivity(new Intent(this, ActivityLogin.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isCollected) {
            loadingDialog.show();
            dataCenter.getCometManager().requestCancelCollection(tutorId, "0");
        } else {
            loadingDialog.show();
            dataCenter.getCometManager().requestCollection(tutorId, "0", publishId);
        }
    }

    public void booking(View view) {
        if (!dataCenter.hasToken()) {
            startActivity(new Intent(this, ActivityLogin.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // Booking opens only when the loaded profile lists at least one course. Before the detail
        // response arrives, the empty bean has no course list.
        if (productDetail != null && productDetail.getCourselist() != null && productDetail.getCourselist().size() > 0) {
            Intent intent = new Intent(this, ActivityParentBooking.class);
            intent.putExtra("product", productDetail);

            startActivity(intent);
        } else {
            Toast.makeText(this, "该老师未发布任何课程", 300).show();
        }
    }

    public void chat(View view) {
    }

    public void review(View view) {
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 初始化listView
     * 
     * @return void
     */
    private void initListView() {
        listView = (ListView) findViewById(R.id.listview);

        productDetail = new PViewTeacherDetialInfoBean();
        messages = new ArrayList<PViewTeacherMessageListInfoBean>();
        adapter = new TutorProductDetailAdapter(this, productDetail, messages);
        listView.setAdapter(adapter);
    }

    /**
     * Example: a first page reporting parentId 10 and id 10 moves offset from 0 to 10. 10 is not
     * below pageSize, but the second check matches, so the list is cleared before the 10 messages
     * are added. A reply with parentId 4 sets offset 4 and also clears, so only later pages
     * append.
     */
    public void onEventMainThread(TeacherMessageListData data) {
        if (data != null && 200 == data.getType()) {
            if (data.getId() < pageSize) {
                
            }
            if (offset != data.getParentId()) {
                offset = data.getParentId();
                if (offset < pageSize) {
                    messages.clear();
                }
                if (offset == 10L && data.getId() == 10L) {
                    messages.clear();
                }
                adapter.notifyDataSetChanged();
                messages.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            showErrorDialog();
        }
    }

    public void onEventMainThread(TextExtraHolder data) {
        // Unfollow response: the dialog closes on success or failure. On success the id also
        // leaves the data center's followed list.
        loadingDialog.dismiss();
        if (data != null && 200 == data.getType()) {
            Toast.makeText(this, "取消成功", 500).show();
            adapter.setCollected(false);
            dataCenter.removeCollectTutorId(tutorId);
        } else {
            Toast.makeText(this, "取消失败", 500).show();
        }
    }

    public void onEventMainThread(TimestampCountTextHolder data) {
        // Follow response: on success the id is added to the data center's list, so
        // refreshCollected keeps the follow state on later resumes.
        loadingDialog.dismiss();
        if (data != null && 200 == data.getType()) {
            showDialog("关注成功，请到“我的”查看。", "ok");
            adapter.setCollected(true);
            dataCenter.addCollectTutorId(tutorId);
        } else {
            Toast.makeText(this, "关注失败", 500).show();
        }
    }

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
            // The bitmap is applied only when both the tagged view and the decoded image exist; an
            // IOException is only logged.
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

        // The event name is the view tag and, through toCacheKey, the memory-cache key. A found
        // view is set even when the cache returns null, which clears its image.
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
     * 查看教师详情信息返回事件响应
     * 
     * @param data
     * @return void
     */
    public void onEventMainThread(TeacherDetailData data) {
        // The loading dialog closes whether or not the request succeeded.
        loadingDialog.cancel();
        if (data != null && 200 == data.getType()) {

            PViewTeacherDetialInfoBean detialInfoBean = data.getData();

            try {
                // Copying into the existing bean keeps the adapter's reference valid. A copy
                // failure is ignored, and bindData still runs.
                BeanCopier.cpoyObjAttr(detialInfoBean, productDetail, PViewTeacherDetialInfoBean.class);
            } catch (Exception e) {
            }

            // 赋加载的数据对象给适配器
            adapter.bindData();
        } else {
            showErrorDialog();
        }
    }
}
