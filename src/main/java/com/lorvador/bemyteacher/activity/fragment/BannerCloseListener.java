package com.lorvador.bemyteacher.activity.fragment;

import android.view.View;

class BannerCloseListener implements View.OnClickListener{
    final IndexFragment home;

    BannerCloseListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // A later banner reply starts a new timer; clearing secondBannerVisible keeps that rebuild
        // from showing the closed banner again.
        home.timer.cancel();
        home.secondBannerLayout.setVisibility(View.GONE);
        home.secondBannerVisible = false;
    }

}
