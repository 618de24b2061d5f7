/*
 * Routes taps on the two clickable areas of an order row to the matching detail screen. The order
 * kind comes from the Integer tag under R.id.agency_detail_icon, and the tapped area comes from
 * the view id. OrderListAdapter.getView sets both, plus the ids each branch reads, before
 * attaching this listener. Kinds 1 and 2 handle both areas and kind 3 only the order area; any
 * other kind or view id does nothing.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.activity.orders.ActivityCourseDetail;
import com.lorvador.bemyteacher.activity.orders.ActivityOrdersDetail;
import com.hzganggangparents.R;

class OrderClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;

	OrderClickListener(final OrderListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		// The tag must be a non-null Integer, because the switch unboxes it and a view without it
		// throws NullPointerException.
		Integer type = (Integer) v.getTag(R.id.agency_detail_icon);

		switch (type) {
			case 1: // 课程订单
				switch (v.getId()) {
					case R.id.item_order_intent_to: { // 进入老师个人主页
						Long tutorId = (Long) v.getTag(R.id.chat_list_time);
						Intent intent = new Intent(this.adapter.context, ActivityTProductDetail3.class);
						intent.putExtra("tutorid", tutorId);
						this.adapter.context.startActivity(intent);
						break;
					}

					case R.id.item_order_intent_toorder: { // 进入课程详情
						String trade_no = (String) v.getTag(R.id.activity_partent);
						Intent intent = new Intent(this.adapter.context, ActivityCourseDetail.class);
						intent.putExtra("trade_no", trade_no);
						this.adapter.context.startActivity(intent);
						break;
					}
				}
				break;
			case 2: // 机构课程
				switch (v.getId()) {
					case R.id.item_order_intent_to: { // 进入机构主页
						Long edu_org_id = (Long) v.getTag(R.id.chat_list_time);
						Intent intent = new Intent(this.adapter.context, ActivityAgencyDetail2.class);
						intent.putExtra("eduorgid", edu_org_id);
						this.adapter.context.startActivity(intent);
						break;
					}

					case R.id.item_order_intent_toorder: { // 进入机构课程详情
						String trade_no = (String) v.getTag(R.id.activity_partent);
						// Kind 2 also needs the agency course id tagged under
						// R.id.activity_share_qq, which is sent with the kind and trade number to
						// ActivityOrdersDetail.
						Long edu_org_course_id = (Long) v.getTag(R.id.activity_share_qq);
						Intent intent = new Intent(this.adapter.context, ActivityOrdersDetail.class);
						intent.putExtra("type", type);
						intent.putExtra("course_id", edu_org_course_id);
						intent.putExtra("trade_no", trade_no);
						this.adapter.context.startActivity(intent);
						break;
					}
				}
				break;

			// Activity orders open ActivityOrdersDetail with only the kind and trade number, and
			// their header area gets no listener in the adapter.
			case 3: { // 活动订单 ， 进入活动即支付详情页
				switch (v.getId()) {
					case R.id.item_order_intent_toorder: {
						String trade_no = (String) v.getTag(R.id.activity_partent);
						Intent intent = new Intent(this.adapter.context, ActivityOrdersDetail.class);
						intent.putExtra("type", type);
						intent.putExtra("trade_no", trade_no);
						this.adapter.context.startActivity(intent);
						break;
					}

				}
				break;
			}

		}

	}

}
