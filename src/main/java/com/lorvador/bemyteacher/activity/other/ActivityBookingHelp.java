/*
 * Help screen that only inflates its layout; back takes a View so it can act as a click handler,
 * and it simply finishes the activity.
 */
package com.lorvador.bemyteacher.activity.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hzganggangparents.R;

public class ActivityBookingHelp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_help);
    }

    public void back(View v) {
        finish();
    }
}
