/*
 * Drives the parent app's chat and push features end to end under Robolectric against a local test
 * server, whose store the tests read back to check what the app sent or marked. Each test logs in,
 * opens screens, drives their views and then polls with waitFor until background work shows up in
 * the UI or in the store. The @Before step clears static singletons by reflection so no chat state
 * carries over from one test to the next, and the @After step tears down every main screen
 * recorded in mainScreens. Push tests broadcast a push message, then build and run the service the
 * receiver asked to start, because the receiver only records a start request.
 */
package com.lorvador.bemyteacher.activity.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.other.ActivityParentLeaveMessage;
import com.lorvador.bemyteacher.activity.start.ActivitySplash;
import com.lorvador.bemyteacher.common.chat.ChatConstants;
import com.lorvador.bemyteacher.common.chat.ChatDataDao;
import com.lorvador.bemyteacher.common.chat.ChatUserManager;
import com.lorvador.bemyteacher.common.chat.PushServiceManager;
import com.lorvador.bemyteacher.common.chat.VoiceFileHelper;
import com.lorvador.bemyteacher.database.chat.ChatUsersBeanDao;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.lorvador.bemyteacher.database.chat.MsgLastBeanDao;
import com.lorvador.bemyteacher.database.chat.MyMsgListBeanDao;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.service.PushService;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The fixtures app and server and the helpers logIn, start, click, type, text, waitFor,
 * waitForToast, startNext and idle are inherited from AppTestCase.
 */
public class ChatJobsTest extends AppTestCase {

	/** Main screens opened by the tests: paused and resumed by the tests, closed after each. */
	private final List<ActivityController<MainActivityParent>> mainScreens = new ArrayList<>();

	/**
	 * The chat singletons of an earlier test in this sandbox are registered on that test's event
	 * bus and bound to its database: forget them, as a new start of the app would.
	 */
	@Before
	public void forgetEarlierChats() throws Exception {
		// ChatDataDao also caches the data centre, store, parent info and sender id in statics, so
		// these are cleared with the instance; a reused cache would keep pointing at the previous
		// test's database.
		forget(ChatDataDao.class, "instance", "dataCenter", "chatStore", "parentInfo", "fromUserId");
		forget(ChatUserManager.class, "instance");
		forget(MessageSerializableBeanDao.class, "mInstance");
		forget(ChatUsersBeanDao.class, "mInstance");
		forget(MsgLastBeanDao.class, "mInstance");
		forget(MyMsgListBeanDao.class, "mInstance");
		// Counters and markers go back to their starting values;
		// unreadMessagesFetchedAtLoginAreKept waits for unreadChatUsers to reach exactly 2, so a
		// leftover count would make that wait end too early or never.
		ChatUserManager.unreadChatUsers = 0;
		DataCener.activity = null;
		ActivityChat.currentPushUserId = null;
		PushServiceManager.lastPushType = -1;
		PushServiceManager.pushState = -1;
	}

	private static void forget(Class<?> type, String... fields) throws Exception {
		for (String name : fields) {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	@Test
	public void leaveAMessageForATutor() {
		logIn();
		Intent intent = new Intent(app, ActivityParentLeaveMessage.class);
		intent.putExtra("tutorid", Long.valueOf(1L));
		final ActivityParentLeaveMessage screen = start(ActivityParentLeaveMessage.class, intent);

		// Counting first lets the check ask for exactly one new row, whatever rows the store was
		// seeded with.
		int before = server.store().table("tutor_messages").size();
		// With the input still empty, the submit is rejected locally with a toast.
		clickText(screen, "提交留言");
		assertEquals("请填写留言信息", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.message_edittext, "请问周末有空吗？");
		clickText(screen, "提交留言");
		// The submit runs in the background, so the test waits for the success toast before it
		// reads the store.
		waitForToast("留言成功！");
		assertEquals(before + 1, server.store().table("tutor_messages").size());
		JsonObject stored = server.store().find("tutor_messages", "content", "请问周末有空吗？");
		assertNotNull(stored);
		assertEquals(1L, stored.get("tutorid").getAsLong());
		// After a successful submit the screen closes itself.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void conversationListWithUnreadCounts() {
		logIn();
		final MainActivityParent main = openMain().get();
		click(main, R.id.tab_layout_three);
		// The pull-to-refresh wrapper holds the real ListView, whose child views are the rows
		// searched by rowOf.
		final ListView list = ((PullToRefreshListView) main.findViewById(R.id.pullto_listview_msg)).getRefreshableView();
		// The list is filled asynchronously, so the test polls until the row exists and shows a
		// visible count of "1".
		waitFor("the tutor's conversation with one unread message", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				View row = rowOf(list, "王老师");
				return row != null && "1".equals(((TextView) row.findViewById(R.id.unreadmsg_num)).getText().toString())
						&& row.findViewById(R.id.unreadmsg_num).getVisibility() == View.VISIBLE;
			}
		});
		View row = rowOf(list, "王老师");
		assertEquals("您好，孩子这周的数学作业做得很好。", ((TextView) row.findViewById(R.id.chat_list_last_content)).getText().toString());
		assertNotNull(rowOf(list, "系统消息"));
		assertNotNull(rowOf(list, "客服"));
		assertEquals(View.VISIBLE, MainActivityParent.unreadMsgText.getVisibility());

		// The click is only recorded by the shadow as a started intent; the chat is then built
		// from that intent by hand.
		row.performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityChat.class.getName(), open.getComponent().getClassName());
		assertEquals("t1", open.getStringExtra("pushuserid"));
		assertEquals("王老师", open.getStringExtra("nickname"));
		assertEquals("tutor", open.getStringExtra("persontype"));
		assertEquals(1L, open.getLongExtra("tutorid", 0L));
		assertEquals(1L, open.getLongExtra("unreadMsgNum", 0L));
		ActivityController<ActivityChat> opened = Robolectric.buildActivity(ActivityChat.class, open).setup();
		final ActivityChat chat = opened.get();
		waitFor("the unread message in the chat", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return chat.messageList.size() == 1
						&& "您好，孩子这周的数学作业做得很好。".equals(chat.messageList.get(0).getContent());
			}
		});

		// back from the chat: the message has been read
		opened.pause().stop().destroy();
		waitFor("the unread count to clear", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				View row = rowOf(list, "王老师");
				return row != null && row.findViewById(R.id.unreadmsg_num).getVisibility() != View.VISIBLE;
			}
		});
		// The total badge on the main screen is hidden with INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, MainActivityParent.unreadMsgText.getVisibility());
	}

	@Test
	public void unreadMessagesFetchedAtLoginAreKept() {
		// The main screen is opened before logging in, so the unread fetch done at login happens
		// while the screen is already running.
		final MainActivityParent main = openMain().get();
		logInAs("13800000077");
		waitFor("the two conversations' unread messages fetched at login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ChatUserManager.unreadChatUsers == 2;
			}
		});
		click(main, R.id.tab_layout_three);
		final ListView list = ((PullToRefreshListView) main.findViewById(R.id.pullto_listview_msg)).getRefreshableView();
		waitFor("the unread counts 2 and 1", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "1".equals(unread(list, "李老师")) && "2".equals(unread(list, "王老师"));
			}
		});
		assertEquals(View.VISIBLE, MainActivityParent.unreadMsgText.getVisibility());
		rowOf(list, "王老师").performClick();
		// Index 1 in the next wait means the later of the two messages, so the chat must keep
		// their order.
		final ActivityChat chat = (ActivityChat) startNext(main);
		waitFor("the two messages in the chat", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return chat.messageList.size() == 2 && "下次课请带上练习册。".equals(chat.messageList.get(1).getContent());
			}
		});
	}

	@Test
	public void chatWithATutor_text() {
		logIn();
		final ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		assertEquals("王老师", text(chat, R.id.main_top_title));

		// A text of spaces only counts as empty and is rejected with a toast.
		type(chat, R.id.chat_input_edittext, "   ");
		click(chat, R.id.btn_send);
		assertEquals("消息内容不为空", ShadowToast.getTextOfLatestToast());

		type(chat, R.id.chat_input_edittext, "老师好，明天几点上课？");
		click(chat, R.id.btn_send);
		// Sending is asynchronous; the test waits until the single message reaches state 200
		// before it looks in the server store.
		waitFor("the message to be sent", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return chat.messageList.size() == 1 && chat.messageList.get(0).getState() == 200;
			}
		});
		JsonObject sent = server.store().find("messages", "content", "老师好，明天几点上课？");
		assertNotNull(sent);
		assertEquals("p1", sent.get("from").getAsString());
		assertEquals("t1", sent.get("to").getAsString());
		// A successful send clears the input field.
		assertEquals("", text(chat, R.id.chat_input_edittext));
		assertNotNull("the message shows in the chat", findText(chat.chatListView, "老师好，明天几点上课？"));
	}

	@Test
	public void chatWithATutor_photo() throws Exception {
		logIn();
		ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		click(chat, R.id.chat_more_btn);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.extendFuns_select).getVisibility());
		click(chat, R.id.chatting_photo_btn);
		ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		JsonObject sent = pickPhoto(chat, pick);
		// The content of a photo message is the key under which the server stored the uploaded
		// file.
		byte[] uploaded = server.store().file(sent.get("content").getAsString());
		assertNotNull("the photo is uploaded under the key sent", uploaded);
		assertTrue(uploaded.length > 0);
		assertEquals(1, chat.messageList.size());
		assertEquals("1", chat.messageList.get(0).getMsg_type());
	}

	@Test
	public void ownSentPictureOpensFullScreen() throws Exception {
		logIn();
		ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		click(chat, R.id.chat_more_btn);
		click(chat, R.id.chatting_photo_btn);
		pickPhoto(chat, shadowOf(chat).getNextStartedActivityForResult());
		// The sent picture appears on the right-hand side of the chat; clicking it opens the
		// full-screen viewer.
		chat.chatListView.findViewById(R.id.right_chat_image_content).performClick();
		ImageView big = (ImageView) startNext(chat).findViewById(R.id.iv_photo);
		Bitmap shown = ((BitmapDrawable) big.getDrawable()).getBitmap();
		// The picker handed over a 40×30 image, so these sizes show that the viewer got the sent
		// file.
		assertEquals("the 40×30 picture sent, not the failed-to-load one", 40, shown.getWidth());
		assertEquals(30, shown.getHeight());
	}

	/** Gives the chat a 40×30 photo as the gallery returns a pick; waits until the server holds it. */
	private JsonObject pickPhoto(ActivityChat chat, ShadowActivity.IntentForResult pick) throws Exception {
		// A real PNG is written into the cache so the app can decode and upload it like a gallery
		// pick.
		File photo = new File(app.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Delivers RESULT_OK with the file Uri to the chat's onActivityResult, the way the gallery
		// returns a pick.
		shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// Photo messages reach the server with msgtype "1".
		return waitForSent("1");
	}

	@Test
	public void chatWithATutor_voice() throws Exception {
		logIn();
		ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		click(chat, R.id.chat_sound_btn);
		Button talk = (Button) chat.findViewById(R.id.chat_sound_updown);
		assertEquals(View.VISIBLE, talk.getVisibility());
		assertEquals("按住 说话", talk.getText().toString());

		// Pressing starts a recording, and the button label changes while it is held.
		touch(talk, MotionEvent.ACTION_DOWN);
		assertEquals("松开 发送", talk.getText().toString());
		// what the microphone would have recorded
		byte[] recorded = "#!AMR\n voice".getBytes("UTF-8");
		// The bytes are written where the app reads its current voice file, so the upload can be
		// compared byte for byte.
		FileOutputStream out = new FileOutputStream(ChatConstants.VOICE_PATH + VoiceFileHelper.fileName);
		out.write(recorded);
		out.close();
		// Holding for about 1.2 s gives a length of 1 second in the sent content, which is checked
		// as the part after "&".
		Thread.sleep(1200);
		touch(talk, MotionEvent.ACTION_UP);
		assertEquals("按住 说话", talk.getText().toString());

		JsonObject sent = waitForSent("2");
		// Voice content has the form "key&seconds": the upload key, then the recorded length.
		String[] keyAndSeconds = sent.get("content").getAsString().split("&");
		assertEquals("1", keyAndSeconds[1]);
		assertArrayEquals(recorded, server.store().file(keyAndSeconds[0]));
		assertEquals(1, chat.messageList.size());
		assertEquals("2", chat.messageList.get(0).getMsg_type());
	}

	@Test
	public void chatWhenNotLoggedInLeadsToLogin() {
		// No logIn here, so the send must stop at the not-logged-in dialog.
		final ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		type(chat, R.id.chat_input_edittext, "在吗？");
		click(chat, R.id.btn_send);
		waitFor("the not-logged-in dialog", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您的账号未登录，请重新登录！", ((TextView) dialog.findViewById(R.id.dialog_contact_text)).getText().toString());
		dialog.findViewById(R.id.dialog_contact_submit).performClick();
		assertEquals(ActivityLogin.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		// Nothing reaches the server when the user is not logged in.
		assertNull(server.store().find("messages", "content", "在吗？"));
	}

	@Test
	public void editingTheMessageBeforeSending() {
		ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		EditText input = (EditText) chat.findViewById(R.id.chat_input_edittext);
		// Deleting the first character of "x明天上课" leaves "明天上课"; the send button must stay visible
		// while any text remains.
		type(chat, R.id.chat_input_edittext, "x明天上课");
		input.getText().delete(0, 1);
		assertEquals("the send button stays while text remains", View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());

		// pasting over selected text replaces it
		((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setText("后天");
		// Selecting characters 0 to 2 ("明天") and pasting "后天" over them gives "后天上课".
		input.setSelection(0, 2);
		input.onTextContextMenuItem(android.R.id.paste);
		assertEquals("后天上课", input.getText().toString());
	}

	@Test
	public void push_chatMessageIsStoredAndShownInTheOpenChat() {
		logIn();
		final ActivityChat chat = start(ActivityChat.class, chatWithTutor());
		// Marking the chat as the top screen makes the app treat the push as arriving while the
		// chat is on screen.
		inFront(ActivityChat.class);
		push(chatPush(1L, "明天的课改到下午三点可以吗？"));

		PushService service = runStartedService();
		waitFor("the pushed message in the open chat", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return chat.messageList.size() == 1
						&& "明天的课改到下午三点可以吗？".equals(chat.messageList.get(0).getContent());
			}
		});
		assertEquals(1, chat.messageList.get(0).getLeft_right());
		idle();
		assertNotNull("the message shows in the chat", findText(chat.chatListView, "明天的课改到下午三点可以吗？"));
		// While the chat is open, the pushed message is shown there and no notification is posted.
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		// The app acknowledges the message to the server, which sets delivered on the stored row.
		waitFor("the arrival to be acknowledged", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return server.store().find("messages", "msgid", 1L).get("delivered").getAsBoolean();
			}
		});
		// The service was built by hand, so it is also destroyed by hand.
		service.onDestroy();
	}

	@Test
	public void push_notificationTapSelectsTheTabOfTheMainScreen() throws Exception {
		logIn();
		ActivityController<MainActivityParent> main = openMain();
		// Pausing the main screen means the push is shown as a notification rather than straight
		// in a screen.
		main.pause();
		push(chatPush(1L, "明天的课改到下午三点可以吗？"));
		runStartedService().onDestroy();
		// A chat notification opens two screens: the main screen first and then the chat with that
		// sender.
		Intent[] opened = tap(13);
		assertEquals(MainActivityParent.class.getName(), opened[0].getComponent().getClassName());
		assertEquals(ActivityChat.class.getName(), opened[1].getComponent().getClassName());
		assertEquals("t1", opened[1].getStringExtra("pushuserid"));
		// The tap's intent is delivered to the existing main screen; selectedTab counts from 0, so
		// 2 is the third tab.
		main.newIntent(opened[0]).resume();
		idle();
		assertEquals(2, selectedTab(main.get()));
		final ActivityChat chat = start(ActivityChat.class, opened[1]);
		waitFor("the pushed message in the chat", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return chat.messageList.size() == 1
						&& "明天的课改到下午三点可以吗？".equals(chat.messageList.get(0).getContent());
			}
		});

		// an order notification opens the orders tab
		main.pause();
		// The second push needs no runStartedService before tapping; its notification opens the
		// main screen alone, on tab index 1.
		push("{\"type\":\"11\",\"title\":\"订单通知\",\"content\":\"您的订单已确认\",\"remark\":\"\"}");
		opened = tap(11);
		assertEquals(1, opened.length);
		main.newIntent(opened[0]).resume();
		idle();
		assertEquals(1, selectedTab(main.get()));
	}

	@Test
	public void push_type17OpensLoginWhenTheAppIsInFront() {
		openMain();
		String type17 = "{\"type\":\"17\",\"title\":\"下线通知\",\"content\":\"您的帐号已在其他设备登录\",\"remark\":\"\"}";
		// Clears the splash-to-main intents left by openMain so only what the push starts is seen.
		shadowOf(app).clearNextStartedActivities();
		push(type17);
		// With no task reported on top, the app is treated as in the background.
		assertNull("in the background the app opens nothing", shadowOf(app).getNextStartedActivity());

		inFront(MainActivityParent.class);
		push(type17);
		// Once a screen of the app is on top, the same push opens the login screen, carrying the
		// push type as an extra.
		Intent login = shadowOf(app).getNextStartedActivity();
		assertNotNull(login);
		assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
		assertEquals(17, login.getIntExtra("pushtype", 0));
	}

	@Test
	public void systemNoticeLinkNoticeAndVoiceMessagePushesArrive() throws Exception {
		logIn();
		// a system notice carries no message id
		push("{\"type\":\"0\",\"title\":\"系统消息\",\"content\":\"周末停课\",\"remark\":\"\"}");
		runStartedService().onDestroy();

		// a link notice whose remark is not "type|id" opens the app
		push("{\"type\":\"18\",\"title\":\"活动\",\"content\":\"新活动上线\",\"remark\":\"summer\"}");
		assertEquals(ActivitySplash.class.getName(), tap(1)[0].getComponent().getClassName());

		// a voice message whose content has no length part
		push(chatPush(2L, "v1").replace("\"msgtype\":\"0\"", "\"msgtype\":\"2\""));
		runStartedService().onDestroy();
		assertEquals("2", MessageSerializableBeanDao.getInstance(app).QueryMessagebyContentId("v1").getMsg_type());
	}

	/** Taps the notification of the given push type; gives the screens it opened, in order. */
	private Intent[] tap(int pushType) throws Exception {
		// Notifications are looked up by their id, which the callers pass as the push type.
		Notification n = shadowOf(notifications()).getNotification(pushType);
		assertNotNull("no notification of type " + pushType, n);
		// Clearing first makes sure only the screens started by this tap are collected.
		shadowOf(app).clearNextStartedActivities();
		n.contentIntent.send();
		idle();
		List<Intent> opened = new ArrayList<>();
		// The loop drains the recorded intents; inserting each one at the front gives an array in
		// the reverse of the order the queue hands them out, which is the order the callers assert
		// on.
		for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
			opened.add(0, i);
		}
		return opened.toArray(new Intent[0]);
	}

	/** The tab of the main screen shown as selected. */
	private static int selectedTab(MainActivityParent main) {
		int[] tabs = {R.id.tab_text_one, R.id.tab_text_two, R.id.tab_text_three, R.id.tab_text_four};
		int selected = -1;
		for (int i = 0; i < tabs.length; i++) {
			// A tab counts as selected when its text colour equals this parsed colour; a second
			// match fails the test, and -1 means no tab matched.
			if (((TextView) main.findViewById(tabs[i])).getCurrentTextColor() == Color.parseColor("#52e4ac")) {
				assertEquals("two tabs selected", -1, selected);
				selected = i;
			}
		}
		return selected;
	}

	/** A chat message from the tutor, as the push service hands it to the app. */
	private String chatPush(long msgid, String content) {
		JsonObject info = new JsonObject();
		info.addProperty("nickname", "王老师");
		// The avatar URL points at the local test server, so loading it needs no outside network.
		info.addProperty("smallhead", "http://127.0.0.1:" + server.getPort() + "/img/tutor1.png");
		info.addProperty("uniqueuserid", "t1");
		info.addProperty("content", content);
		info.addProperty("group", "tutor");
		info.addProperty("msgtype", "0");
		// The creation time is the current clock, so each pushed message carries a fresh time.
		info.addProperty("createtime", System.currentTimeMillis());
		info.addProperty("msgid", msgid);
		JsonObject push = new JsonObject();
		push.addProperty("type", "13");
		push.addProperty("title", "新消息");
		push.add("infobean", info);
		return push.toString();
	}

	private void push(String message) {
		// Broadcasts the push library's message action carrying the JSON in message_string; idle
		// then lets the receiver run.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message_string", message));
		idle();
	}

	/** Runs the service a receiver started, as the system would. */
	private PushService runStartedService() {
		Intent started = shadowOf(app).getNextStartedService();
		assertNotNull("no service was started", started);
		// create() runs only onCreate, so onStartCommand is called explicitly with start id 1, as
		// the system would after creating it.
		PushService service = Robolectric.buildService(PushService.class, started).create().get();
		service.onStartCommand(started, 0, 1);
		idle();
		return service;
	}

	/** The screen the system reports on top of the running task. */
	private void inFront(Class<? extends Activity> screen) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, screen);
		// The shadowed ActivityManager then reports a single running task whose top activity is
		// the given screen.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Waits until the server holds a message of the given type from the parent to the tutor. */
	private JsonObject waitForSent(final String msgtype) {
		// Polls until a matching message is stored, then reads it once more to return it.
		waitFor("a message of type " + msgtype + " at the server", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return sent(msgtype) != null;
			}
		});
		return sent(msgtype);
	}

	private JsonObject sent(String msgtype) {
		// Returns the first stored message from p1 to t1 with the given msgtype, or null if none
		// matches yet.
		for (JsonObject m : server.store().all("messages", "from", "p1")) {
			if ("t1".equals(m.get("to").getAsString()) && msgtype.equals(m.get("msgtype").getAsString())) {
				return m;
			}
		}
		return null;
	}

	private static void touch(View v, int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; the point at (10, 10) is near the view's top-left
		// corner, and the event is recycled after dispatch.
		MotionEvent e = MotionEvent.obtain(now, now, action, 10f, 10f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		// Idling runs any work the touch handler posted, such as starting or ending a recording.
		idle();
	}

	/** The chat with a tutor as a row of the conversation list opens it. */
	private Intent chatWithTutor() {
		Intent intent = new Intent(app, ActivityChat.class);
		intent.putExtra("pushuserid", "t1");
		intent.putExtra("nickname", "王老师");
		intent.putExtra("smallhead", "http://127.0.0.1:" + server.getPort() + "/img/tutor1.png");
		// The cast makes the call resolve to the Serializable overload, so a null value is stored
		// under the key instead of a long being unboxed from null.
		intent.putExtra("unreadMsgNum", (Long) null);
		intent.putExtra("group", "tutor");
		intent.putExtra("tutorid", Long.valueOf(1L));
		intent.putExtra("persontype", "tutor");
		return intent;
	}

	/**
	 * The app started as a returning user (guide and current advert seen) starts it: the splash loads
	 * the settings and opens the main screen.
	 */
	private ActivityController<MainActivityParent> openMain() {
		// Marks the guide as seen and copies the server's current advert key into preferences;
		// commit writes them at once, before the splash reads them.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("isFirstIn", false)
				.putInt("advertkeyIndex", -1)
				.putString("advertkey", server.store().config().getAsJsonObject("navigation").get("vernb").getAsString())
				.commit();
		final ActivitySplash splash = start(ActivitySplash.class);
		waitFor("the splash to route", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		// The splash's next started intent must be the main screen; it is built from that intent
		// and kept in mainScreens for cleanup.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivityParent.class.getName(), next.getComponent().getClassName());
		ActivityController<MainActivityParent> main = Robolectric.buildActivity(MainActivityParent.class, next).setup();
		mainScreens.add(main);
		idle();
		return main;
	}

	@After
	public void closeMainScreens() {
		// A lifecycle step that throws on one screen is swallowed, so the remaining screens are
		// still closed.
		for (ActivityController<MainActivityParent> c : mainScreens) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException ignored) {
			}
		}
	}

	/** The unread count shown on the row of the given nickname, or null while there is no such row. */
	private static String unread(ListView list, String nickname) {
		View row = rowOf(list, nickname);
		// Returns null while the row is missing, so a poll can compare the result with equals
		// without a null check.
		return row == null ? null : ((TextView) row.findViewById(R.id.unreadmsg_num)).getText().toString();
	}

	/** The shown row of the list whose nickname is the given one. */
	private static View rowOf(ListView list, String nickname) {
		// Only the rows currently attached to the list are searched; a row scrolled out of view is
		// not found. Children without a nickname view are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView name = (TextView) row.findViewById(R.id.chat_list_nickname);
			if (name != null && nickname.equals(name.getText().toString())) {
				return row;
			}
		}
		return null;
	}

}
