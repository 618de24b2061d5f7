/*
 * Booking confirmation screen: it loads the booked course's details by the trade_no extra, fills a
 * summary sentence from them, and offers dialing the service line and paying. The loading dialog
 * is shown before the request and dismissed when the CourseDetailsData event arrives; a 200 result
 * stores the bean that pay and the payment event depend on. When a StringHolder event carries this
 * course's out_trade_no, the screen opens the course-detail screen with pay set to true and
 * closes.
 */
package com.lorvador.bemyteacher.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.orders.ActivityCourseDetail;
import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;
import com.lorvador.bemyteacher.common.alipay.AlipayUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.event.CourseDetailsData;
import com.lorvador.bemyteacher.event.StringHolder;
import com.hzganggangparents.R;

public class ActivityBookingSuccess extends BaseActivity {

    /**
     * These fixed text pieces are joined in fillOrderText around the subject, trade number, class
     * hours and total price.
     */
    private final String successPrefix = "恭喜您已经成功预定";
    private final String orderNoPrefix = "课程。订单号为";
    private final String classCountPrefix = "。共";
    private final String classPricePrefix = "课时,总课时费";
    private final String paymentNotice = "元。请及时打款。如有任何问题可拨打客服电话。";
    private final String safetyReminder = "温馨提示：上课期间，课时费将暂由示例平台保管。上课结束后由老师发起结课申请，然后经您确认之后，我们才会将课时费打给老师。";
    private final String servicePhone = "4000-000-000";
    /**
     * Stays null until a successful details response; pay and the StringHolder handler do nothing
     * while it is null.
     */
    private ParentsViewCourseDetailsBean courseBean;
    Dialog loadingDialog;
    /**
     * tradeNo 是 String 课程单号
     */
    String tradeNo = null;

    private TextView contentView;

    private TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success);
        tradeNo = getIntent().getStringExtra("trade_no");
        // A missing or empty trade_no closes the screen before any views or requests are set up.
        if (tradeNo == null || "".equals(tradeNo)) {
            finish();
        } else {
            contentView = (TextView) findViewById(R.id.detail_content);
            tipView = (TextView) findViewById(R.id.detail_content2);
            tipView.setText(safetyReminder);
            loadingDialog = dataCenter.createLoadingDialog(this);
            loadingDialog.show();
            dataSession.requestParentsViewCourseDetails(tradeNo);
        }
    }

    public void tel(View v) {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
        startActivity(dial);
    }

    public void pay(View v) {
        if (courseBean != null) {
            Intent pay = new Intent(this, ActivityPayMethod.class);
            pay.putExtra("type", 1);
            pay.putExtra("bean", courseBean);
            startActivity(pay);
        }
    }

    private String orDefault(String word) {
        if (word == null || "".equals(word))
            return "";
        else
            return word;
    }

    private void fillOrderText() {
        if (courseBean != null) {
            String subjoct = new TutorTypeUtils(this).getFirstContent(courseBean.getSubject());
            Long class_hour = courseBean.getTotal_classhour();
            Double total_price = courseBean.getTotal_price();
            // Example: a subject text S, 10 class hours and a price of 300.0 give the prefixes
            // joined with S, the trade number, 10 and 300.0; a null hour count or price is printed
            // as null by string concatenation.
            contentView.setText(successPrefix + subjoct + orderNoPrefix + tradeNo
                    + classCountPrefix + class_hour + classPricePrefix + total_price
                    + paymentNotice);
        }
    }

    @SuppressWarnings("unused")
    private AlipayUtils.PayCallback alipayCallback = new SignupPayCallback(this);

    public void onEventMainThread(StringHolder holder) {
        // The bean must be loaded and its out_trade_no must equal the event's string; events for
        // other trades are ignored.
        if (holder != null && courseBean != null
                && courseBean.getOut_trade_no().equals(holder.getString())) {
            Intent course = new Intent(this, ActivityCourseDetail.class);
            course.putExtra("trade_no", tradeNo);
            course.putExtra("pay", true);
            startActivity(course);
            finish();
        }
    }

    public void onEventMainThread(CourseDetailsData holder) {
        loadingDialog.dismiss();
        // Any response other than type 200, including a null holder, shows a message telling the
        // user to finish payment from their courses.
        if (holder != null && 200 == holder.getType()) {
            this.courseBean = holder.getCourseDetails();
            fillOrderText();
        } else {
            showMessageDialog("预订成功后，请去我的课程中完成付款哦。");
        }
    }

}
