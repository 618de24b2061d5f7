/*
 * Opens ActivityAddressList from ActivityReleaseRecruit when the attached view is clicked, using
 * the activity as both the intent's context and the launcher.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityAddressList;

class AddressListOpenListener implements View.OnClickListener{
    final ActivityReleaseRecruit activity;

    AddressListOpenListener(ActivityReleaseRecruit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityAddressList.class);
        // Only a fixed extra is carried: its key and its value are the same literal string.
        intent.putExtra("tag", "tag");
        activity.startActivity(intent);
    }
}
