/*
 * Drives the signup countdown in a course introduction header. On each message it compares the
 * current time with the course's signup start and end times. It then rewrites the countdown title,
 * text and reminder button held in the adapter's view holder. It reads the adapter's
 * package-private courseBean, viewHolder, context and formatDuration, so it depends on the adapter
 * having run initViews. Most branches also tell an ActivityCourseIntroduction host through
 * setSignupState whether signup is open. The adapter's one-second timer posts an empty message
 * here, so the whole state is recomputed every second on this handler's looper thread.
 */
package com.lorvador.bemyteacher.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;

import java.util.Date;

class CountdownHandler extends Handler {

    /**
     * Owning adapter; course and view state are read through it on every message, so a rebound
     * course takes effect on the next tick.
     */
    final CourseIntroductionAdapter adapter;

    CountdownHandler(CourseIntroductionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Epoch milliseconds; the signup times are compared and subtracted directly, so they must
        // be in the same unit for the countdown to be right.
        Long curTime = new Date().getTime();
        Long startTime = adapter.courseBean.getSignup_start_time();
        Long endTime = adapter.courseBean.getSignup_end_time();

        // No start time means no signup window: the countdown is hidden and signup is enabled.
        if (startTime == null) {
            adapter.viewHolder.countdownLayout.setVisibility(View.GONE);
            adapter.viewHolder.countdownTitle.setText("");
            adapter.viewHolder.countdownText.setText("");
            adapter.viewHolder.remindButton.setVisibility(View.GONE);
            if (adapter.context instanceof ActivityCourseIntroduction) {
                ((ActivityCourseIntroduction) adapter.context).setSignupState(true);
            }
        } else if (curTime < startTime) {
            // Example: start ten minutes ahead gives 600000 ms, formatted as 10 minutes and 0
            // seconds, with the reminder button visible.
            Long timeDiff = startTime - curTime;
            adapter.viewHolder.countdownLayout.setVisibility(View.VISIBLE);
            adapter.viewHolder.countdownTitle.setText("距离活动报名开始:");
            adapter.viewHolder.countdownText.setText(adapter.formatDuration(timeDiff));
            // 5 * 60 * 1000 = 300000 ms; with less than five minutes left the reminder button is
            // hidden.
            if (timeDiff < 5 * 60 * 1000) {
                adapter.viewHolder.remindButton.setVisibility(View.GONE);
            } else {
                adapter.viewHolder.remindButton.setVisibility(View.VISIBLE);
            }

            if (adapter.context instanceof ActivityCourseIntroduction) {
                ((ActivityCourseIntroduction) adapter.context).setSignupState(false);
            }
        } else if (curTime >= startTime) {
            adapter.viewHolder.countdownLayout.setVisibility(View.VISIBLE);
            // Signup has started and has no end time, so it is limited only by the people quota.
            if (endTime == null) {
                //显示限量话语
                Long signupPeopleLimit = adapter.courseBean.getSignup_people_limit();
                // A null or non-positive limit is treated as no quota, and signup stays open.
                if (signupPeopleLimit == null || signupPeopleLimit <= 0) {
                    adapter.viewHolder.countdownTitle.setText("");
                    adapter.viewHolder.countdownText.setText("活动报名正在进行");
                    adapter.viewHolder.remindButton.setVisibility(View.GONE);
                    if (adapter.context instanceof ActivityCourseIntroduction) {
                        ((ActivityCourseIntroduction) adapter.context).setSignupState(true);
                    }
                } else {
                    Long signupPeopleCount = adapter.courseBean.getSignup_people_nb();
                    if (signupPeopleCount == null) {
                        signupPeopleCount = 0L;
                    }
                    adapter.viewHolder.countdownTitle.setText("");
                    // Remaining places are limit minus count, e.g. a limit of 20 with 15 signed up
                    // shows 5.
                    adapter.viewHolder.countdownText.setText("剩余" + (signupPeopleLimit - signupPeopleCount) + "个名额");
                    adapter.viewHolder.remindButton.setVisibility(View.GONE);

                    // Signup closes once the count reaches the limit.
                    if (signupPeopleLimit <= signupPeopleCount) {
                        if (adapter.context instanceof ActivityCourseIntroduction) {
                            ((ActivityCourseIntroduction) adapter.context).setSignupState(false);
                        }
                    } else {
                        if (adapter.context instanceof ActivityCourseIntroduction) {
                            ((ActivityCourseIntroduction) adapter.context).setSignupState(true);
                        }
                    }
                }
            } else if (curTime < endTime) {
                // Between start and end, the countdown switches to the time left until signup
                // closes.
                Long timeDiff = endTime - curTime;
                adapter.viewHolder.countdownTitle.setText("距离活动报名结束:");
                adapter.viewHolder.countdownText.setText(adapter.formatDuration(timeDiff));
                adapter.viewHolder.remindButton.setVisibility(View.GONE);
                if (adapter.context instanceof ActivityCourseIntroduction) {
                    ((ActivityCourseIntroduction) adapter.context).setSignupState(true);
                }
            } else if (curTime >= endTime) {
                // Past the end time, signup is shown as finished and disabled.
                adapter.viewHolder.countdownTitle.setText("");
                adapter.viewHolder.countdownText.setText("该活动报名已结束");
                adapter.viewHolder.remindButton.setVisibility(View.GONE);
                if (adapter.context instanceof ActivityCourseIntroduction) {
                    ((ActivityCourseIntroduction) adapter.context).setSignupState(false);
                }
            }
        }

        // Runs after the time branches on every tick. An unreleased course ("0") therefore stays
        // hidden even though the branches above may have set the countdown visible again. bindData
        // applies the same check once.
        if ("0".equals(adapter.courseBean.getRelease_status())) {
            adapter.viewHolder.countdownLayout.setVisibility(View.GONE);
            adapter.viewHolder.remindButton.setVisibility(View.GONE);
            if (adapter.context instanceof ActivityCourseIntroduction) {
                ((ActivityCourseIntroduction) adapter.context).showNoDetail();
            }
        }
    }
}
