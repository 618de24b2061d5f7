/*
 * Click handler that starts ActivitySearchPage from MainIndexFragment's host activity.
 * MainIndexFragment attaches it to its search button, and no data goes with the Intent.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.search.ActivitySearchPage;

class SearchClickListener implements View.OnClickListener {
    final MainIndexFragment mainFragment;

    SearchClickListener(MainIndexFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainFragment.getActivity(), ActivitySearchPage.class);
        mainFragment.startActivity(intent);
    }
}
