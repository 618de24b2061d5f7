/*
 * Click listener attached to every address row; it keeps a reference to its adapter, and its
 * onClick body is empty.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

class AddressClickListener
  implements View.OnClickListener
{
  final AddressListAdapter2 adapter;

  AddressClickListener(AddressListAdapter2 adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
  }
}
