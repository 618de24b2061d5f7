package com.lorvador.bemyteacher.activity.fragment;

import android.view.View;

class BannerCloseListener implements View.OnClickListener{
    final IndexFragment home;

    BannerCloseListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // A cancelled Timer accepts no new tasks, so auto-scroll stays stopped.
        home.timer.cancel();
        home.secondBannerLayout.setVisibility(View.GONE);
    }

}
