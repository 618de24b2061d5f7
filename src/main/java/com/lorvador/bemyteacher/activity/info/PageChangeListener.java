/*
 * Keeps the switch and both title bars in step with the pager by passing each newly selected page
 * index to all three. Scroll progress and scroll state changes are ignored.
 */
package com.lorvador.bemyteacher.activity.info;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final	ActivityEvaluationList2	activity;

    PageChangeListener(ActivityEvaluationList2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.evaluationSwitch.selectOption(arg0);
        activity.imageTitle.slideTo(arg0);
        activity.title.slideTo(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public void onPageScrollStateChanged(int arg0) {}

}
