/*
 * Close-button handler that stops the banner's auto-scroll timer and hides the banner layout; a
 * cancelled Timer cannot be scheduled again.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

class CloseBannerListener implements View.OnClickListener {
    final HomePageBannerAdapter adapter;


    CloseBannerListener(HomePageBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.scrollTimer.cancel();
        adapter.viewPagerLayout.setVisibility(View.GONE);
    }
}
