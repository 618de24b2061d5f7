/*
 * Opens the recruitment detail screen for a tapped release row. It reads the row position from the
 * R.id.imageview tag set in ReleaseCourseAdapter.getView. It then sends that release's demand id
 * and applicant count as the "releaseid" and "personnum" extras.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityRecruitmentDetail;
import com.hzganggangparents.R;

class ReleaseItemClickListener implements View.OnClickListener {
	final ReleaseCourseAdapter adapter;

	ReleaseItemClickListener(ReleaseCourseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.imageview);
		Intent intent = new Intent(adapter.context, ActivityRecruitmentDetail.class);
		intent.putExtra("releaseid", adapter.releases.get(position).getDemand_id());
		intent.putExtra("personnum", adapter.releases.get(position).getSignup_people_nb());
		adapter.context.startActivity(intent);
	}
}
