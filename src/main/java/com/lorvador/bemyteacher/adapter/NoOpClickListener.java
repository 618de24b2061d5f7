/*
 * Click listener holding a ReleaseListAdapter reference; its onClick body is empty.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

class NoOpClickListener
  implements View.OnClickListener
{
  final ReleaseListAdapter adapter;

  NoOpClickListener(ReleaseListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
  }
}
