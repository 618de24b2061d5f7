/*
 * Drives the parent's own screens end to end against the test server: the profile and child forms,
 * the address list and editor, the followed and enrolled lists, the QR code of the ID, and the
 * settings pages. Each test seeds or changes the server's store, logs in where the screen needs a
 * user, and opens an activity. It then acts through views, dialogs, toasts and result intents, and
 * checks both what the screen shows and what the store holds. Replies from the server are awaited
 * with polling conditions rather than fixed delays. The private helpers at the end lay out list
 * rows, send real touch sequences, and share one check for the lists whose rows are swiped away.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.activity.qrcode.ActivityMyId;
import com.lorvador.bemyteacher.activity.setup.ActivityAllVideo;
import com.lorvador.bemyteacher.activity.setup.ActivityFeedBack;
import com.lorvador.bemyteacher.activity.setup.ActivityMainAboutUs;
import com.lorvador.bemyteacher.activity.setup.ActivityMainMoreHelp;
import com.lorvador.bemyteacher.activity.setup.ActivityMainNoDuty;
import com.lorvador.bemyteacher.activity.setup.ActivitySetUpPage;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshSwipeListView;
import com.lorvador.bemyteacher.view.uploadphoto.CropImageActivity;
import com.lorvador.bemyteacher.view.wheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** The "me" tab, profile, child, addresses, followed and enrolled lists, settings. */
public class MineJobsTest extends AppTestCase {

	@Test
	public void mineShowsTheParentFromTheServer() {
		// The nickname is written into the seeded user before logging in, so the tab must show the
		// server's value; the child name and the ID "1" come from the seed unchanged.
		server.store().user(PHONE).addProperty("nickname", "王妈妈");
		logIn();
		MainActivityParent main = start(MainActivityParent.class);
		click(main, R.id.tab_layout_four);
		// fourthFragment is a static field of MainActivityParent, so the view checked is whichever
		// fragment the tab click left there.
		View mine = MainActivityParent.fourthFragment.getView();
		assertEquals("王妈妈", ((TextView) mine.findViewById(R.id.parent_name)).getText().toString());
		assertEquals("小明", ((TextView) mine.findViewById(R.id.child_name)).getText().toString());
		assertEquals("1", ((TextView) mine.findViewById(R.id.my_id)).getText().toString());
	}

	@Test
	public void editPersonalInfoWithANewAvatar() throws Exception {
		logIn();
		final ActivityPersonalInfo info = start(ActivityPersonalInfo.class);
		assertEquals("小明妈妈", text(info, R.id.personal_edit_name));
		// a picture from the gallery, cropped and uploaded
		info.findViewById(R.id.main_mine_smallhead).performClick();
		clickText(ShadowDialog.getLatestDialog(), "从手机相册选择");
		ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A 640×480 PNG in the cache directory stands as the picked picture; its sides differ, so
		// the square size checked later shows the crop really happened.
		File picture = new File(app.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
		clickText(cropper, "确定");
		shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		// The upload runs in the background; polling until the shared DataCener parent info gains
		// a smallhead path tells the test that the server has the file.
		waitFor("the avatar upload", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return DataCener.getInstance().getParentInfo().getSmallhead() != null;
			}
		});
		String head = DataCener.getInstance().getParentInfo().getSmallhead();
		// The stored bytes are decoded with ImageIO; 480 by 480 means the 640×480 input was cut to
		// a square of its shorter side.
		BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(server.store().file(head)));
		assertEquals(480, uploaded.getWidth());
		assertEquals(480, uploaded.getHeight());

		type(info, R.id.personal_edit_name, "王妈妈");
		// radiobutton1 is expected to reach the server as sex "0", checked below.
		info.findViewById(R.id.radiobutton1).performClick();
		// "wang@" has no domain, so the first save must stop at the email toast; only the save
		// with the full address reaches the store.
		type(info, R.id.personal_edit_mail, "wang@");
		click(info, R.id.login_login_btn);
		assertEquals("邮箱格式不正确!", ShadowToast.getTextOfLatestToast());
		type(info, R.id.personal_edit_mail, "wang@example.com");
		click(info, R.id.login_login_btn);
		waitForDialog("保存成功");
		JsonObject user = server.store().user(PHONE);
		assertEquals("王妈妈", user.get("nickname").getAsString());
		assertEquals("0", user.get("sex").getAsString());
		assertEquals("wang@example.com", user.get("email").getAsString());
		// The profile save keeps the avatar path uploaded earlier instead of clearing it.
		assertEquals(head, user.get("smallhead").getAsString());
	}

	@Test
	public void editChildInfo() {
		// An empty child object gives the parent a child record with no fields, so a save with
		// nothing typed answers with a toast instead of a request.
		server.store().user(PHONE).add("child", new JsonObject());
		logIn();
		ActivityChildInfo child = start(ActivityChildInfo.class);
		click(child, R.id.child_save_btn);
		assertEquals("您还没填写任何信息！", ShadowToast.getTextOfLatestToast());

		type(child, R.id.child_name, "小红");
		child.findViewById(R.id.child_female).performClick();
		click(child, R.id.child_grade);
		// The grade picker lives in a popup window, so its wheel and submit button are found in
		// the popup's content view, not in the activity.
		View picker = child.gradePopup.getContentView();
		((AbstractWheel) picker.findViewById(R.id.select_single_wheel)).setCurrentItem(6);
		picker.findViewById(R.id.select_submit).performClick();
		// Wheel item 6 is expected to read as third grade on screen and to be sent as the grade
		// value asserted below.
		assertEquals("三年级", text(child, R.id.child_grade_text));
		type(child, R.id.child_charactor, "钢琴");
		click(child, R.id.child_save_btn);
		waitForDialog("保存成功");
		JsonObject stored = server.store().user(PHONE).getAsJsonObject("child");
		assertEquals("小红", stored.get("childname").getAsString());
		// Choosing child_female is expected to store childsex "1".
		assertEquals("1", stored.get("childsex").getAsString());
		assertEquals("300503", stored.get("grade").getAsString());
		assertEquals("钢琴", stored.get("interests").getAsString());
	}

	@Test
	public void childInfoOfAParentWithoutAChild() {
		// With no child record at all, the same save still succeeds by creating one, and
		// confirming the success dialog finishes the screen.
		server.store().user(PHONE).remove("child");
		logIn();
		ActivityChildInfo child = start(ActivityChildInfo.class);
		type(child, R.id.child_name, "小红");
		click(child, R.id.child_save_btn);
		waitForDialog("保存成功");
		confirmDialog();
		assertTrue(child.isFinishing());
		assertEquals("小红", server.store().user(PHONE).getAsJsonObject("child").get("childname").getAsString());
	}

	@Test
	public void manageAddresses() {
		// The seed holds one address; a second, non-default one is appended so the list has two
		// rows to move the default between and to delete from.
		JsonObject second = new JsonObject();
		second.addProperty("oua_id", 2);
		second.addProperty("address", "浙江省杭州市拱墅区湖墅南路3号");
		second.addProperty("addresscode", "330105");
		second.addProperty("isdefault", "0");
		second.addProperty("longitude", 120.16);
		second.addProperty("latitude", 30.29);
		server.store().user(PHONE).getAsJsonArray("address_infobeans").add(second);
		logIn();
		// buildActivity keeps the controller so the test can later drive pause, stop and destroy
		// itself, which is when the screen sends the chosen default.
		ActivityController<ActivityAddressList> screen = Robolectric.buildActivity(ActivityAddressList.class).setup();
		idle();
		final ActivityAddressList list = screen.get();
		final ListView rows = (ListView) list.findViewById(R.id.activity_address_layout);
		// getChildCount counts laid-out row views, so 2 here also means both rows fit on the
		// screen.
		assertEquals(2, rows.getChildCount());
		assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) rows.getChildAt(0).findViewById(R.id.item_address)).getText().toString());
		assertEquals("浙江省杭州市拱墅区湖墅南路3号", ((TextView) rows.getChildAt(1).findViewById(R.id.item_address)).getText().toString());

		// the second becomes the default
		rows.getChildAt(1).findViewById(R.id.check_layout).performClick();
		idle();
		// Tapping the second row's check layout moves the check mark at once; the store does not
		// change until the screen is left.
		assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.address_checkbox)).isChecked());
		assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.address_checkbox)).isChecked());

		// the first is deleted after its confirm
		rows.getChildAt(0).findViewById(R.id.check_layout).performLongClick();
		idle();
		// Item 1 of the long-press menu leads to the delete confirmation.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要删除该地址吗？", ((TextView) confirm.findViewById(R.id.dialog_contact_text)).getText().toString());
		confirm.findViewById(R.id.dialog_contact_submit).performClick();
		waitForToast("删除成功");
		// After the deletion both the adapter and the stored array hold one entry, the address
		// with oua_id 2.
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals(1, server.store().user(PHONE).getAsJsonArray("address_infobeans").size());

		// leaving the screen stores the default
		list.finish();
		// Finishing and driving the lifecycle to destroy is what sends the default, so the store
		// is polled only afterwards.
		screen.pause().stop().destroy();
		waitFor("the default to be stored", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				JsonObject left = server.store().user(PHONE).getAsJsonArray("address_infobeans").get(0).getAsJsonObject();
				return left.get("oua_id").getAsLong() == 2 && "1".equals(left.get("isdefault").getAsString());
			}
		});
	}

	@Test
	public void addOrEditAnAddress() {
		logIn();
		ActivityController<PActivityAddNewAddress> screen = Robolectric.buildActivity(PActivityAddNewAddress.class).setup();
		final PActivityAddNewAddress add = screen.get();
		// Three saves walk through the validation: empty text, a street without province, city and
		// district, and a full address, which the app must turn into an address code.
		click(add, R.id.address_save);
		assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
		type(add, R.id.address_edittext, "文一路2号");
		click(add, R.id.address_save);
		assertEquals("请输入正确的省市区信息", ShadowToast.getTextOfLatestToast());
		type(add, R.id.address_edittext, "浙江省杭州市西湖区文一路2号");
		click(add, R.id.address_save);
		waitForToast("地址添加成功");
		assertTrue(add.isFinishing());
		screen.pause().stop().destroy();
		// The new address is the second stored entry, after the seeded one, and it is saved as the
		// default.
		final JsonObject added = server.store().user(PHONE).getAsJsonArray("address_infobeans").get(1).getAsJsonObject();
		assertEquals("浙江省杭州市西湖区文一路2号", added.get("address").getAsString());
		assertEquals("330106", added.get("addresscode").getAsString());
		assertEquals("1", added.get("isdefault").getAsString());
		assertEquals(2, DataCener.getInstance().getParentInfo().getAddress_infobeans().size());

		// Passing an existing address bean under the extra "oua_id" opens the same screen as an
		// editor filled with that address.
		Intent edit = new Intent(app, PActivityAddNewAddress.class)
				.putExtra("oua_id", DataCener.getInstance().getParentInfo().getAddress_infobeans().get(0));
		PActivityAddNewAddress editor = start(PActivityAddNewAddress.class, edit);
		assertEquals("浙江省杭州市西湖区文三路1号", text(editor, R.id.address_edittext));
		type(editor, R.id.address_edittext, "湖墅南路3号");
		click(editor, R.id.address_save);
		// The editor's message for a partial address differs from the add screen's.
		assertEquals("请输入正确的地址格式", ShadowToast.getTextOfLatestToast());
		type(editor, R.id.address_edittext, "浙江省杭州市拱墅区湖墅南路3号");
		click(editor, R.id.address_save);
		waitForToast("地址修改成功");
		JsonObject edited = server.store().user(PHONE).getAsJsonArray("address_infobeans").get(0).getAsJsonObject();
		assertEquals("浙江省杭州市拱墅区湖墅南路3号", edited.get("address").getAsString());
		assertEquals("330105", edited.get("addresscode").getAsString());
		assertEquals("1", edited.get("isdefault").getAsString());
		// Editing the first address makes it the default, and the address added above loses its
		// flag, read again through the object taken from the store earlier.
		assertEquals("0", added.get("isdefault").getAsString());

		// the address added here becomes the default again from the list
		ActivityController<ActivityAddressList> list = Robolectric.buildActivity(ActivityAddressList.class).setup();
		idle();
		((ListView) list.get().findViewById(R.id.activity_address_layout)).getChildAt(1).findViewById(R.id.check_layout).performClick();
		// As in manageAddresses, the choice made on the list reaches the store only once the list
		// screen is destroyed.
		list.pause().stop().destroy();
		waitFor("the new default to be stored", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "1".equals(added.get("isdefault").getAsString());
			}
		});
	}

	@Test
	public void followedTutors() {
		// Tutor 2 is followed later than tutor 1 and so lists first: row 0 is the tutor whose
		// detail opens with tutorid 2.
		follow("0", 1, 1);
		follow("0", 2, 2);
		logIn();
		final ActivityConcernedTeacher screen = start(ActivityConcernedTeacher.class);
		final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pulltorefresh)).getRefreshableView();
		waitForRows(list, 2);
		assertEquals("李老师", rowText(list, 0, R.id.attention_item_teachername));
		assertEquals("王老师", rowText(list, 1, R.id.attention_item_teachername));
		// tap sends real touch events because the pull-to-refresh list decides item clicks itself;
		// performClick on the row would bypass that path.
		tap(list, row(list, 0));
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivityTProductDetail3.class.getName(), detail.getComponent().getClassName());
		assertEquals(2L, detail.getLongExtra("tutorid", 0));

		// Each unsubscribe removes one row after the server answers, and the follows table ends up
		// empty.
		row(list, 0).findViewById(R.id.attention_item_unsubscribe).performClick();
		waitForRows(list, 1);
		assertEquals("王老师", rowText(list, 0, R.id.attention_item_teachername));
		row(list, 0).findViewById(R.id.attention_item_unsubscribe).performClick();
		waitForRows(list, 0);
		// A fresh screen is started for the empty text, since the open one only drops the last
		// row.
		assertTrue(server.store().follows().isEmpty());
		// the row goes with its collapse; the empty list's text shows when the screen loads it
		waitForEmptyText(start(ActivityConcernedTeacher.class), "您还没关注过老师呢~");
	}

	@Test
	public void followedAgencies() {
		follow("2", 201, 1);
		follow("2", 202, 2);
		logIn();
		// Rows list newest first, so the second row is agency 201, followed with the smaller order
		// value.
		checkRemovableList(start(ActivityConcernedAgency.class), R.id.agency_name, "小画家美术", "启明教育",
				ActivityAgencyDetail2.class, "eduorgid", 201L, null, "您还没关注过任何机构~");
		assertTrue(server.store().follows().isEmpty());
	}

	@Test
	public void followedAgencyCourses() {
		follow("3", 301, 1);
		follow("3", 302, 2);
		logIn();
		// The same ordering puts course 301, followed first, in the second row.
		checkRemovableList(start(ActivityConcernedAgencyCourse.class), R.id.course_title, "初中数学提高班", "小学数学思维班",
				ActivityCourseIntroduction.class, "courseid", 301L, null, "您还没关注过机构课程~");
		assertTrue(server.store().follows().isEmpty());
	}

	@Test
	public void enrolledCourses() {
		signUp(301, 1);
		signUp(303, 2);
		logIn();
		// Cancelling an enrolment also shows a toast, which checkRemovableList waits for before
		// counting rows; tapping the second row opens course 303.
		checkRemovableList(start(ActivityBookAgencyCourse.class), R.id.course_title, "小学数学思维班", "小学英语口语",
				ActivityCourseIntroduction.class, "courseid", 303L, "取消报名成功", "您还没报名过课程~");
		assertTrue(server.store().signups().isEmpty());
	}

	@Test
	public void myIdAsAQrCode() throws Exception {
		logIn();
		MainActivityParent main = start(MainActivityParent.class);
		click(main, R.id.tab_layout_four);
		// The QR code screen is opened from the fourth tab's qrcode_layout and picked up with
		// startNext.
		MainActivityParent.fourthFragment.getView().findViewById(R.id.qrcode_layout).performClick();
		Activity myId = startNext(main);
		assertTrue(myId instanceof ActivityMyId);
		assertEquals("我的ID：1", text(myId, R.id.detail_txt));
		Bitmap code = ((BitmapDrawable) ((ImageView) myId.findViewById(R.id.detail_img)).getDrawable()).getBitmap();
		// The bitmap's ARGB pixels feed ZXing's RGBLuminanceSource; HybridBinarizer turns them
		// into the black-and-white matrix that QRCodeReader decodes, and the payload must equal
		// the ID shown, "1".
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
		assertEquals("1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
	}

	@Test
	public void settings() {
		logIn();
		ActivitySetUpPage setup = start(ActivitySetUpPage.class);
		// The first check runs while the store's config has no upgrade fields, so the app reports
		// no new version.
		assertEquals("当前版本1.0", text(setup, R.id.main_mine_updatestring));
		click(setup, R.id.setup_option2);
		waitForToast("无新版本更新");

		// Setting upgradelevel to 1 with a content text makes the same entry show an update dialog
		// carrying that text and light the dot beside it.
		server.store().config().addProperty("upgradelevel", 1);
		server.store().config().addProperty("upgradecontent", "新增宣传视频");
		click(setup, R.id.setup_option2);
		waitFor("the update dialog", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != null && d.isShowing() && "新增宣传视频".equals(shadowOf(d).getMessage().toString());
			}
		});
		assertEquals(View.VISIBLE, setup.findViewById(R.id.main_mine_orderdot).getVisibility());

		// entries and screens are paired by index, so both arrays need the same length and order;
		// each click must start the matching activity.
		int[] entries = {R.id.setup_option3, R.id.setup_option4, R.id.setup_option5, R.id.setup_option6, R.id.setup_option7};
		Class<?>[] screens = {ActivityFeedBack.class, ActivityMainAboutUs.class, ActivityMainMoreHelp.class,
				ActivityMainNoDuty.class, ActivityAllVideo.class};
		for (int i = 0; i < entries.length; i++) {
			click(setup, entries[i]);
			assertEquals(screens[i].getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void sendFeedback() {
		logIn();
		ActivityFeedBack feedback = start(ActivityFeedBack.class);
		// Spaces alone count as empty text and are refused with a toast.
		type(feedback, R.id.feedback_edit, "   ");
		clickText(feedback, "提交");
		assertEquals("请先添加内容", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_edit, "希望多一些美术老师");
		clickText(feedback, "提交");
		waitForDialog("非常感谢您的建议，相信在您的支持下我们的产品会越做越好。");
		// The feedback is read from row 0 of the "feedback" table, so that table is expected to
		// start empty.
		assertEquals("希望多一些美术老师", server.store().table("feedback").get(0).get("content").getAsString());
		// Pressing the thank-you dialog's submit button closes the feedback screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_submit).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void aboutFaqAndDisclaimerPages() {
		// The three pages load server pages under /api on the test server's port and need no
		// login.
		String host = "http://127.0.0.1:" + server.getPort() + "/api";
		assertEquals(host + "/views/tutor/aboutmead.jsp", loadedUrl(start(ActivityMainAboutUs.class)));
		assertEquals(host + "/views/tutor/tutor_service_center_middle.jsp", loadedUrl(start(ActivityMainMoreHelp.class)));
		assertEquals(host + "/views/tutor/tutor_agreement.jsp", loadedUrl(start(ActivityMainNoDuty.class)));
	}

	@Test
	public void promoVideos() {
		// The videos load without a login; two rows are expected, in the order the server returns
		// them.
		ActivityAllVideo videos = start(ActivityAllVideo.class);
		ListView list = (ListView) videos.findViewById(R.id.listview);
		waitForRows(list, 2);
		assertEquals("平台宣传片", rowText(list, 0, R.id.textview));
		assertEquals("消防安全教育", rowText(list, 1, R.id.textview));
		row(list, 1).performClick();
		Intent play = shadowOf(videos).getNextStartedActivity();
		// Tapping a row hands the video's full URL to another app as an ACTION_VIEW intent typed
		// video/mp4.
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://127.0.0.1:" + server.getPort() + "/video/safety.mp4", play.getDataString());
		assertEquals("video/mp4", play.getType());
	}

	private static String loadedUrl(Activity page) {
		// All three info pages share the WebView id more_about_us_web; the shadow returns the last
		// URL passed to loadUrl.
		return shadowOf((WebView) page.findViewById(R.id.more_about_us_web)).getLastLoadedUrl();
	}

	/** The seed parent follows a tutor ("0"), agency ("2") or agency course ("3"); later ones list first. */
	private void follow(String type, long id, long order) {
		// createtime is now minus 100000 ms plus order, so a larger order means a later follow;
		// order 2 lands one millisecond after order 1.
		JsonObject f = new JsonObject();
		f.addProperty("username", PHONE);
		f.addProperty("collect_type", type);
		f.addProperty("becollect_id", id);
		f.addProperty("createtime", System.currentTimeMillis() - 100000 + order);
		server.store().follows().add(f);
	}

	private void signUp(long courseId, long order) {
		// An enrolment of kind "agency" in the course for one seat, with the same order-based
		// creation time as follow.
		JsonObject g = new JsonObject();
		g.addProperty("username", PHONE);
		g.addProperty("kind", "agency");
		g.addProperty("id", courseId);
		g.addProperty("purchase_nb", 1);
		g.addProperty("createtime", System.currentTimeMillis() - 100000 + order);
		server.store().signups().add(g);
	}

	/** Rows of a list behind the pull-to-refresh header/footer. */
	private static void waitForRows(final ListView list, final int count) {
		// The adapter count includes the pull-to-refresh header and any footers, so they are
		// subtracted: an adapter count of 3 with one header and one footer means 1 row. A null
		// adapter counts as not loaded yet.
		waitFor(count + " rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount()
						- list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
			}
		});
	}

	private static View row(ListView list, int position) {
		// Measuring and laying out at 480×800 makes the list create its child views, which it
		// would not do here on its own.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Child views cover only the visible positions, headers included: with one header and
		// first visible position 0, row 1 is child 2.
		View row = list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
		assertNotNull("no row " + position, row);
		return row;
	}

	private static String rowText(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** A finger down and up on the row, through the list as the touch screen delivers it. */
	private static void tap(ListView list, View row) {
		// The touch lands at the row's centre in the list's coordinates, since getLeft and getTop
		// are measured from the list.
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		// Down at time 0 and up at 50 ms on the same point form a tap, which the list turns into
		// an item click.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Swipes the row open to the left and presses the action behind it. */
	private static void swipeAndAct(ListView list, int position) {
		// The drag starts 10 px inside the right edge and moves 100 px, then 300 px to the left
		// within 60 ms, far enough for the swipe list to open the row.
		View row = row(list, position);
		float y = row.getTop() + row.getHeight() / 2f;
		float x = row.getRight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, x - 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x - 300, y, 0));
		idle();
		// A negative translation of the front view shows the row really slid open, so the action
		// button is pressed only after a working swipe.
		assertTrue("the row did not open", row.findViewById(R.id.front).getTranslationX() < 0);
		row.findViewById(R.id.example_row_b_action_3).performClick();
		idle();
	}

	/**
	 * A followed or enrolled list of two rows: they show in order, the second opens its detail with
	 * its id, and swiping the first row off twice (with its toast, if any) leaves the empty text.
	 */
	private void checkRemovableList(Activity screen, int titleId, String first, String second, Class<?> detail,
			String idExtra, long id, String removedToast, String emptyText) {
		// The rows sit in the ListView wrapped by PullToRefreshSwipeListView.
		ListView list = ((PullToRefreshSwipeListView) screen.findViewById(R.id.pulltorefresh_swipe)).getRefreshableView();
		waitForRows(list, 2);
		assertEquals(first, rowText(list, 0, titleId));
		assertEquals(second, rowText(list, 1, titleId));
		// Tapping the second row rather than the first checks that the id comes from the tapped
		// row.
		tap(list, row(list, 1));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(detail.getName(), next.getComponent().getClassName());
		assertEquals(id, next.getLongExtra(idExtra, 0));

		// Row 0 is removed twice: after the first removal the second title moves up to row 0.
		swipeAndAct(list, 0);
		if (removedToast != null) {
			waitForToast(removedToast);
		}
		waitForRows(list, 1);
		assertEquals(second, rowText(list, 0, titleId));
		swipeAndAct(list, 0);
		waitForRows(list, 0);
		// Here the empty text shows on the same screen once its last row goes.
		waitForEmptyText(screen, emptyText);
	}

	private static void waitForEmptyText(final Activity screen, final String text) {
		waitFor("the empty-list text", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen.findViewById(R.id.no_data_background).getVisibility() == View.VISIBLE
						&& text.equals(((TextView) screen.findViewById(R.id.no_data_background_text)).getText().toString());
			}
		});
	}

	/** Clicks the view of the window showing the given text. */
	private static void clickText(Dialog d, String label) {
		// A dialog has no activity view to search, so the search runs over its window's decor view
		// through the View overload.
		clickText(d.getWindow().getDecorView(), label);
	}

}
