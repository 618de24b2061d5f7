/*
 * Moves the pager to the page whose index matches the picked switch option and slides both title
 * bars to that same index.
 */
package com.lorvador.bemyteacher.activity.info;

import com.lorvador.bemyteacher.view.usesimplify.EvaluationSwitch;

class SwitchPageListener implements EvaluationSwitch.OnOptionSelectedListener {
    final	ActivityEvaluationList2	activity;

    SwitchPageListener(ActivityEvaluationList2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int options) {
        activity.viewPager.setCurrentItem(options);
        activity.imageTitle.slideTo(options);
        activity.title.slideTo(options);
    }
}
