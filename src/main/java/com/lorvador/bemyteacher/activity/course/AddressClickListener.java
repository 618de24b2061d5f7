/*
 * Opens the address list screen with a "tag" extra when the booking page's address field is
 * tapped.
 */
package com.lorvador.bemyteacher.activity.course;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityAddressList;

class AddressClickListener implements View.OnClickListener {

    final ActivityParentBooking activity;

    AddressClickListener(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityAddressList.class);
        intent.putExtra("tag","tag");
        activity.startActivity(intent);
    }

}
