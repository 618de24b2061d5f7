/*
 * Opens ActivityCourseIntroduction for a tapped course row of AgencyDetailAdapter, then finishes
 * the current activity.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.hzganggangparents.R;

class CourseItemClickListener3
  implements View.OnClickListener
{
  final AgencyDetailAdapter adapter;

  CourseItemClickListener3(AgencyDetailAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    // The adapter position stored under R.id.icon; getCourse subtracts one from it for the header.
    int position = ((Integer)view.getTag(R.id.icon)).intValue();
    Intent intent = new Intent(this.adapter.context, ActivityCourseIntroduction.class);
    intent.putExtra("courseid", this.adapter.getCourse(position).getCourse_id());
    // The context is cast to Activity and finished right after the start call, so the agency
    // screen closes instead of staying underneath.
    this.adapter.context.startActivity(intent);
    ((Activity)this.adapter.context).finish();
  }
}
