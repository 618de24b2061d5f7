/*
 * Serves pager pages straight from the fragment list passed in. It keeps that reference, so a
 * position maps to a list index and the count follows the list's current size.
 */
package com.lorvador.bemyteacher.activity.info;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class EvaluationPagerAdapter extends FragmentPagerAdapter {

    private	List<Fragment>	items;

    public EvaluationPagerAdapter(FragmentManager fm, List<Fragment>	info) {
        super(fm);
        items = info;
    }

    @Override
    public Fragment getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
