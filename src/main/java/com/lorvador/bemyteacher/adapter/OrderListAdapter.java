/*
 * Lists mixed orders and can narrow them to one kind. Each order is a map carrying an Integer
 * "type" (1 course order with a tutor, 2 agency course, 3 activity) and a "bean" of the matching
 * class. getCount and getItemAt both walk the whole list under the current filterType, so position
 * n means the n-th map of that type. getView binds one shared row layout differently per type and
 * tags its two clickable areas with the type and ids that OrderClickListener reads on a tap.
 * setFilterType changes the filter and refreshes the list.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.util.ChineseNumberFormat;
import com.hzganggangparents.R;

import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseAdapter {

	/**
	 * Read by OrderClickListener to start its screens.
	 */
	Context context;

	/**
	 * Each map needs a non-null Integer under "type", because the filters unbox it and would throw
	 * NullPointerException otherwise.
	 */
	private List<Map<String, Object>> items;

	/**
	 * Indexed by the first digit of a course order's trade status, wrapped modulo 6.
	 */
	private final String[] courseStatusLabels = new String[] { "等待付款中", "课程进行中", "等待结课中", "等待评价中", "课程已结束", "课程已关闭" };

	/**
	 * Same indexing for agency-course and activity orders; indexes 4 and 5 both read as closed.
	 */
	private final String[] ticketStatusLabels = new String[] { "待付款", "未使用", "已使用", "已过期", "已关闭", "已关闭" };

	// 以type为筛选的条件，对数据进行筛选, 0表示全部
	private int filterType = 0;

	private TutorTypeUtils tutorTypeUtils = null;

	/**
	 * Shared across getView calls and reassigned at the start of each one.
	 */
	private ViewHolder holder = null;

	public OrderListAdapter(Context context, List<Map<String, Object>> items) {
		this.context = context;
		this.items = items;
		this.tutorTypeUtils = new TutorTypeUtils(this.context);
	}

	@Override
	public int getCount() {
		// Values 1 to 3 count only maps of that type; 0 or any other value returns the full size.
		if (this.filterType == 1) {
			// 课程订单
			int count = 0;
			for (Map<String, Object> map : this.items) {
				if ((Integer) map.get("type") == 1) {
					count++;
				}
			}
			return count;
		}
		else if (this.filterType == 2) {
			// 机构课程
			int count = 0;
			for (Map<String, Object> map : this.items) {
				if ((Integer) map.get("type") == 2) {
					count++;
				}
			}
			return count;
		}
		else if (this.filterType == 3) {
			// 活动
			int count = 0;
			for (Map<String, Object> map : this.items) {
				if ((Integer) map.get("type") == 3) {
					count++;
				}
			}
			return count;
		}

		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getItemAt(position);
	}

	/**
	 * Returns the position-th map whose type equals filterType. E.g. with types [1, 3, 1, 2] and
	 * filter 1, position 1 gives the map at index 2, and any position past the last match gives
	 * null. With filter 0 the position indexes the list directly.
	 */
	public Map<String, Object> getItemAt(int position) {
		if (this.filterType != 0) {
			int i = 0;
			for (Map<String, Object> map : this.items) {
				if ((Integer) map.get("type") == this.filterType) {
					if (i == position) {
						return map;
					}
					else {
						i++;
					}
				}
			}
		}
		else {
			return this.items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			this.holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_activity_teacher_order, null);

			this.holder.intentToLayout = (LinearLayout) convertView.findViewById(R.id.item_order_intent_to);
			this.holder.intentToOrderLayout = (LinearLayout) convertView.findViewById(R.id.item_order_intent_toorder);

			this.holder.intentName = (TextView) convertView.findViewById(R.id.item_order_intent_name);
			this.holder.intentState = (TextView) convertView.findViewById(R.id.item_order_intent_state);

			this.holder.orderName = (TextView) convertView.findViewById(R.id.item_order_name);
			this.holder.orderPrice = (TextView) convertView.findViewById(R.id.item_order_prise);

			this.holder.numberName = (TextView) convertView.findViewById(R.id.item_order_number_name);
			this.holder.numbers = (TextView) convertView.findViewById(R.id.item_order_numbers);

			this.holder.totalPrice = (TextView) convertView.findViewById(R.id.item_order_total_price);

			this.holder.intentArrow = (TextView) convertView.findViewById(R.id.item_order_intent_arraw);

			convertView.setTag(this.holder);
		}
		else {
			this.holder = (ViewHolder) convertView.getTag();
		}

		// A null item (no match for this position) leaves the row's views as they were.
		Map<String, Object> item = this.getItemAt(position);

		if (item != null) {

			// The switch unboxes the type, and types other than 1 to 3 bind nothing.
			Integer type = (Integer) item.get("type");

			switch (type) {
				case 1: { // 课程订单
					// A null bean skips all binding, so the recycled row keeps its old values.
					ParentsViewCourseListBean courseOrder = (ParentsViewCourseListBean) item.get("bean");
					if (courseOrder != null) {

						String tmp = this.nullToEmpty(courseOrder.getTrade_status());

						if ("".equals(tmp)) {
							this.holder.intentState.setText("");
						}
						else {
							// Only the first character counts: tmp becomes its digit value. So "3"
							// gives index 3 (等待评价中), "12" gives 1, and "7" wraps to 7 % 6 = 1
							// (课程进行中).
							tmp = "" + (tmp.charAt(0) - '0');
							this.holder.intentState.setText(this.courseStatusLabels[Integer.parseInt(tmp)
									% this.courseStatusLabels.length]);
						}

						this.holder.intentName.setText("" + courseOrder.getTutor_nickname());// 老师昵称
						this.holder.intentArrow.setVisibility(View.VISIBLE);

						this.holder.orderName.setText(this.tutorTypeUtils.getContentByCode(courseOrder.getSubject()));

						// 单价
						Long unitPrice = courseOrder.getUnit_price();
						// A unit price of 0 shows ￥0, -1 means negotiable (面议), null clears the
						// text, and any other value is shown after ￥.
						if (unitPrice != null) {
							if (unitPrice == 0l) {
								this.holder.orderPrice.setText("￥0");
							}
							else if (unitPrice == -1l) {
								this.holder.orderPrice.setText("面议");
							}
							else {
								this.holder.orderPrice.setText("￥" + unitPrice);
							}
						}
						else {
							this.holder.orderPrice.setText("");
						}

						this.holder.numberName.setText("课时");

						// Course orders count class hours, while agency and activity orders count
						// copies (份).
						this.holder.numbers.setText(courseOrder.getTotal_classhour() + "课时");

						Double totalPrice = courseOrder.getTotal_price();
						if (totalPrice != null) {
							// Double.toString yields text such as "150.0" or "-1.0". The total
							// reads 面议 only if trimZeros turns that text into exactly "-1".
							String cost = Double.toString(totalPrice);
							cost = ChineseNumberFormat.trimZeros(cost);
							if ("-1".equals(cost)) {
								this.holder.totalPrice.setText("面议");
							}
							else {
								this.holder.totalPrice.setText("￥" + cost);
							}
						}
						else {
							this.holder.totalPrice.setText("");
						}
						// OrderClickListener reads these tags: the type under agency_detail_icon,
						// the tutor id under chat_list_time for the header area, and the trade
						// number under activity_partent for the order area.
						this.holder.intentToLayout.setTag(R.id.agency_detail_icon, type);
						this.holder.intentToLayout.setTag(R.id.chat_list_time, courseOrder.getTutorid());
						this.holder.intentToLayout.setOnClickListener(this.itemClickListener);
						this.holder.intentToOrderLayout.setTag(R.id.agency_detail_icon, type);
						this.holder.intentToOrderLayout.setTag(R.id.activity_partent, courseOrder.getOut_trade_no());
						this.holder.intentToOrderLayout.setOnClickListener(this.itemClickListener);
					}
					break;
				}
				case 2: {// 机构课程
					PViewAgencyCourseOrderListInfoBean courseOrder = (PViewAgencyCourseOrderListInfoBean) item.get("bean");
					if (courseOrder != null) {
						String tmp = this.nullToEmpty(courseOrder.getTrade_status());
						if ("".equals(tmp)) {
							this.holder.intentState.setText("");
						}
						else {
							// Agency orders map status digits onto ticketStatusLabels, e.g. "1"
							// shows 未使用.
							tmp = "" + (tmp.charAt(0) - '0');
							this.holder.intentState.setText(this.ticketStatusLabels[Integer.parseInt(tmp)
									% this.ticketStatusLabels.length]);
						}
						this.holder.intentName.setText("" + courseOrder.getEduorg_name());
						this.holder.intentArrow.setVisibility(View.VISIBLE);

						// 查看购买课程
						this.holder.orderName.setText("" + courseOrder.getCourse_name());

						Long price = courseOrder.getPurchase_unit_price();
						if (price != null) {
							if (price == 0l) {
								this.holder.orderPrice.setText("￥0");
							}
							else if (price == -1l) {
								this.holder.orderPrice.setText("面议");
							}
							else {
								this.holder.orderPrice.setText("￥" + price);
							}
						}
						else {
							this.holder.orderPrice.setText("");
						}
						this.holder.numberName.setText("数量");
						this.holder.numbers.setText(courseOrder.getPurchase_nb() + "份");

						Double totalPrice = courseOrder.getTotal_price();
						if (totalPrice != null) {

							String cost = Double.toString(totalPrice);
							cost = ChineseNumberFormat.trimZeros(cost);
							if ("-1".equals(cost)) {
								this.holder.totalPrice.setText("面议");
							}
							else {
								this.holder.totalPrice.setText("￥" + cost);
							}
						}
						else {
							this.holder.totalPrice.setText("");
						}
						this.holder.intentToLayout.setTag(R.id.agency_detail_icon, type);
						// The header area carries the agency id, and the order area also carries
						// the agency course id under activity_share_qq.
						this.holder.intentToLayout.setTag(R.id.chat_list_time, courseOrder.getEduorg_id());
						this.holder.intentToLayout.setOnClickListener(this.itemClickListener);
						this.holder.intentToOrderLayout.setTag(R.id.agency_detail_icon, type);
						this.holder.intentToOrderLayout.setTag(R.id.activity_partent, courseOrder.getOut_trade_no());
						this.holder.intentToOrderLayout.setTag(R.id.activity_share_qq, courseOrder.getEduorg_course_id());
						this.holder.intentToOrderLayout.setOnClickListener(this.itemClickListener);
					}
					break;
				}
				case 3: { // 活动
					PViewActivityOrederListInfoBean activityOrder = (PViewActivityOrederListInfoBean) item.get("bean");
					if (activityOrder != null) {
						String tmp = this.nullToEmpty(activityOrder.getTrade_status());

						if ("".equals(tmp)) {
							this.holder.intentState.setText("");
						}
						else {
							tmp = "" + (tmp.charAt(0) - '0');
							this.holder.intentState.setText(this.ticketStatusLabels[Integer.parseInt(tmp)
									% this.ticketStatusLabels.length]);
						}
						this.holder.intentName.setText("" + activityOrder.getSponsor_name());
						// Activity orders have no destination for the header, so its arrow is
						// hidden.
						this.holder.intentArrow.setVisibility(View.GONE);
						this.holder.orderName.setText("" + activityOrder.getActivity_name());

						Long unitPrice = activityOrder.getPurchase_unit_price();
						if (unitPrice != null) {
							if (unitPrice == 0l) {
								this.holder.orderPrice.setText("￥0");
							}
							else if (unitPrice == -1l) {
								this.holder.orderPrice.setText("面议");
							}
							else {
								this.holder.orderPrice.setText("￥" + unitPrice);
							}
						}
						else {
							this.holder.orderPrice.setText("");
						}
						this.holder.numberName.setText("数量");
						this.holder.numbers.setText(activityOrder.getPurchase_nb() + "份");

						Double totalPrice = activityOrder.getTotal_price();
						if (totalPrice != null) {
							String cost = Double.toString(totalPrice);
							cost = ChineseNumberFormat.trimZeros(cost);
							if ("-1".equals(cost)) {
								this.holder.totalPrice.setText("面议");
							}
							else {
								this.holder.totalPrice.setText("￥" + cost);
							}
						}
						else {
							this.holder.totalPrice.setText("");
						}
						// Clearing the listener stops a recycled row from still opening the
						// previous order's tutor or agency page.
						this.holder.intentToLayout.setOnClickListener(null);
						this.holder.intentToOrderLayout.setTag(R.id.agency_detail_icon, type);
						this.holder.intentToOrderLayout.setTag(R.id.activity_partent, activityOrder.getOut_trade_no());
						this.holder.intentToOrderLayout.setOnClickListener(this.itemClickListener);
					}

				}
					break;
			}
		}

		return convertView;
	}

	private class ViewHolder {

		LinearLayout intentToLayout; // 点击之后先导向详情页
		LinearLayout intentToOrderLayout; // 点击返回订单详情页

		TextView intentName; // 老师姓名 与机构名称 与活动主办方
		TextView intentState; // 订单当前状态
		TextView intentArrow;

		TextView orderName; // 订单名称
		TextView orderPrice; // 单价

		TextView numberName; // 客户选择的是课时还是课程类型
		TextView numbers; // 数量

		TextView totalPrice; // 总价
	}

	/**
	 * 点击监听器
	 */
	private View.OnClickListener itemClickListener = new OrderClickListener(this);

	/**
	 * Lets status parsing treat a missing status the same as an empty one.
	 */
	private String nullToEmpty(String body) {
		return body == null ? "" : body;
	}

	/**
	 * notifyDataSetChanged makes the list view call getCount and getView again under the new
	 * filter; 0 shows every order.
	 */
	public void setFilterType(int type) {
		this.filterType = type;
		this.notifyDataSetChanged();
	}

}
