/*
 * Click handler for activity-list rows of type "1". It takes the Long jump id that
 * ActivityListAdapter stored under R.id.address_text and starts ActivityCourseIntroduction,
 * passing the id as the "courseid" extra.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.hzganggangparents.R;

class CourseIntroductionClickListener implements View.OnClickListener {

	final ActivityListAdapter adapter;

	CourseIntroductionClickListener(final ActivityListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		Long jump_id = (Long) v.getTag(R.id.address_text);
		Intent intent = new Intent(this.adapter.context, ActivityCourseIntroduction.class);
		intent.putExtra("courseid", jump_id);
		this.adapter.context.startActivity(intent);
	}

}
