/*
 * Shows the post-update guide screen. Clicking its start image goes through GuideClickListener,
 * which calls saveVersion and then enterMain. Storing the running version and clearing the
 * first-run flag makes the next ActivitySplash launch route past both guides.
 */
package com.lorvador.bemyteacher.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.lorvador.bemyteacher.common.AppConstants;
import com.hzganggangparents.R;

public class ActivityVersionGuide extends Activity{
    private ImageView startButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_guide);
        startButton = (ImageView) this.findViewById(R.id.version_guide_start);
        startButton.setOnClickListener(new GuideClickListener(this));
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Finishes the guide after opening the main screen, so Back does not return to it.
     */
    final void enterMain(){
        Intent myIntent = new Intent(ActivityVersionGuide.this,
                MainActivityParent.class);
        startActivity(myIntent);
        ActivityVersionGuide.this.finish();
    }

    /**
     * Must run before enterMain so the stored flag and version are committed when the guide
     * closes.
     */
    final void saveVersion(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstIn", false);
        editor.putString("CurrentVersion", AppConstants.getAppVersion());
        editor.commit();
    }
}
