/*
 * Walks the parent through tutor bookings and the orders that follow them: booking and its checks,
 * payment, the orders tab, order details for tutor courses, agency courses and activity tickets,
 * reviews and the teaching diary. Tests seed or alter orders in the test server's store, log in as
 * PHONE's parent or PARENT2, open each screen by the same intent the app would build, and poll
 * until the loaded data shows before acting. Payment success is switched by a static flag on
 * PayTask, which every test that sets it resets in a finally block. The helpers at the end open
 * the booking and detail screens, tap a time cell, and wait out background work or the book
 * button's two-second guard.
 */
package com.lorvador.bemyteacher.activity.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.activity.ScreenTestCase;
import com.lorvador.bemyteacher.activity.course.ActivityParentBooking;
import com.lorvador.bemyteacher.activity.course.ActivityPartentAppraisal;
import com.lorvador.bemyteacher.activity.other.ActivityBookingHelp;
import com.lorvador.bemyteacher.activity.other.ActivityBookingSuccess;
import com.lorvador.bemyteacher.activity.other.ActivityEvaluation;
import com.lorvador.bemyteacher.activity.other.ActivityEvaluation2;
import com.lorvador.bemyteacher.activity.other.ActivityPayMethod;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.usesimplify.PlanTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class OrderJobsTest extends ScreenTestCase {

	@Test
	public void bookLessonsWithATutor() {
		logIn();
		final ActivityParentBooking booking = openBooking();
		pickTime(booking, 0, 2);
		// Twelve hours at the tutor's rate give 960, that is 80 per hour, the same rate that turns
		// bookedOrder's ten hours into 800.0.
		type(booking, R.id.parent_booking_hours, "12");
		waitFor("the book button", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return booking.findViewById(R.id.parent_booking_btn).isEnabled();
			}
		});
		assertEquals("960", text(booking, R.id.parent_booking_price));
		click(booking, R.id.parent_booking_btn);
		// a second tap within 2 s is ignored
		click(booking, R.id.parent_booking_btn);
		waitForToast("恭喜预订成功");
		assertEquals(1, server.store().all("orders", "username", PHONE).size());
		Intent next = shadowOf(booking).getNextStartedActivity();
		assertEquals(ActivityBookingSuccess.class.getName(), next.getComponent().getClassName());
		JsonObject order = server.store().order(next.getStringExtra("trade_no"));
		assertEquals("12", order.get("total_classhour").getAsString());
		assertEquals("浙江省杭州市西湖区文三路1号", order.get("teachingaddress").getAsString());
		// The cell of period 0 and day 2 is expected to reach the server as teachingtime "03".
		assertEquals("03", order.get("teachingtime").getAsString());
	}

	@Test
	public void bookingChecks() {
		// Clearing the seeded address's default flag leaves the booking without a place, so the
		// first tap stops at the address toast.
		server.store().user(PHONE).getAsJsonArray("address_infobeans").get(0).getAsJsonObject()
				.addProperty("isdefault", "0");
		logIn();
		final ActivityParentBooking booking = openBooking();
		pickTime(booking, 1, 5);
		waitFor("the book button", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return booking.findViewById(R.id.parent_booking_btn).isEnabled();
			}
		});
		click(booking, R.id.parent_booking_btn);
		assertEquals("上课地点不能为空", ShadowToast.getTextOfLatestToast());

		click(booking, R.id.parent_booking_address);
		// The address list opened from the booking screen returns the tapped address straight into
		// the booking form.
		Activity addresses = startNext(booking);
		ListView rows = (ListView) addresses.findViewById(R.id.activity_address_layout);
		rows.getChildAt(0).findViewById(R.id.check_layout).performClick();
		idle();
		assertEquals("浙江省杭州市西湖区文三路1号", text(booking, R.id.parent_booking_address));

		// detail_delete is expected to clear the hour count, so the next tap fails on the hours.
		click(booking, R.id.detail_delete);
		// laterTap waits past the two-second guard before tapping; an earlier tap would be ignored
		// and leave the previous toast as the latest.
		laterTap(booking);
		assertEquals("请正确填写课时总数", ShadowToast.getTextOfLatestToast());

		type(booking, R.id.parent_booking_hours, "5");
		// Tapping the same cell again deselects it, so this tap fails on the missing time.
		pickTime(booking, 1, 5);
		laterTap(booking);
		assertEquals("上课时间不能为空", ShadowToast.getTextOfLatestToast());
		// None of the refused taps may have created an order.
		assertTrue(server.store().all("orders", "username", PHONE).isEmpty());
	}

	@Test
	public void bookingConfirmationAndPay() {
		logIn();
		Activity success = bookedOrder();
		String tradeNo = success.getIntent().getStringExtra("trade_no");
		// The confirmation text carries the trade number together with the ten hours and the 800.0
		// fee from bookedOrder.
		assertEquals("恭喜您已经成功预定小学数学课程。订单号为" + tradeNo + "。共10课时,总课时费800.0元。请及时打款。如有任何问题可拨打客服电话。",
				text(success, R.id.detail_content));
		clickText(success, "去付款");
		Intent pay = shadowOf(success).getNextStartedActivity();
		assertEquals(ActivityPayMethod.class.getName(), pay.getComponent().getClassName());
		// The pay screen receives type 1 for this booking's order.
		assertEquals(1, pay.getIntExtra("type", 0));
	}

	@Test
	public void payAnOrder() {
		logIn();
		Activity success = bookedOrder();
		final String tradeNo = success.getIntent().getStringExtra("trade_no");
		clickText(success, "去付款");
		final Activity pay = startNext(success);
		assertEquals("￥800.0", text(pay, R.id.detail_price));
		clickText(pay, "确认付款");
		// Paying without choosing a method stops at a toast.
		assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());

		clickText(pay, "支付宝");
		clickText(pay, "确认付款");
		// With the flag off the payment is not reported as paid; settle gives late replies time to
		// arrive, so the unchanged status "0" and the open screen show that nothing happened
		// afterwards.
		settle();
		assertEquals("0", server.store().order(tradeNo).get("trade_status").getAsString());
		assertTrue(!pay.isFinishing());

		// The flag is static, so finally resets it even if the wait fails, and later tests pay as
		// unpaid.
		PayTask.setPaidForTest(true);
		try {
			clickText(pay, "确认付款");
			waitFor("the payment", new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return pay.isFinishing();
				}
			});
		} finally {
			PayTask.setPaidForTest(false);
		}
		assertEquals("1", server.store().order(tradeNo).get("trade_status").getAsString());
		// The booking success screen, not the pay screen, starts the course detail with the "pay"
		// extra set.
		Intent detail = shadowOf(success).getNextStartedActivity();
		assertEquals(ActivityCourseDetail.class.getName(), detail.getComponent().getClassName());
		assertTrue(detail.getBooleanExtra("pay", false));
	}

	@Test
	public void payRefusedWhenTheOrderChangedMeanwhile() {
		logInAs(PARENT2);
		ActivityOrdersDetail order = openTicketOrder(3, "E900001", null);
		click(order, R.id.order_agency_pay);
		Activity pay = startNext(order);
		// the order is closed elsewhere before the parent pays
		server.store().order("E900001").addProperty("trade_status", "4");
		clickText(pay, "支付宝");
		clickText(pay, "确认付款");
		waitForToast("订单状态异常(4)，请联系客服！");
		// Every dialog shown so far must be closed, so no waiting dialog stays up after the
		// refusal.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse("a dialog still waits", d.isShowing());
		}
	}

	@Test
	public void myOrdersFromTheOrdersTab() {
		logInAs(PARENT2);
		MainActivityParent main = startApp();
		click(main, R.id.tab_layout_two);
		final ListView list = ((PullToRefreshListView) main.findViewById(R.id.release_p_pulltorefresh)).getRefreshableView();
		waitFor("the orders of all kinds", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// All nine of PARENT2's orders of every kind are expected; the newest is the
				// unpaid tutor order T900002 at 1500.
				return rows(list) == 9;
			}
		});
		View newest = row(list, 0);
		assertEquals("李老师", ((TextView) newest.findViewById(R.id.item_order_intent_name)).getText().toString());
		assertEquals("等待付款中", ((TextView) newest.findViewById(R.id.item_order_intent_state)).getText().toString());
		assertEquals("￥1500", ((TextView) newest.findViewById(R.id.item_order_total_price)).getText().toString());
		newest.findViewById(R.id.item_order_intent_toorder).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityCourseDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("T900002", detail.getStringExtra("trade_no"));

		// The title opens a popup of order kinds; its third tab filters to agency-course orders,
		// two rows.
		click(main, R.id.main_top_title);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.order_tab3).performClick();
		idle();
		assertEquals("机构课程", text(main, R.id.main_top_title_text));
		waitFor("the agency-course orders", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list) == 2;
			}
		});
		View agency = row(list, 0);
		assertEquals("小学数学思维班", ((TextView) agency.findViewById(R.id.item_order_name)).getText().toString());
		agency.findViewById(R.id.item_order_intent_toorder).performClick();
		detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityOrdersDetail.class.getName(), detail.getComponent().getClassName());
		// Agency-course rows open ActivityOrdersDetail with type 2, the trade number and the
		// course id, the same extras openTicketOrder builds.
		assertEquals(2, detail.getIntExtra("type", 0));
		assertEquals("A900001", detail.getStringExtra("trade_no"));
		assertEquals(301L, detail.getLongExtra("course_id", 0));
	}

	@Test
	public void theOrdersListEmptiesWhenItsLastOrdersGo() {
		logInAs(PARENT2);
		final MainActivityParent main = startApp();
		click(main, R.id.tab_layout_two);
		final ListView list = ((PullToRefreshListView) main.findViewById(R.id.release_p_pulltorefresh)).getRefreshableView();
		waitFor("the orders", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Also waiting for a row's button makes sure rows are laid out, so its absence
				// later means the list really emptied.
				return rows(list) == 9 && list.findViewById(R.id.item_order_intent_toorder) != null;
			}
		});
		// Marking every order deleted and reselecting the first tab makes the reload return
		// nothing; the empty layout must show and no row may remain.
		for (JsonObject o : server.store().all("orders", "username", PARENT2)) {
			o.addProperty("deleted", true);
		}
		click(main, R.id.main_top_title);
		popupClick(R.id.order_tab1);
		waitFor("the empty orders list", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.findViewById(R.id.release_p_pointlayout).getVisibility() == View.VISIBLE
						&& list.findViewById(R.id.item_order_intent_toorder) == null;
			}
		});
	}

	@Test
	public void tutorCourseOrderDetail() {
		logInAs(PARENT2);
		// the tutor asked to finish the course: contact him, then confirm the end
		final ActivityCourseDetail course = openCourse("T900001");
		// T900001 is expected to offer the confirm-end action, since the tutor has asked to
		// finish.
		assertEquals("确认结课", text(course, R.id.order_detail_btn));
		click(course, R.id.course_detail_phone_tel);
		// The phone dialog appears only after a reply, so the wait looks for its phone view rather
		// than for any dialog.
		waitFor("the tutor's phone", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.dialog_contact_phone) != null;
			}
		});
		assertEquals("13900000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_phone)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();

		click(course, R.id.order_detail_btn);
		assertEquals("请确认课程已结束。一旦结课，所有课时费将一次性打给老师。", dialogText());
		confirmDialog();
		waitForDialog("课程结束啦~快去给老师写评价吧！");
		// Confirming the end moves the order to status "3".
		assertEquals("3", server.store().order("T900001").get("trade_status").getAsString());
		// the screen reloads the order: its new state shows (and no reply is left on its way)
		waitFor("the ended order", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !"确认结课".equals(text(course, R.id.order_detail_btn));
			}
		});
		// This confirm closes the message that suggests a review and starts the appraisal screen.
		confirmDialog();
		Intent appraisal = shadowOf(course).getNextStartedActivity();
		assertEquals(ActivityPartentAppraisal.class.getName(), appraisal.getComponent().getClassName());

		// an unpaid order is cancelled after its confirm
		close(course);
		ActivityCourseDetail unpaid = openCourse("T900002");
		click(unpaid, R.id.right_btn);
		popupClick(R.id.alert_release);
		assertEquals("是否取消课程？取消后将关闭课程。", dialogText());
		confirmDialog();
		waitForDialog("取消成功");
		// Cancelling an unpaid tutor order gives status "5", while cancelling an activity order
		// below gives "4".
		assertEquals("5", server.store().order("T900002").get("trade_status").getAsString());

		// an ended order is deleted after its confirm
		close(unpaid);
		ActivityCourseDetail ended = openCourse("T900003");
		click(ended, R.id.right_btn);
		popupClick(R.id.stop_release);
		assertEquals("课程一旦删除不能找回，确定要删除吗？", dialogText());
		confirmDialog();
		waitForDialog("删除成功");
		// Deletion adds a deleted field instead of removing the order; confirming the success
		// dialog then finishes the screen.
		assertTrue(server.store().order("T900003").has("deleted"));
		confirmDialog();
		assertTrue(ended.isFinishing());
	}

	@Test
	public void agencyCourseAndActivityOrderDetail() {
		logInAs(PARENT2);
		// pay an unpaid agency-course order
		final ActivityOrdersDetail agency = openTicketOrder(2, "A900001", 301L);
		// A900001 is unpaid, so its pay section shows and its price is 999.0.
		assertEquals("小学数学思维班", text(agency, R.id.order_name));
		assertEquals(View.VISIBLE, agency.findViewById(R.id.order_activity_state_gonepay).getVisibility());
		click(agency, R.id.order_agency_pay);
		final Activity pay = startNext(agency);
		assertEquals("￥999.0", text(pay, R.id.detail_price));
		clickText(pay, "支付宝");
		PayTask.setPaidForTest(true);
		try {
			clickText(pay, "确认付款");
			waitForDialog("付款成功！");
		} finally {
			PayTask.setPaidForTest(false);
		}
		assertEquals("1", server.store().order("A900001").get("trade_status").getAsString());
		// After paying, the pay screen closes itself while the success dialog stays on the detail
		// screen until confirmed.
		assertTrue(pay.isFinishing());
		confirmDialog();

		// cancel an unpaid activity order
		ActivityOrdersDetail unpaid = openTicketOrder(3, "E900001", null);
		click(unpaid, R.id.right_btn);
		// The unpaid activity order is cancelled from the menu without a confirm step, unlike the
		// used one below.
		popupClick(R.id.alert_release);
		waitForDialog("取消成功");
		assertEquals("4", server.store().order("E900001").get("trade_status").getAsString());

		// delete a used activity order after its confirm
		ActivityOrdersDetail used = openTicketOrder(3, "E900002", null);
		click(used, R.id.right_btn);
		popupClick(R.id.alert_release);
		assertEquals("是否删除订单？", dialogText());
		confirmDialog();
		waitForDialog("删除成功");
		assertTrue(server.store().order("E900002").has("deleted"));
		confirmDialog();
		assertTrue(used.isFinishing());
	}

	@Test
	public void orderDetailWithoutVouchersOrTimeAndAMissingOrder() {
		// A900002 is made paid and stripped of students and createtime, so its detail must load
		// without vouchers or a time and leave no dialog open.
		JsonObject paid = server.store().order("A900002");
		paid.addProperty("trade_status", "1");
		paid.remove("students");
		paid.remove("createtime");
		// Marking A900001 deleted makes its detail request fail.
		server.store().order("A900001").addProperty("deleted", true);
		logInAs(PARENT2);
		openTicketOrder(2, "A900002", 301L);
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse("a dialog still waits", d.isShowing());
		}

		// the order is gone: its course and agency rows open nothing
		Intent intent = new Intent(app, ActivityOrdersDetail.class).putExtra("type", 2).putExtra("course_id", 301L)
				.putExtra("trade_no", "A900001");
		ActivityOrdersDetail missing = start(ActivityOrdersDetail.class, intent);
		waitForToast("请求失败");
		click(missing, R.id.order_course_detail);
		click(missing, R.id.order_agency_detail);
		// With no order loaded, the course and agency rows start nothing.
		assertNull(shadowOf(missing).getNextStartedActivity());
	}

	@Test
	public void rateAUsedVoucher() {
		logInAs(PARENT2);
		ActivityOrdersDetail order = openTicketOrder(2, "A900002", 301L);
		ListView vouchers = (ListView) order.findViewById(R.id.order_consumption_volume_list);
		assertEquals(View.VISIBLE, order.findViewById(R.id.order_consumption_volume_layout).getVisibility());
		// The voucher row is built straight from the adapter, so the check does not depend on the
		// list having laid it out.
		vouchers.getAdapter().getView(0, null, vouchers).findViewById(R.id.consumption_volume_button).performClick();
		Activity rate = startNext(order);
		assertEquals("V900002", rate.getIntent().getStringExtra("voucher_number"));

		clickText(rate, "提交");
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		// Fifty characters already bring the too-long toast, so the limit lies below 50.
		type(rate, R.id.activity_teaching_diary_editText, repeat("好", 50));
		assertEquals("字数太多了，请别再输入啦~", ShadowToast.getTextOfLatestToast());

		type(rate, R.id.activity_teaching_diary_editText, "老师很用心，孩子进步明显。");
		click(rate, R.id.appraisal_radiobutton1);
		clickText(rate, "提交");
		waitForDialog("评价成功");
		JsonObject review = server.store().find("reviews", "voucher_number", "V900002");
		assertEquals("老师很用心，孩子进步明显。", review.get("content").getAsString());
		// appraisal_radiobutton1 is expected to store praise degree "2"; on the tutor review
		// below, appraisal_radiobutton2 stores "1".
		assertEquals("2", review.get("praise_degree").getAsString());

		// without a voucher there is nothing to rate, and the screen closes
		assertTrue(start(ActivityEvaluation2.class).isFinishing());
	}

	@Test
	public void rateTheTutorAfterTheCourse() {
		logInAs(PARENT2);
		ActivityCourseDetail course = openCourse("T900005");
		// T900005 is an ended order not yet reviewed, so its button offers a review.
		assertEquals("评价", text(course, R.id.order_detail_btn));
		click(course, R.id.order_detail_btn);
		Activity rate = startNext(course);
		assertEquals("李老师", text(rate, R.id.appraisal_item_name));

		type(rate, R.id.appraisal_item_edittext, "   ");
		click(rate, R.id.appraisal_item_submit);
		assertEquals("请您填写对课程的意见或建议", ShadowToast.getTextOfLatestToast());
		type(rate, R.id.appraisal_item_edittext, repeat("好", 50));
		assertEquals("请别再输入啦~", ShadowToast.getTextOfLatestToast());

		type(rate, R.id.appraisal_item_edittext, "发音标准，很有耐心。");
		click(rate, R.id.appraisal_radiobutton2);
		click(rate, R.id.appraisal_item_submit);
		waitForToast("感谢您的评价！");
		assertTrue(rate.isFinishing());
		JsonObject review = server.store().find("reviews", "out_trade_no", "T900005");
		assertEquals("发音标准，很有耐心。", review.get("content").getAsString());
		assertEquals("1", review.get("praise_degree").getAsString());
		// Submitting also marks the order as reviewed by the parent.
		assertEquals("1", server.store().order("T900005").get("is_person_evaluation").getAsString());
	}

	@Test
	public void teachingDiaryAndAReply() {
		logInAs(PARENT2);
		ActivityCourseDetail course = openCourse("T900004");
		clickText(course, "教学日志");
		final Activity diary = startNext(course);
		final ListView list = ((PullToRefreshListView) diary.findViewById(R.id.pullto_listview)).getRefreshableView();
		waitFor("the diary", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list) == 2;
			}
		});
		// The first diary row must contain the tutor's entry text somewhere in its views.
		assertTrue(findText(row(list, 0), "今天复习了分数的加减法，乐乐掌握得不错。") != null);
		assertEquals(View.VISIBLE, diary.findViewById(R.id.main_top_right_btn).getVisibility());

		click(diary, R.id.main_top_right_btn);
		Activity reply = startNext(diary);
		clickText(reply, "提交");
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		type(reply, R.id.activity_teaching_diary_editText, "谢谢王老师，辛苦了！");
		clickText(reply, "提交");
		waitForDialog("回复成功");
		// The reply is saved as a diary entry with journal_type 1.
		assertEquals("谢谢王老师，辛苦了！", server.store().find("diaries", "journal_type", 1).get("content").getAsString());
		// The diary reloads after the reply and grows from two rows to three.
		waitFor("the reply in the diary", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list) == 3;
			}
		});

		// without an order number there is nothing to reply to, and the screen closes
		assertTrue(start(ActivityEvaluation.class).isFinishing());
	}

	@Test
	public void bookingHelpOpens() {
		logInAs(PARENT2);
		ActivityCourseDetail course = openCourse("T900004");
		clickText(course, "预订帮助");
		Activity help = startNext(course);
		assertTrue(help instanceof ActivityBookingHelp);
		// The help text may sit anywhere in the help screen's window, so the whole decor view is
		// searched.
		assertNotNull(findText(help.getWindow().getDecorView(), "2. 预订成功后，请在24小时内付款。上课期间，课时费由平台保管。"));
	}

	// ---- helpers ----

	/** The tutor-course order's detail, as a row of the orders list opens it. */
	private ActivityCourseDetail openCourse(final String tradeNo) {
		Intent intent = new Intent(app, ActivityCourseDetail.class);
		intent.putExtra("trade_no", tradeNo);
		final ActivityCourseDetail course = start(ActivityCourseDetail.class, intent);
		// The wait ends when the order number field shows the requested trade number, which
		// happens only once the detail has loaded from the server.
		waitFor("the order " + tradeNo, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return tradeNo.equals(text(course, R.id.order_detail_id));
			}
		});
		return course;
	}

	/** The agency-course (2) or activity (3) order's detail, as a row of the orders list opens it. */
	private ActivityOrdersDetail openTicketOrder(int type, final String tradeNo, Long courseId) {
		Intent intent = new Intent(app, ActivityOrdersDetail.class);
		intent.putExtra("type", type);
		// The course id extra is left out when null, as for activity orders.
		if (courseId != null) {
			intent.putExtra("course_id", courseId);
		}
		intent.putExtra("trade_no", tradeNo);
		final ActivityOrdersDetail order = start(ActivityOrdersDetail.class, intent);
		waitFor("the order " + tradeNo, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return tradeNo.equals(text(order, R.id.order_serial_number));
			}
		});
		return order;
	}

	/** Books ten hours of the tutor's first course and opens the confirmation, as the app does. */
	private Activity bookedOrder() {
		final ActivityParentBooking booking = openBooking();
		// Cell (0, 0) with the screen's default hour count gives the ten-hour order the
		// confirmation text expects.
		pickTime(booking, 0, 0);
		waitFor("the book button", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return booking.findViewById(R.id.parent_booking_btn).isEnabled();
			}
		});
		click(booking, R.id.parent_booking_btn);
		waitForToast("恭喜预订成功");
		final Activity success = startNext(booking);
		// The confirmation text fills in only after the order details arrive, so the screen is
		// returned once it is non-empty.
		waitFor("the order's details", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(success, R.id.detail_content).length() > 0;
			}
		});
		return success;
	}

	/** Lets background work run a little longer, to see that nothing more happens. */
	private static void settle() {
		// Ten rounds of idle and a 50 ms sleep give about half a second to background threads, and
		// the last idle runs whatever they posted.
		for (int i = 0; i < 10; i++) {
			idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		idle();
	}

	/** Taps the book button after the double-tap guard of 2 s has passed. */
	private static void laterTap(Activity booking) {
		try {
			// 2100 ms is just past the 2 s guard, so the tap counts as new; an interruption turns
			// into an assertion error that fails the test.
			Thread.sleep(2100);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle();
		booking.findViewById(R.id.parent_booking_btn).performClick();
		idle();
	}

	/** The tutor's detail page, then its book button, as a user reaches the booking screen. */
	private ActivityParentBooking openBooking() {
		Intent intent = new Intent(app, ActivityTProductDetail3.class);
		intent.putExtra("tutorid", 1L);
		final ActivityTProductDetail3 detail = start(ActivityTProductDetail3.class, intent);
		// The detail page loads its courses in the background, so each poll taps the booking
		// button again until a started activity is recorded; peekNextStartedActivity leaves that
		// intent for startNext to consume.
		waitFor("the tutor's courses", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				clickText(detail, "预约");
				return shadowOf(detail).peekNextStartedActivity() != null;
			}
		});
		return (ActivityParentBooking) startNext(detail);
	}

	/** Taps the cell of the time table at the period (0 morning) and weekday column (0 Monday). */
	private static void pickTime(Activity a, int period, int day) {
		PlanTable table = (PlanTable) a.findViewById(R.id.parent_booking_plan);
		// Indexes shift by one, so the table's first child and each row's first child are never
		// tapped: period 0 is child 1 and day 0 is cell 1.
		ViewGroup row = (ViewGroup) table.getChildAt(period + 1);
		row.getChildAt(day + 1).performClick();
	}

}
