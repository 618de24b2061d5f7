/*
 * Opens ActivityEvaluationList from a view of ActivityDetailAdapter, reading that adapter's
 * context and activityDetail fields.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.info.ActivityEvaluationList;

class EvaluationClickListener2
  implements View.OnClickListener
{
  final ActivityDetailAdapter adapter;

  EvaluationClickListener2(ActivityDetailAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, ActivityEvaluationList.class);
    // The activity id is sent under the key "courseid", and the whole detail object goes under
    // "activity".
    intent.putExtra("courseid", this.adapter.activityDetail.getActivity_id());
    intent.putExtra("activity", this.adapter.activityDetail);
    this.adapter.context.startActivity(intent);
  }
}
