/*
 * Drives hold-to-talk voice messages: RecordTouchListener starts a MediaRecorder on press and, on
 * release, stops it and sends the file if at least one whole second passed. While recording,
 * AmplitudeTask reposts itself on handler every pollIntervalMs to update the volume icon, and a
 * Timer fires TickTask every 300 ms so TimerHandler shows the elapsed mm:ss. Both loops read
 * recorder and recordStartTime from this object, and finishRecording tears both down.
 */
package com.lorvador.bemyteacher.common.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvador.bemyteacher.chat.adapter.ChatSession;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;
import com.hzganggangparents.R;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class ChatVoicePanel {
	private String nickname = null;
	private String receiverId = null;
	private Context context;
	private ImageView volumeIcon;
	private Button button = null;
	private LinearLayout recordLayout;
	private int seconds = 0;
	private ChatDataDao chatDataDao = null;
	private List<MessageSerializableBean> messages = null;
	/**
	 * 录音开始、结束时间
	 */
	long recordStartTime, recordEndTime;
	MediaRecorder recorder;
	VoiceRecorder voiceRecorder;
	int pollIntervalMs = 300;
	/**
	 * Last message TimerHandler handled; finishRecording uses its what to drop queued ticks, and
	 * it stays null until the first tick arrives.
	 */
	Message message = null;
	private ChatSession adapter;
	private ListView messageList;
	private TimerTask pollTask = null;
	private Timer pollTimer = null;
	private ChatUserManager userManager = null;

	public ChatVoicePanel(Context context,
			ImageView volumeIcon,
			Button button,
			LinearLayout recordLayout,
			TextView timeText,
			ChatDataDao chatDataDao,
			List<MessageSerializableBean> messages,
			ChatSession adapter,
			ListView messageList,
			String nickname,
			String receiverId) {
		this.context = context;
		this.volumeIcon = volumeIcon;
		this.button = button;
		this.recordLayout = recordLayout;
		this.timeText = timeText;
		this.chatDataDao = chatDataDao;
		this.messages = messages;
		this.adapter = adapter;
		this.messageList = messageList;
		this.nickname = nickname;
		this.receiverId = receiverId;
		userManager = ChatUserManager.getInstance(context);
		voiceRecorder = new VoiceRecorder();
	}

	/**
	 * Picks an icon by the integer part of the level: 0–1 gives decible01, 2–3 gives decible02,
	 * anything else gives decible03. Example: a max amplitude of 8100 / 2700 = 3.0 gives
	 * decible02.
	 */
	public void setVolumeLevel(double level) {
		switch ((int) level) {
		case 0:
		case 1:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible01);
			break;
		case 2:
		case 3:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible02);
			break;
		case 4:
		case 5:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible03);
			break;
		case 6:
		case 7:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible03);
			break;
		case 8:
		case 9:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible03);
			break;
		case 10:
		case 11:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible03);
			break;
		default:
			volumeIcon.setImageResource(R.drawable.chat_sound_decible03);
			break;
		}
	}

	/**
	 * Records AMR-NB from the microphone into VoiceFileHelper.getFilePath(); a setup failure is
	 * only printed, leaving recorder assigned but not started.
	 */
	private void startRecorder() {
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(VoiceFileHelper.getFilePath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The implicit no-argument Handler constructor binds it to the Looper of the thread that
	 * constructs the panel, where both loops' UI updates run.
	 */
	final Handler handler = new TimerHandler(this);

	private final Runnable stopRunnable = new StopRecordTask(this);

	private void beginRecording() {
		startRecorder();
		handler.postDelayed(pollRunnable, pollIntervalMs);
		startTimer();
	}

	/**
	 * Queued amplitude and stop callbacks are removed before release so no sample reads a released
	 * recorder. A RuntimeException from stop, which MediaRecorder throws when no valid audio was
	 * captured, is held until the UI and Timer are cleaned up and then rethrown so the caller can
	 * skip sending.
	 */
	final void finishRecording() {
		handler.removeCallbacks(stopRunnable);
		handler.removeCallbacks(pollRunnable);
		RuntimeException stopError = null;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			stopError = e;
		}
		recorder.release();
		volumeIcon.setBackgroundResource(0);
		recordLayout.setVisibility(View.GONE);
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer.purge();
			pollTask.cancel();
			pollTask = null;
			pollTimer = null;
			// Drops a tick the Timer already queued so the label stops updating once it is hidden.
			handler.removeMessages(message.what);
		}
		if (stopError != null) {
			throw stopError;
		}
	}

	final Runnable pollRunnable = new AmplitudeTask(this);

	private Long now() {
		return Calendar.getInstance().getTimeInMillis();
	}

	TextView timeText;

	/**
	 * TickTask runs on the Timer thread and only posts message 9; with delay 0 the first tick
	 * comes at once and shows 00:00.
	 */
	private void startTimer() {

		pollTask = new TickTask(this);
		pollTimer = new Timer();
		pollTimer.schedule(pollTask, 0, 300); // schedule Task to run every
												// 300 ms.
	}

	public void refreshList() {
		adapter.notifyDataSetChanged();
		messageList.setSelection(messageList.getCount() - 1);
	}

	/**
	 * Reacts only to chat_sound_updown and returns false in every case, so the button's own touch
	 * handling still runs after it.
	 */
	public class RecordTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (v.getId()) {
			case R.id.chat_sound_updown:

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					button.setText("松开 发送");
					recordStartTime = now();
					Log.v("voice_time", "start:" + recordStartTime);
					recordLayout.setVisibility(View.VISIBLE);
					try {
						beginRecording();
					} catch (Exception e) {
					}

					break;

				// recordEndTime is re-stamped here, replacing the value TimerHandler writes on
				// each tick.
				case MotionEvent.ACTION_UP:
					button.setText("按住 说话");
					recordEndTime = Calendar.getInstance().getTimeInMillis();
					Log.v("voice_time", "end:" + recordEndTime);
					boolean finished = true;
					try {
						finishRecording();
					} catch (Exception e) {
						finished = false;
						Log.e("voice_time", "finish failed", e);
					}
					// Integer division truncates: a 1999 ms press gives 1 and is sent, while a 900
					// ms press gives 0 and nothing is sent.
					seconds = (int) ((recordEndTime - recordStartTime) / 1000);
					Log.v("voice_time",
							"time_mills:" + (recordEndTime - recordStartTime));
					Log.v("voice_time", "time:" + seconds);
					if (finished && seconds >= 1) {
						chatDataDao.sendVoiceMessage(VoiceFileHelper.fileName,
								seconds + "",
								messages,
								nickname,
								receiverId);
						userManager.updateLastMessage(false,
								receiverId,
								"[声音]",
								CommonUtils.getCurrentTime(),
								"2");
						refreshList();
					}
					break;

				// Cancel stops and hides the recording but never sends, and a stop failure is
				// ignored.
				case MotionEvent.ACTION_CANCEL:
					button.setText("按住 说话");
					try {
						finishRecording();
					} catch (Exception e) {
					}
					break;
				}
			}
			return false;
		}
	}

}
