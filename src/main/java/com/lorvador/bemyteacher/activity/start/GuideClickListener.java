/*
 * A click on the bound view stores the current version first and then opens the main screen, so
 * the next launch skips the guide.
 */
package com.lorvador.bemyteacher.activity.start;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final ActivityVersionGuide guideActivity;
    GuideClickListener(ActivityVersionGuide guideActivity) {
        this.guideActivity = guideActivity;
    }
    @Override
    public void onClick(View v){
            guideActivity.saveVersion();
            guideActivity.enterMain();
    }
}
