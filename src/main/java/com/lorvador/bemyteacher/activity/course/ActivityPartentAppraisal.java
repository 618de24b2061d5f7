/*
 * Lets a parent rate a finished course and leave a comment. onCreate reads the course details bean
 * from the "trade_no" extra, sets up the data center and image cache, finds the views and shows
 * the tutor's avatar, name and course date range. The three rating buttons are kept exclusive by
 * hand in radiobuttoncheck. onevaluatecourse maps the checked button to a degree code, requires a
 * comment and sends a ParentsAppraisalBean. The reply arrives as a ParentsAppraisalHolder event:
 * on success the screen asks for course details again and closes; on failure it stays open for a
 * retry.
 */
package com.lorvador.bemyteacher.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsAppraisalBean;
import com.lorvador.bemyteacher.event.ParentsAppraisalHolder;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;

/**
 * description:家长端 评价课程
 * <p/>
 */
public class ActivityPartentAppraisal extends BaseActivity {

    /**
     * Passed to the image cache with the avatar request.
     */
    private String cacheTag = "ActivityPartentAppraisal";
    private ParentsViewCourseDetailsBean courseDetails;
    private String outTradeNo;
    /**
     * Day precision only; the course's start and end times are shown as two such dates.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private LinearLayout parentLayout = null;
    // 老师图像
    private ImageView itemImage = null;
    // 老师姓名
    private TextView itemName = null;
    // 授课时间
    private TextView itemPeople = null;
    // 评价等级
    private RelativeLayout ratingGroup = null;
    private RadioButton goodRadio = null;
    private RadioButton averageRadio = null;
    private RadioButton badRadio = null;
    private TextView descriptionText = null;
    // 评价内容
    EditText commentEdit = null;
    /**
     * The fields below hold values taken from the bean or the form and sent in submitAppraisal.
     */
    private String avatarUrl = "";
    private String praiseDegree = "";
    private String commentText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parent_appraisal);
        // The "trade_no" extra carries the whole course details bean, not just the trade number;
        // outTradeNo is read from it in bindCourseInfo.
        courseDetails = (ParentsViewCourseDetailsBean) getIntent().getSerializableExtra("trade_no");
        // Order matters: initData sets imageCacheManager and findViews binds the views, and
        // bindCourseInfo uses both.
        initData();
        findViews();
        bindCourseInfo();

    }

    private void initData() {
        context = this;
        dataCenter = DataCener.getInstance();
        // dataSession is set only when the data center is present; submitAppraisal and the result
        // handler call it.
        if (!CommonUtils.isEmpty(dataCenter)) {
            dataSession = dataCenter.getCometManager();
        }
        imageCacheManager = ImageCacheManager.getInstance(context);
    }


    /**
     * 获取组件
     */
    private void findViews() {
        parentLayout = (LinearLayout) findViewById(R.id.view_parent);
        // 老师图像
        itemImage = (ImageView) findViewById(R.id.appraisal_item_image);
        // 老师姓名
        itemName = (TextView) findViewById(R.id.appraisal_item_name);
        // 授课时间
        itemPeople = (TextView) findViewById(R.id.appraisal_item_people);
        // 评价等级
        ratingGroup = (RelativeLayout) findViewById(R.id.appraisal_radiogroup);
        goodRadio = (RadioButton) findViewById(R.id.appraisal_radiobutton1);
        averageRadio = (RadioButton) findViewById(R.id.appraisal_radiobutton2);
        badRadio = (RadioButton) findViewById(R.id.appraisal_radiobutton3);
        descriptionText = (TextView) findViewById(R.id.appraisal_item_content);
        // 评价内容
        commentEdit = (EditText) findViewById(R.id.appraisal_item_edittext);
        commentEdit.addTextChangedListener(new ContentLengthWatcher(this));
    }

    /**
     * 绑定数据
     */
    private void bindCourseInfo() {
        if (courseDetails != null) {
            outTradeNo = courseDetails.getOut_trade_no();
            avatarUrl = courseDetails.getTutor_smallhead();
            if (!CommonUtils.isEmpty(avatarUrl)) {
                // A placeholder is shown and the view is tagged with the URL before the image
                // cache loads the thumbnail.
                itemImage.setImageResource(R.drawable.failed_to_load);
                itemImage.setTag(avatarUrl);
                imageCacheManager.displayImage(itemImage, avatarUrl, cacheTag, "?imageMogr2/thumbnail/20000@");
            }
            itemName.setText(CommonUtils.nullToEmpty(courseDetails.getTutor_nickname()));
            Long start_time = courseDetails.getCreatetime();
            Long end_time = courseDetails.getCourse_end_time();
            // Both times are needed for the range; otherwise the line is hidden with INVISIBLE,
            // which keeps its space in the layout.
            if (start_time != null && end_time != null) {
                String start = "";
                if (!CommonUtils.isEmpty(start_time)) {
                    // DateFormat.format accepts a Long as milliseconds; the text reads as two
                    // yyyy-MM-dd dates joined by "到".
                    start = dateFormat.format(start_time);
                }
                String end = "";
                if (!CommonUtils.isEmpty(end_time)) {
                    end = dateFormat.format(end_time);
                }
                if (start_time != null && end_time != null) {
                    itemPeople.setText(start + "到" + end);
                }
            } else {
                itemPeople.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 评价等级
     */
    public void radiobuttoncheck(View v) {
        // The buttons sit in a RelativeLayout, which does not make radio buttons exclusive, so
        // each case clears all three before checking one and showing its preset description.
        switch (v.getId()) {
            case R.id.appraisal_radiobutton1:
                clearRatingChecks();
                goodRadio.setChecked(true);
                descriptionText.setText("教课认真；上课有方法；很守时；人很好相处");
                break;
            case R.id.appraisal_radiobutton2:
                clearRatingChecks();
                averageRadio.setChecked(true);
                descriptionText.setText("教课认真，但教得一般；偶尔迟到；人挺好相处");
                break;
            case R.id.appraisal_radiobutton3:
                clearRatingChecks();
                badRadio.setChecked(true);
                descriptionText.setText("教课马虎；教课无方法；经常迟到；态度不好");
                break;

        }
    }

    /**
     * 清空评价
     */
    private void clearRatingChecks() {
        goodRadio.setChecked(false);
        averageRadio.setChecked(false);
        badRadio.setChecked(false);
    }

    /**
     * 评价提交
     */
    private void submitAppraisal() {
        ParentsAppraisalBean bean = new ParentsAppraisalBean();
        bean.setOut_trade_no(outTradeNo);
        bean.setPraise_degree(praiseDegree);
        bean.setContent(commentText);
        dataSession.requestAppraisal(bean);
    }

    /**
     * 评价课程
     */
    public void onevaluatecourse(View v) {
        switch (v.getId()) {
            case R.id.appraisal_item_submit:
                // Degree codes are 2, 1 and 0 for the three buttons; with none checked the code is
                // "0", the same as the third button.
                if (goodRadio.isChecked()) {
                    praiseDegree = "2";
                } else if (averageRadio.isChecked()) {
                    praiseDegree = "1";
                } else {
                    praiseDegree = "0";
                }
                // Trimmed first, so a comment of only spaces counts as empty and is not sent.
                commentText = commentEdit.getText().toString().trim();
                if ("".equals(commentText)) {
                    dataCenter.showToast(context, "请您填写对课程的意见或建议");
                } else {
                    submitAppraisal();
                }
                break;
        }
    }

    public void onEventMainThread(ParentsAppraisalHolder holder) {
        // 评价成功
        if (200 == holder.getType()) {
            dataCenter.showToast(context, "感谢您的评价！");
            dataSession.requestParentsViewCourseDetails(outTradeNo);
            finish();
        } else { // 评价失败
            showMessageDialog("很抱歉，请重试");
        }
    }

}
