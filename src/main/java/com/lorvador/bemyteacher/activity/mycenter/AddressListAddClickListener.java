/*
 * Click handler on the address list that opens a new PActivityAddNewAddress screen. The Intent
 * carries no extras, so that screen starts without an existing address.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.content.Intent;
import android.view.View;

class AddressListAddClickListener implements View.OnClickListener {
    final ActivityAddressList addressList;
    
    AddressListAddClickListener(ActivityAddressList addressList) {
        this.addressList = addressList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(addressList, PActivityAddNewAddress.class);
        addressList.startActivity(intent);
    }
    
}
