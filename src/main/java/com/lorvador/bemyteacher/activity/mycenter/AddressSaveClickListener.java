/*
 * Click handler that calls submitNewAddress on its address activity for each tap, where the edit
 * listener calls submitEditAddress instead.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

class AddressSaveClickListener implements View.OnClickListener {
    
    final PActivityAddNewAddress addressActivity;
    
    AddressSaveClickListener(PActivityAddNewAddress addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onClick(View v) {
        addressActivity.submitNewAddress();
    }
    
}
