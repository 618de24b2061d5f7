/*
 * Opens the course detail screen for a tapped course row. The row's list position is read back
 * from the R.id.imageview tag that ReleaseCourseAdapter.getView sets, and getCourse turns it into
 * that course's trade number, which is sent as "trade_no".
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.orders.ActivityCourseDetail;
import com.hzganggangparents.R;

class CourseItemClickListener implements View.OnClickListener {
	final ReleaseCourseAdapter adapter;

	CourseItemClickListener(ReleaseCourseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.imageview);
		Intent intent = new Intent(adapter.context, ActivityCourseDetail.class);
		intent.putExtra("trade_no", adapter.getCourse(position).getOut_trade_no());
		adapter.context.startActivity(intent);
	}
}
