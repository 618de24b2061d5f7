/*
 * Click handler for activity-list rows of type "2". It reads the Long jump id tagged under
 * R.id.address_text and starts ActivityTCourseDetail from the adapter's context, with the id as
 * the "courseid" extra.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import com.hzganggangparents.R;

class TCourseDetailClickListener implements View.OnClickListener {

	final ActivityListAdapter adapter;

	TCourseDetailClickListener(final ActivityListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		Long jump_id = (Long) v.getTag(R.id.address_text);
		Intent intent = new Intent(this.adapter.context, ActivityTCourseDetail.class);
		intent.putExtra("courseid", jump_id);
		this.adapter.context.startActivity(intent);
	}

}
