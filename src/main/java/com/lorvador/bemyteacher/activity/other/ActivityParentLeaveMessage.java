/*
 * Lets a parent send a text message to the tutor whose id arrives in the "tutorid" extra.
 * leavemessage validates the text and asks dataSession to send it. The LeaveMessageHolder event
 * then reports the outcome. On success the screen refreshes the tutor's message list through the
 * comet manager and closes itself.
 */
package com.lorvador.bemyteacher.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.event.LeaveMessageHolder;
import com.hzganggangparents.R;

public class ActivityParentLeaveMessage extends BaseActivity {
    private EditText messageEditText;
    private Long tutorId;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_parent_leavemessage);
        this.messageEditText = (EditText) findViewById(R.id.message_edittext);
        // A missing extra gives 0, which leavemessage treats as no tutor and silently ignores.
        this.tutorId = Long.valueOf(getIntent().getLongExtra("tutorid", 0L));
    }

    public void leavemessage(View v) {
        if (this.tutorId != null && 0 != this.tutorId.longValue()) {
            // Trimmed, so input made only of whitespace counts as empty and only triggers the
            // reminder toast.
            String content = this.messageEditText.getText().toString().trim();
            if (!"".equals(content)) {
                this.dataSession.requestLeaveMessage(this.tutorId, content);
            } else {
                this.dataCenter.showToast(this.context, "请填写留言信息");
            }
        }
    }

    public void onEventMainThread(LeaveMessageHolder baseBlankHolder) {
        // Any status other than 200 shows the failure toast and leaves the screen open so the user
        // can retry.
        if (200 == baseBlankHolder.getType()) {
            this.dataCenter.showToast(this.context, "留言成功！");
            // The message list is refreshed before finishing, so the tutor's list is requested
            // anew.
            this.dataCenter.getCometManager().requestTeacherMessageList(this.tutorId, Long.valueOf(0L), Long.valueOf(10L));
            finish();
            return;
        }
        this.dataCenter.showToast(this.context, "留言失败");
    }
}
