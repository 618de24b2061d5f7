/*
 * Comment screen for a course trade. The trade_no extra is required, the edit field's text is sent
 * with it through requestCallbackTeachingDiary, and a CallbackTeachingDiaryHolder event reports
 * the outcome. A 200 result shows a success dialog whose button is handled by
 * EvaluationDismissListener; any other result shows the error dialog.
 */
package com.lorvador.bemyteacher.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.event.CallbackTeachingDiaryHolder;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

public class ActivityEvaluation extends BaseActivity { // 课程评论界面

    /**
     * 课程交易号
     */
    private String tradeNo = null;

    private EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_diary_write);
        tradeNo = getIntent().getStringExtra("trade_no");
        // Views are looked up only when a trade_no was passed; without one the screen closes.
        if (tradeNo != null && !"".equals(tradeNo)) {
            findViews();
        } else {
            finish();
        }
    }

    @Override
    public void back(View v) {
        finish();
    }

    public void evaluation(View v) {
        String comment_content = contentEdit.getText().toString();
        // An empty comment sends nothing and shows a toast instead.
        if (null != comment_content && !"".equals(comment_content)) {
            dataSession.requestCallbackTeachingDiary(tradeNo, comment_content);
        } else { // comment_content为空
            Toast.makeText(this, "评论不能为空", 500).show();
        }
    }

    private void findViews() {
        contentEdit = (EditText) findViewById(R.id.activity_teaching_diary_editText);
    }

    public void onEventMainThread(CallbackTeachingDiaryHolder holder) {
        if (holder != null && 200 == holder.getType()) {
            MyDialog dialog = showMessageDialog("回复成功");
            // The listener receives both this activity and the dialog it is attached to.
            View.OnClickListener click = new EvaluationDismissListener(this, dialog);
            dialog.setSubmitListener(click);
        } else {
            showErrorDialog();
        }
    }

}
