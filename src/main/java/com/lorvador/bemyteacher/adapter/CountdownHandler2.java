/*
 * On each message it recomputes the sign-up state of the owner's activity from the current clock.
 * Before sign-up start it shows a countdown and blocks sign-up. After start it shows either the
 * remaining places, a running notice, a countdown to sign-up end or a closed notice, and it
 * toggles sign-up when the context is ActivityActivityDetail3. The handler posts no further
 * messages itself, so the sender decides how often it runs. It writes into the owner's shared
 * holder views, so its looper has to be the UI thread.
 */
package com.lorvador.bemyteacher.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;

import java.util.Date;

/**
 * @Package com.lorvador.bemyteacher.adapter
 * @ClassName CountdownHandler2
 * @Description: 活动报名倒计时Handler
 */
class CountdownHandler2 extends Handler{

	final ActivityDetailAdapter owner;
	
	CountdownHandler2(ActivityDetailAdapter owner){
		this.owner = owner; 
	}
	@Override
	public void handleMessage(Message msg) {
		Date date = new Date();
		Long currentTime = date.getTime();
		Long startTime = owner.activityDetail.getSignup_start_time();
		Long endTime = owner.activityDetail.getSignup_end_time();
		// startTime为null,不显示倒计时，允许报名
		if (startTime == null) {
			owner.holder.countdownLayout.setVisibility(View.GONE);
			owner.holder.countdownContent.setText("");
			owner.holder.countdownView.setText("");
			owner.holder.remindView.setVisibility(View.GONE);
			if (owner.context instanceof ActivityActivityDetail3) {
				((ActivityActivityDetail3) owner.context).setSignupEnabled(true);
			}
			
			// ---活动报名未开始---
		} else if (currentTime < startTime) {
			Long firstIntervalMillis = startTime - currentTime;
			owner.holder.countdownLayout.setVisibility(View.VISIBLE);
			owner.holder.countdownContent.setText("距离活动报名开始:");
			owner.holder.countdownView.setText(owner.formatCountdown(firstIntervalMillis));

			// The reminder stays visible while 300000 ms (five minutes) or more are left: 10
			// minutes before start it shows, and 2 minutes before start it hides.
			if (firstIntervalMillis < 300000) {
				// 隐藏
				owner.holder.remindView.setVisibility(View.GONE);

			} else {
				// 显示
				owner.holder.remindView.setVisibility(View.VISIBLE);
			}
			if (owner.context instanceof ActivityActivityDetail3) {
				((ActivityActivityDetail3) owner.context)
						.setSignupEnabled(false);
			}
			// ---活动报名开始---
		} else if (currentTime >= startTime) {
			owner.holder.countdownLayout.setVisibility(View.VISIBLE);
			// endTime为null时,有限制人数，则按最大允许人数计算,无人数限制，则提示活动报名正在进行
			if (endTime == null) {
				// With a limit of 30 and 28 signed up, the text reads 剩余2个名额 and sign-up is
				// enabled; at 30 signed up the count is 0 and sign-up is turned off.
				Long signupLimit = owner.activityDetail
						.getSignup_people_limit();
				if (signupLimit != null && signupLimit > 0) {
					// 还有多少名额
					Long secondIntervalMillis = owner.activityDetail
							.getSignup_people_nb();
					if (secondIntervalMillis == null) {
						secondIntervalMillis = 0L;
					}
					owner.holder.countdownContent.setText("");
					owner.holder.countdownView.setText("剩余"+(signupLimit - secondIntervalMillis)+"个名额");
					owner.holder.remindView.setVisibility(View.GONE);
					if (signupLimit <= secondIntervalMillis) {// 超过人数不允许报名
						if (owner.context instanceof ActivityActivityDetail3) {
							((ActivityActivityDetail3) owner.context)
									.setSignupEnabled(false);
						}
					} else {
						if (owner.context instanceof ActivityActivityDetail3) {
							((ActivityActivityDetail3) owner.context)
									.setSignupEnabled(true);
						}
					}
				} else {
					// 没有人数限制,随时报名
					owner.holder.countdownContent.setText("");
					owner.holder.countdownView.setText("活动报名正在进行");
					owner.holder.remindView.setVisibility(View.GONE);
					if (owner.context instanceof ActivityActivityDetail3) {
						((ActivityActivityDetail3) owner.context)
								.setSignupEnabled(true);
					}
				}
			} else if (currentTime < endTime) {
				Long secondIntervalMillis = endTime - currentTime;
				owner.holder.countdownContent.setText("距离活动报名结束:");
				owner.holder.countdownView.setText(owner.formatCountdown(secondIntervalMillis));

				owner.holder.remindView.setVisibility(View.GONE);
				if (owner.context instanceof ActivityActivityDetail3) {
					/* 还可以报名 */
					((ActivityActivityDetail3) owner.context).setSignupEnabled(true);
				}

			} else if (currentTime >= endTime) {
				owner.holder.countdownContent.setText("");
				owner.holder.countdownView.setText("该活动报名已结束");
				owner.holder.remindView.setVisibility(View.GONE);
				if (owner.context instanceof ActivityActivityDetail3) {
					((ActivityActivityDetail3) owner.context).setSignupEnabled(false);
				}
			}
		}
		// This runs after every branch above, so a status of "0" or "2" overrides the time-based
		// result: the countdown and reminder are hidden and disableSignup is called.
		if("0".equals(owner.activityDetail.getActivity_status()) || "2".equals(owner.activityDetail.getActivity_status())){
			owner.holder.countdownLayout.setVisibility(View.GONE);
			owner.holder.remindView.setVisibility(View.GONE);
			if (owner.context instanceof ActivityActivityDetail3) {
				((ActivityActivityDetail3) owner.context).disableSignup();
			}
		}
		
		
	}

}
