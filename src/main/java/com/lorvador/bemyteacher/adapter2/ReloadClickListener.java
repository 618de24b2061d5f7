/*
 * Reload click handler for the splash pager: it sets the parents flag on the shared data center,
 * then has the adapter save its first-run state and route onward, in that order.
 */
package com.lorvador.bemyteacher.adapter2;

import android.view.View;

import com.lorvador.bemyteacher.datacenter.DataCener;

class ReloadClickListener implements View.OnClickListener {

    final SplashPagerAdapter panel;

    ReloadClickListener(SplashPagerAdapter adapter) {
        this.panel = adapter;
    }

    @Override
    public void onClick(View view) {
        DataCener.getInstance().setParents(true);
        this.panel.saveFirstRunState();
        this.panel.routeAfterSplash();
    }
}
