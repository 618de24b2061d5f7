/*
 * Pays for an order passed in the "bean" extra through Alipay, once the Alipay radio button is
 * checked. "type" selects the order kind. Type 1 pays straight from the passed course details.
 * Types 2 and 3 first re-fetch the order through requestOrder, and the matching onEventMainThread
 * handler starts payment only when the trade status is "0". pay sets alipayUtils and totalPrice,
 * and the handlers read them later, so the handlers rely on pay having run first. The payment
 * outcome goes to PayResultCallback.
 */
package com.lorvador.bemyteacher.activity.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;
import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderDetailInfoBean;
import com.lorvador.bemyteacher.event.ActivityOrderDetailData;
import com.lorvador.bemyteacher.event.AgencyCourseOrderDetailData;
import com.lorvador.bemyteacher.common.alipay.AlipayUtils;
import com.hzganggangparents.R;

public class ActivityPayMethod extends BaseActivity {
    private RadioButton alipayRadioButton;
    PViewActivityOrederDetailInfoBean activityOrder;
    AlipayUtils alipayUtils;
    Dialog progressDialog;
    private TextView priceTextView;
    private String tradeStatus;
    private Context activityContext;
    /**
     * Detail responses carry this tag. The handlers ignore events with any other tag, so detail
     * requests made elsewhere never start a payment here.
     */
    private String requestTag = "ActivityPayMethod";
    private Dialog waitDialog = null;
    PViewAgencyCourseOrderDetailInfoBean agencyCourseOrder;
    Double totalPrice = null;
    ParentsViewCourseDetailsBean courseDetails;
    Integer type;
    private AlipayUtils.PayCallback payCallback = new PayResultCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_method);
        this.activityContext = this;
        this.waitDialog = this.dataCenter.createLoadingDialog(this.activityContext);
        // -1 when absent. No case then matches, price stays null and the price text is left empty.
        this.type = Integer.valueOf(getIntent().getIntExtra("type", -1));
        this.priceTextView = (TextView) findViewById(R.id.detail_price);
        Double price = null;
        switch (this.type.intValue()) {
            case 1:
                this.courseDetails = (ParentsViewCourseDetailsBean) getIntent().getSerializableExtra("bean");
                price = this.courseDetails.getTotal_price();
                break;
            case 2:
                this.agencyCourseOrder = (PViewAgencyCourseOrderDetailInfoBean) getIntent().getSerializableExtra("bean");
                price = this.agencyCourseOrder.getTotal_price();
                break;
            case 3:
                this.activityOrder = (PViewActivityOrederDetailInfoBean) getIntent().getSerializableExtra("bean");
                price = this.activityOrder.getTotal_price();
                break;
        }
        // Plain Double concatenation, so 99.5 shows as "￥99.5".
        this.priceTextView.setText(price == null ? "" : "￥" + price);
        this.progressDialog = this.dataCenter.createLoadingDialog(this);
        this.alipayRadioButton = (RadioButton) findViewById(R.id.detail_alipay);
    }

    public void alipay(View view) {
        // Forwards to the radio button's own click, so it ends up checked just as if it were
        // tapped directly.
        this.alipayRadioButton.performClick();
    }

    public void pay(View view) {
        if (!this.alipayRadioButton.isChecked()) {
            Toast.makeText(this, "请选择付款方式", 500).show();
            return;
        }
        // Returns silently when the bean for the chosen type is missing. An unknown type passes
        // through and later does nothing, because totalPrice stays null.
        switch (this.type.intValue()) {
            case 1:
                if (this.courseDetails == null) {
                    return;
                }
                break;
            case 2:
                if (this.agencyCourseOrder == null) {
                    return;
                }
                break;
            case 3:
                if (this.activityOrder == null) {
                    return;
                }
                break;
        }
        try {
            // A fresh AlipayUtils for each attempt. The detail handlers reuse this instance once
            // the server answers.
            this.alipayUtils = new AlipayUtils(this);
            switch (this.type.intValue()) {
                case 1:
                    this.totalPrice = this.courseDetails.getTotal_price();
                    break;
                case 2:
                    this.totalPrice = this.agencyCourseOrder.getTotal_price();
                    break;
                case 3:
                    this.totalPrice = this.activityOrder.getTotal_price();
                    break;
            }
            // A null price aborts without feedback.
            if (this.totalPrice != null) {
                switch (this.type.intValue()) {
                    case 1:
                        // Type 1 pays at once, with the tutor nickname as subject and the price
                        // inside the description. The callback is attached right after payOrder.
                        this.alipayUtils.payOrder(nullToEmpty(this.courseDetails.getTutor_nickname()), "价格：" + this.courseDetails.getTotal_price(), this.totalPrice, this.courseDetails.getPayorderscallbackurl(), this.courseDetails.getOut_trade_no());
                        this.alipayUtils.setPayCallback(this.payCallback);
                        break;
                    case 2:
                        // Types 2 and 3 re-read the order so its current trade status is checked
                        // before any charge.
                        requestOrder(this.agencyCourseOrder.getOut_trade_no());
                        break;
                    case 3:
                        requestOrder(this.activityOrder.getOut_trade_no());
                        break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "出现错误", 300).show();
        }
    }

    /**
     * Returns "" for null, and otherwise the string unchanged, since an empty input already equals
     * "".
     */
    private String nullToEmpty(String str) {
        if (str == null || "".equals(str)) {
            return "";
        }
        return str;
    }

    private void requestOrder(String id) {
        this.progressDialog.show();
        // Only types 3 and 2 reach this method, so the loading dialog it shows is dismissed by one
        // of the detail handlers.
        if (this.type.intValue() == 3) {
            this.dataSession.requestActivityOrderDetail(id, this.requestTag);
        } else if (this.type.intValue() == 2) {
            this.dataSession.requestAgencyCourseOrderDetail(id, this.requestTag);
        }
    }

    public void onEventMainThread(ActivityOrderDetailData activityOrderDetailData) {
        // The tag is checked before the null test below, so getTag runs on the event first.
        if (this.requestTag.equals(activityOrderDetailData.getTag())) {
            this.progressDialog.dismiss();
            if (activityOrderDetailData == null || 200 != activityOrderDetailData.getType()) {
                this.dataCenter.showToast(this.activityContext, "请求失败");
                return;
            }
            if (activityOrderDetailData.getData() != null) {
                this.activityOrder = activityOrderDetailData.getData();
                this.tradeStatus = this.activityOrder.getTrade_status();
                // "0" is the only status that proceeds. Any other, including null, is shown in the
                // toast, for example "(null)".
                if ("0".equals(this.tradeStatus)) {
                    // The amount charged is totalPrice, captured in pay from the original bean.
                    // The refreshed order only supplies the subject, description, callback URL and
                    // trade number.
                    this.alipayUtils.payOrder(nullToEmpty(this.activityOrder.getActivity_name()), "价格：" + this.activityOrder.getTotal_price(), this.totalPrice, this.activityOrder.getPayorderscallbackurl(), this.activityOrder.getOut_trade_no());
                    this.waitDialog.dismiss();
                    this.alipayUtils.setPayCallback(this.payCallback);
                    return;
                }
                this.dataCenter.showToast(this.activityContext, "订单状态异常(" + this.tradeStatus + ")，请联系客服！");
                return;
            }
            // Reached with a 200 status but no data, so the toast shows "(200)".
            this.dataCenter.showToast(this.activityContext, "服务器无返回(" + activityOrderDetailData.getType() + ")");
            this.progressDialog.dismiss();
        }
    }

    /**
     * Mirrors the activity handler above for agency course orders, using the course name as the
     * payment subject.
     */
    public void onEventMainThread(AgencyCourseOrderDetailData agencyCourseOrderDetailData) {
        if (this.requestTag.equals(agencyCourseOrderDetailData.getTag())) {
            this.progressDialog.dismiss();
            if (agencyCourseOrderDetailData == null || 200 != agencyCourseOrderDetailData.getType()) {
                this.dataCenter.showToast(this.activityContext, "请求失败");
                return;
            }
            if (agencyCourseOrderDetailData.getData() != null) {
                this.agencyCourseOrder = agencyCourseOrderDetailData.getData();
                this.tradeStatus = this.agencyCourseOrder.getTrade_status();
                if ("0".equals(this.tradeStatus)) {
                    this.alipayUtils.payOrder(nullToEmpty(this.agencyCourseOrder.getCourse_name()), "价格：" + this.agencyCourseOrder.getTotal_price(), this.totalPrice, this.agencyCourseOrder.getPayorderscallbackurl(), this.agencyCourseOrder.getOut_trade_no());
                    this.waitDialog.dismiss();
                    this.alipayUtils.setPayCallback(this.payCallback);
                    return;
                }
                this.dataCenter.showToast(this.activityContext, "订单状态异常(" + this.tradeStatus + ")，请联系客服！");
                return;
            }
            this.dataCenter.showToast(this.activityContext, "服务器无返回(" + agencyCourseOrderDetailData.getType() + ")");
            this.progressDialog.dismiss();
        }
    }
}
