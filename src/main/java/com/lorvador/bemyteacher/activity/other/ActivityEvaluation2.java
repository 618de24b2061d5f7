/*
 * Collects a three-level rating and a comment for a voucher, then submits them as either an
 * activity appraisal or a course evaluation. The "type" extra picks which one. onCreate reads the
 * intent extras and closes the screen when no voucher number is given. The public View handlers
 * radiobuttoncheck and evaluation drive the selection and the submission through the inherited
 * dataSession. The server's answer comes back through the two onEventMainThread overloads. Each
 * shows an error dialog, or a success dialog whose submit listener decides what happens next.
 */
package com.lorvador.bemyteacher.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.event.AppraisalActivitysHolder;
import com.lorvador.bemyteacher.event.EvaluateCourseHolder;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

public class ActivityEvaluation2 extends BaseActivity {
    private RadioButton negativeRadioButton = null;
    private RadioButton neutralRadioButton = null;
    private RadioButton positiveRadioButton = null;
    /**
     * Set only in evaluation, to "2", "1" or "0" according to which radio button is checked.
     */
    private String rating = "";
    private String voucherNumber = null;
    private Long courseId;
    private Integer type = null;
    EditText commentEditText;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_teaching_diary_write2);
        // Defaults to -1 when the extra is absent. evaluation only sends a request for 3 or 2, so
        // any other value validates the comment and then does nothing.
        this.type = Integer.valueOf(getIntent().getIntExtra("type", -1));
        this.voucherNumber = getIntent().getStringExtra("voucher_number");
        // Defaults to -1 when absent and is only sent with type 2 requests.
        this.courseId = Long.valueOf(getIntent().getLongExtra("course_id", -1L));
        // Returning after finish keeps initViews from running, so the view fields stay null on a
        // screen that is already closing.
        if (this.voucherNumber == null || "".equals(this.voucherNumber)) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        this.positiveRadioButton = (RadioButton) findViewById(R.id.appraisal_radiobutton1);
        this.neutralRadioButton = (RadioButton) findViewById(R.id.appraisal_radiobutton2);
        this.negativeRadioButton = (RadioButton) findViewById(R.id.appraisal_radiobutton3);
        this.commentEditText = (EditText) findViewById(R.id.activity_teaching_diary_editText);
        this.commentEditText.addTextChangedListener(new EvaluationLengthWatcher(this));
    }

    /**
     * Clears all three buttons before checking the tapped one, so at most one of them is checked
     * after any tap, whatever layout groups them.
     */
    public void radiobuttoncheck(View view) {
        switch (view.getId()) {
            case R.id.appraisal_radiobutton1:
                resetRadioButtons();
                this.positiveRadioButton.setChecked(true);
                return;
            case R.id.appraisal_radiobutton2:
                resetRadioButtons();
                this.neutralRadioButton.setChecked(true);
                return;
            case R.id.appraisal_radiobutton3:
                resetRadioButtons();
                this.negativeRadioButton.setChecked(true);
                return;
            default:
                return;
        }
    }

    private void resetRadioButtons() {
        this.positiveRadioButton.setChecked(false);
        this.neutralRadioButton.setChecked(false);
        this.negativeRadioButton.setChecked(false);
    }

    public void evaluation(View view) {
        String commentContent = this.commentEditText.getText().toString();
        // There is no trim here, so a comment made only of spaces passes this check and is
        // submitted.
        if (commentContent == null || "".equals(commentContent)) {
            Toast.makeText(this, "评论不能为空", 500).show();
            return;
        }
        // With no button checked the rating falls to "0", the same value as the third (negative)
        // button.
        if (this.positiveRadioButton.isChecked()) {
            this.rating = "2";
        } else if (this.neutralRadioButton.isChecked()) {
            this.rating = "1";
        } else {
            this.rating = "0";
        }
        // Type 3 sends voucher, rating and comment. Type 2 also sends courseId.
        if (this.type.intValue() == 3) {
            this.dataSession.requestAppraisalActivitys(this.voucherNumber, this.rating, commentContent);
        } else if (this.type.intValue() == 2) {
            this.dataSession.requestEvaluateCourse(this.voucherNumber, this.courseId, this.rating, commentContent);
        }
    }

    public void onEventMainThread(AppraisalActivitysHolder event) {
        // A null event or any status other than 200 counts as failure.
        if (event == null || 200 != event.getType()) {
            showErrorDialog();
            return;
        }
        MyDialog dialog = showMessageDialog("评价成功");
        // The course result below differs from this one only in the listener attached to the
        // success dialog's submit button.
        dialog.setSubmitListener(new Evaluation2DismissListener(this, dialog));
    }

    public void onEventMainThread(EvaluateCourseHolder event) {
        if (event == null || 200 != event.getType()) {
            showErrorDialog();
            return;
        }
        MyDialog dialog = showMessageDialog("评价成功");
        dialog.setSubmitListener(new Evaluation2ExitListener(this, dialog));
    }
}
