/*
 * Opens the city picker activity when the city selector is tapped, passing the label text shown at
 * that moment as the "city" extra.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivitySelectCity;

class CitySelectClickListener implements View.OnClickListener {
    final IndexFragment home;

    CitySelectClickListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        String city = home.cityText.getText().toString();
        Intent intent = new Intent(home.getActivity(),
                ActivitySelectCity.class);
        // The label may hold the saved or located city from initViews, or a later
        // LocationNameHolder name.
        intent.putExtra("city", city);
        home.startActivity(intent);
    }
}
