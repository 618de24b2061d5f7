/*
 * Opens ActivitySelectCity from the home fragment's activity and passes the city name currently
 * shown in cityText as the "city" extra. The picker therefore sees any name set by a
 * LocationNameHolder event, not only the saved selection.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivitySelectCity;

class SelectCityClickListener implements View.OnClickListener {
    final MainIndexFragment mainFragment;

    SelectCityClickListener(MainIndexFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        String city = mainFragment.cityText.getText().toString();
        Intent mIntent = new Intent(mainFragment.getActivity(), ActivitySelectCity.class);
        mIntent.putExtra("city", city);
        mainFragment.startActivity(mIntent);
    }
}
