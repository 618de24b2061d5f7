/*
 * Sends a chat-button click on the course-detail screen to one of three places. With no token, it
 * opens login. With a missing parent nickname, it shows a dialog that points to the personal-info
 * form. Otherwise it opens the chat screen with the tutor's nickname, small head image and unique
 * id as extras. It reads the activity's dataCenter and courseDetails fields, and it hands the
 * dialog to CompleteInfoListener, which closes it.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

class ChatWithTutorListener implements View.OnClickListener {

    final ActivityCourseDetail courseDetail;

    ChatWithTutorListener(ActivityCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void onClick(View v) {
        if (!courseDetail.dataCenter.hasToken()) {
            Intent login = new Intent(courseDetail, ActivityLogin.class);
            courseDetail.startActivity(login);
        } else {
            // Any exception while reading the parent info is swallowed and leaves nickname null,
            // which then takes the same path as an empty nickname.
            String nickname = null;
            try {
                nickname = DataCener.getInstance().getParentInfo().getNickname();
            } catch (Exception e) {
            }
            if (nickname == null || "".equals(nickname)) {
                MyDialog dialog = new MyDialog(courseDetail, R.style.dialog_contact);
                dialog.setContent("请完善您的基本信息！");
                dialog.setSubmitListener(new CompleteInfoListener(this, dialog));
                dialog.show();
            } else {
                // Both the details bean and the tutor nickname must be present; otherwise a short
                // toast is shown instead of opening chat.
                if (courseDetail.courseDetails != null && courseDetail.courseDetails
                        .getTutor_nickname() != null) {
                    Intent chat = new Intent(courseDetail, ActivityChat.class);
                    chat.putExtra("nickname", courseDetail.courseDetails
                            .getTutor_nickname());
                    chat.putExtra("smallhead", courseDetail.courseDetails
                            .getTutor_smallhead());
                    chat.putExtra("pushuserid", courseDetail.courseDetails
                            .getTutor_unique_id());
                    courseDetail.startActivity(chat);
                } else {
                    Toast.makeText(courseDetail.context, "数据不完整", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

}
