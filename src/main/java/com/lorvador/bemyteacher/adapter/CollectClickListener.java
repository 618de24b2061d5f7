/*
 * Forwards a click on the agency header's collect view to ActivityAgencyDetail.collect, passing
 * that view's current collected state. It does nothing when the adapter's context is any other
 * kind of Context.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail;

class CollectClickListener
  implements View.OnClickListener
{
  final AgencyDetailAdapter adapter;

  CollectClickListener(AgencyDetailAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    if ((this.adapter.context instanceof ActivityAgencyDetail))
      ((ActivityAgencyDetail)this.adapter.context).collect(this.adapter.headerHolder.collectView.isCollected());
  }
}
