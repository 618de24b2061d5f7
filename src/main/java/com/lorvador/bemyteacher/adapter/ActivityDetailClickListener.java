/*
 * Click handler for activity-list rows. It reads the row's Long jump id from the view tag under
 * R.id.address_text and opens ActivityActivityDetail3, passing the id as the "activity_id" extra.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;
import com.hzganggangparents.R;

class ActivityDetailClickListener implements View.OnClickListener {

	final ActivityListAdapter adapter;

	ActivityDetailClickListener(final ActivityListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		Long jump_id = (Long) v.getTag(R.id.address_text);
		Intent intent = new Intent(this.adapter.context, ActivityActivityDetail3.class);
		intent.putExtra("activity_id", jump_id);
		this.adapter.context.startActivity(intent);
	}

}
