/*
 * Starts the search page activity from the home fragment when its search button is tapped, passing
 * no extras.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.search.ActivitySearchPage;

class SearchClickListener2 implements View.OnClickListener {
    final IndexFragment home;

    SearchClickListener2(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(home.getActivity(),
                ActivitySearchPage.class);
        home.startActivity(intent);
    }
}
