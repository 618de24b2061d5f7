/*
 * Lets a parent book a course, either one course passed as "course" or a course picked from a
 * teacher's course list passed as "product"; when both extras are present, the teacher's data
 * wins. A one-second Timer posts to updateHandler, which reads the hours field, shows the total
 * price and decides whether the book button is enabled. booking checks the form, sends a
 * ParentsPreordainBean through the comet manager and shows waitDialog. The outcome comes back
 * through the onEventMainThread handlers, which open the success page, offer Alipay payment or
 * show an error. The small listener classes in this package read and write this activity's
 * package-private fields.
 */
package com.lorvador.bemyteacher.activity.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.activity.other.ActivityBookingSuccess;
import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalAddressInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherCourseList;
import com.lorvador.bemyteacher.bean.req.ParentsPreordainBean;
import com.lorvador.bemyteacher.event.CourseDetailsData;
import com.lorvador.bemyteacher.event.PreordainResultHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.EmptyLocationHolder;
import com.lorvador.bemyteacher.location.LocationQuery;
import com.lorvador.bemyteacher.common.alipay.AlipayUtils;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;
import com.lorvador.bemyteacher.view.usesimplify.PlanTable;
import com.hzganggangparents.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityParentBooking extends BaseActivity {

    View parentView = null;
    TextView summaryText;
    SingleSelectPopupWindow subjectPopup;
    private LinearLayout subjectLayout;
    private TextView subjectText;
    private TextView unitPriceText;
    EditText hoursEdit;
    private RadioButton teacherVisitsRadio, studentVisitsRadio, agreedPlaceRadio;
    private PlanTable timePlanTable;
    private TextView addressText;
    private TutorTypeUtils tutorTypeHelper;
    TextView totalPriceText;
    private PViewTeacherCourseDetailInfoBean singleCourse;
    private PViewTeacherDetialInfoBean teacherDetail = null;
    /**
     * Hour count shared with BookingUpdateHandler, which overwrites it from the hours field on
     * each tick; booking parses it again before sending.
     */
    long classHours = 10;
    /**
     * Price per hour of the selected course, set by showSubject; a null course price becomes 0,
     * which keeps the book button disabled.
     */
    long unitPrice = 0;
    /**
     * Position in subjectNames, which showSubject also uses to index the teacher's course list, so
     * both arrays must stay in the same order.
     */
    private int selectedIndex = 0;
    ImageView clearButton;
    /**
     * Built during construction on the main thread, so the timer's messages are handled there and
     * may touch views.
     */
    Handler updateHandler = new BookingUpdateHandler(this);
    private TextView bookButton;
    String[] subjectNames;
    private Timer timer;
    /**
     * Only posts an empty message to updateHandler; all view work happens in BookingUpdateHandler.
     */
    private TimerTask refreshTask = new HoursRefreshTask(this);
    /**
     * Filled by the CourseDetailsData handler and read by PayClickListener when the parent chooses
     * to pay.
     */
    ParentsViewCourseDetailsBean orderDetails;
    Dialog waitDialog = null;
    /**
     * Time of the last accepted tap on the book button, used for the two-second guard in booking.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_booking);
        teacherDetail = (PViewTeacherDetialInfoBean) getIntent().getSerializableExtra("product");
        singleCourse = (PViewTeacherCourseDetailInfoBean) getIntent().getSerializableExtra("course");
        // At least one of the two extras is needed; with neither, the screen shows an error and
        // closes before any view is bound.
        if (teacherDetail != null || singleCourse != null) {
            initViews();
            setupSubjects();
            timer = new Timer();
            // First tick runs at once, then every 1000 ms, so the totals and the button state
            // follow the hours field without a text listener.
            timer.schedule(refreshTask, 0, 1000);
            // waitDialog is created only in this branch; it is shown and dismissed by booking, the
            // event handlers and the payment classes.
            waitDialog = dataCenter.createLoadingDialog(this);
        } else {
            Toast.makeText(this, "数据错误", 500).show();
            finish();
        }
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // timer stays null when onCreate took the error branch; cancelling it stops ticks from
        // reaching views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void spinner(View v) {
        // For a single course, setupSingleSubject removed this layout's listener, so the click
        // does nothing.
        subjectLayout.performClick();
    }

    public void booking(View v) {
        // Taps within 2000 ms of the last accepted tap are ignored: accepted at 0 ms, ignored at
        // 1500 ms, accepted at 2100 ms. The time is stored before validation, so a tap that fails
        // a check also starts a new window.
        if (System.currentTimeMillis() - lastClickTime >= 2000) {
            lastClickTime = System.currentTimeMillis();
            if (teacherDetail == null && singleCourse == null) {
                Toast.makeText(this, "信息错误", 500).show();
                return;
            }
            String address = addressText.getText().toString();
            if ("".equals(address)) {
                Toast.makeText(this, "上课地点不能为空", 500).show();
                return;
            }
            if (timePlanTable.getSelectionCode() == null || "".equals(timePlanTable.getSelectionCode())) {
                Toast.makeText(this, "上课时间不能为空", 500).show();
                return;
            }
            try {
                // Empty or non-numeric text such as "abc" throws, and the parent is asked to fix
                // the hour count; a valid int is widened into the long field.
                classHours = Integer.valueOf(hoursEdit.getText().toString());
            } catch (Exception e) {
                Toast.makeText(this, "请正确填写课时总数", 500).show();
                return;
            }
            ParentsPreordainBean bean = new ParentsPreordainBean();
            // Same source rule as showSubject: the teacher's course list when present, else the
            // single course.
            if (teacherDetail == null) {
                bean.setSubject(singleCourse.getTeachingsubject());
                bean.setTutor_course_id(singleCourse.getCourse_id());
                bean.setTutor_unique_id(singleCourse.getUniqueuserid());
            } else {
                // selectedIndex picks the course the parent chose in the popup; the tutor id comes
                // from the teacher rather than the course.
                bean.setSubject(teacherDetail.getCourselist().get(selectedIndex).getTeachingsubject());
                bean.setTutor_course_id(teacherDetail.getCourselist().get(selectedIndex).getCourse_id());
                bean.setTutor_unique_id(teacherDetail.getUniqueuserid());
            }
            bean.setTotal_classhour(classHours);
            bean.setUnit_price(unitPrice);
            // Multiplied as longs, then widened: 10 hours at 150 gives 1500.0.
            bean.setTotal_price((double) (classHours * unitPrice));
            // Codes are "0", "1" and "2" (teach_method). initViews checks teacherVisitsRadio, so one of them is
            // normally checked.
            if (teacherVisitsRadio.isChecked()) {
                bean.setTeachingmethod("0");
            } else if (studentVisitsRadio.isChecked()) {
                bean.setTeachingmethod("1");
            } else if (agreedPlaceRadio.isChecked()) {
                bean.setTeachingmethod("2");
            }
            bean.setTeachingaddress(address);
            bean.setTeachingtime(timePlanTable.getSelectionCode());
            // Locked while the request is pending; only the failure branch of the
            // PreordainResultHolder handler unlocks it.
            hoursEdit.setEnabled(false);
            dataCenter.getCometManager().requestPreordain(bean);
            waitDialog.show();
        }
    }

    private void initViews() {
        bindViews();
        // The book button starts disabled and the first timer tick decides whether to enable it.
        teacherVisitsRadio.setChecked(true);
        bookButton.setEnabled(false);
    }

    /**
     * 设置单个科目
     */
    private void setupSingleSubject() {
        if (singleCourse != null) {
            // A single course yields a one-element subject array, so showSubject selects index 0.
            subjectNames = new String[]{tutorTypeHelper.getFirstContent(singleCourse.getTeachingsubject())};
            showSubject(subjectNames[0]);
            ArrayAdapter<String> subjectAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, subjectNames);
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Removing the listener stops the subject popup from opening, because there is only
            // one subject to choose.
            subjectLayout.setOnClickListener(null);
            findViewById(R.id.parent_booking_subjectright).setVisibility(View.GONE);
        }
    }

    /**
     * 设置科目
     */
    private void setupSubjects() {
        if (teacherDetail == null) {
            setupSingleSubject();
        } else {
            List<TeacherCourseList> courseList = teacherDetail.getCourselist();
            // The course list must hold at least one entry, since subjectNames[0] is read right
            // after the loop.
            subjectNames = new String[courseList.size()];
            for (int i = 0; i < courseList.size(); i++) {
                subjectNames[i] = tutorTypeHelper.getFirstContent(courseList.get(i).getTeachingsubject());
            }
            // Selects the first course, which sets selectedIndex to 0 and loads its unit price.
            showSubject(subjectNames[0]);
            subjectLayout.setOnClickListener(subjectClickListener);
        }

    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 预定按钮是否可点击
     */
    final void updateBookEnabled() {
        // Enabled only when a time is selected and both the hours and hours × price are non-zero:
        // 5 hours at price 0 keeps it disabled.
        String selectionCode = timePlanTable.getSelectionCode();
        if (selectionCode == null || "".equals(selectionCode)) {
            bookButton.setEnabled(false);
        } else {
            if (classHours == 0 || classHours * unitPrice == 0) {
                bookButton.setEnabled(false);
            } else {
                bookButton.setEnabled(true);
            }
        }
    }

    /**
     * 绑定组件
     */
    private void bindViews() {
        clearButton = (ImageView) findViewById(R.id.detail_delete);
        parentView = findViewById(R.id.view_parent);
        subjectLayout = (LinearLayout) findViewById(R.id.parent_booking_booksubject);
        subjectText = (TextView) findViewById(R.id.parent_booking_subject);
        unitPriceText = (TextView) findViewById(R.id.parent_booking_onepay);
        hoursEdit = (EditText) findViewById(R.id.parent_booking_hours);
        teacherVisitsRadio = (RadioButton) findViewById(R.id.radiobutton1);
        studentVisitsRadio = (RadioButton) findViewById(R.id.radiobutton2);
        agreedPlaceRadio = (RadioButton) findViewById(R.id.radiobutton3);
        addressText = (TextView) findViewById(R.id.parent_booking_address);
        // 上课时间
        timePlanTable = (PlanTable) findViewById(R.id.parent_booking_plan);
        // 科目码表
        tutorTypeHelper = new TutorTypeUtils(this);
        totalPriceText = (TextView) findViewById(R.id.parent_booking_price);
        summaryText = (TextView) findViewById(R.id.parent_booking_text);
        bookButton = (TextView) findViewById(R.id.parent_booking_btn);
        clearButton.setOnClickListener(clearClickListener);
        hoursEdit.addTextChangedListener(hoursWatcher);
        // 加载默认地址
        List<ParentsPersonalAddressInfoBean> addressArray = dataCenter.getParentInfo().getAddress_infobeans();
        // When several addresses are flagged "1", the last one in the list ends up in the field;
        // with no list the field keeps its layout text.
        if (addressArray != null) {
            for (ParentsPersonalAddressInfoBean info : addressArray) {
                if (info.getIsdefault() != null && !"".equals(info.getIsdefault())) {
                    if ("1".equals(info.getIsdefault())) {
                        addressText.setText("" + info.getAddress());
                    }
                }
            }
        }
        // Tapping the address opens the address list, and the LocationQuery handler below can also
        // fill this field.
        addressText.setOnClickListener(addressClickListener);
        subjectPopup = new SingleSelectPopupWindow(context);
        subjectPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        subjectPopup.setSelectListener(subjectSelectListener);
    }

    /**
     * 显示科目
     */
    void showSubject(String s) {
        if (!CommonUtils.isEmpty(s)) {
            subjectText.setText(s);
            // No break, so with duplicate names the last match wins; a name not in the array
            // leaves selectedIndex unchanged.
            for (int i = 0; i < subjectNames.length; i++) {
                if (s.equals(subjectNames[i])) {
                    selectedIndex = i;
                }
            }
            if (teacherDetail == null) {
                // unitPrice changes here only; the next timer tick recomputes the total with the
                // new price.
                Long price = singleCourse.getPrice();
                if (price != null) {
                    unitPrice = price;
                } else {
                    unitPrice = 0;
                }
                unitPriceText.setText(singleCourse.getPrice() + "元/课时");
            } else {
                Long price = teacherDetail.getCourselist().get(selectedIndex).getPrice();
                if (price != null) {
                    unitPrice = price;
                } else {
                    unitPrice = 0;
                }
                unitPriceText.setText(teacherDetail.getCourselist().get(selectedIndex).getPrice() + "元/课时");
            }
        }
    }

    /**
     * 更新上课地点
     */
    public void onEventMainThread(LocationQuery locationQuery) {
        String address = locationQuery.getKeyword();
        // An empty keyword keeps the current address.
        if (!"".equals(address)) {
            addressText.setText(address);
        }
    }

    /**
     * 为null或空时返回空字符串
     */
    final String emptyIfNull(String input) {
        // Used by PayClickListener so a missing tutor nickname reaches the payment call as "".
        if (input == null || "".equals(input)) {
            return "";
        }
        return input;
    }

    /**
     * Set on each AlipayUtils by PayClickListener; it dismisses waitDialog when payment ends.
     */
    AlipayUtils.PayCallback payCallback = new AlipayCallback(this);

    public void onEventMainThread(PreordainResultHolder preordainResultHolder) {
        // Type 200 means the booking was accepted; any other type, or a null holder, takes the
        // failure branch.
        if (preordainResultHolder != null
                && 200 == preordainResultHolder.getType()) {
            // Posts an EmptyLocationHolder on the EventBus once the booking is accepted.
            EventBus.getDefault().post(new EmptyLocationHolder());
            String tradeNo = preordainResultHolder.getTradeNo();
            // A trade number opens the success page with it; without one, a message tells the
            // parent to pay later, and its OK button closes this screen.
            if (tradeNo != null && !"".equals(tradeNo)) {
                Toast.makeText(this, "恭喜预订成功", 300).show();
                //跳转到预订成功页
                Intent intent = new Intent(this, ActivityBookingSuccess.class);
                intent.putExtra("trade_no", tradeNo);
                startActivity(intent);
                waitDialog.dismiss();
                finish();
            } else {
                MyDialog myDialog = showMessageDialog("预订成功后，请去我的课程中完成付款哦。");
                myDialog.setSubmitListener(new DialogOkListener(this, myDialog));
            }
        } else {
            waitDialog.dismiss();
            showErrorDialog();
            // Unlocks the hours field so the parent can edit it and retry.
            hoursEdit.setEnabled(true);
        }
    }

    public void onEventMainThread(CourseDetailsData courseDetailsData) {
        // Dismissed before checking the result, so every outcome closes the loading state.
        waitDialog.dismiss();
        if (courseDetailsData != null &&
                200 == courseDetailsData.getType()) {
            orderDetails = courseDetailsData.getCourseDetails();
            // Without a total price nothing can be paid here, so the parent is sent to pay later;
            // otherwise the dialog's OK starts Alipay.
            if (orderDetails.getTotal_price() == null) {
                showMessageDialog("预订成功后，请去我的课程中完成付款哦。");
            } else {
                MyDialog dialog = new MyDialog(this, R.style.dialog_contact);
                dialog.setContent("恭喜您已成功预定课程，立即去付款。");
                dialog.setSubmitListener(new PayClickListener(this, dialog));
                dialog.show();
            }
        } else {
            showMessageDialog("预订成功后，请去我的课程中完成付款哦。");
        }
    }

    /**
     * These listener fields are initialized during construction, before onCreate, so bindViews and
     * setupSubjects get non-null values.
     */
    private View.OnClickListener subjectClickListener = new SubjectClickListener(this);

    private TextWatcher hoursWatcher = new HoursTextWatcher(this);

    private View.OnClickListener clearClickListener = new ClearHoursListener(this);

    private SingleSelectPopupWindow.OnSingleSelectListener subjectSelectListener = new SubjectSelectListener(this);

    private View.OnClickListener addressClickListener = new AddressClickListener(this);


}
