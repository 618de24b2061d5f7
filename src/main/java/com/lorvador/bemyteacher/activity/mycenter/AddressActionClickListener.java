/*
 * Click handler that passes every tap on its view to submitEditAddress on the address activity it
 * was built with. The tapped view is not used.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

class AddressActionClickListener implements View.OnClickListener {
    final PActivityAddNewAddress addressActivity;
    
    AddressActionClickListener(PActivityAddNewAddress addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onClick(View v) {
        addressActivity.submitEditAddress();
    }
    
}
