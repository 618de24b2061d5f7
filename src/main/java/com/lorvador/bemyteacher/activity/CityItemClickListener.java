/*
 * Handles a tap in the city list. It resolves the city to a code through dictionaryDao, stores the
 * name and the code in the default shared preferences, posts the name on EventBus, and closes
 * ActivitySelectCity. Row 0 is special: its code comes from the cityItems entry whose name equals
 * activity.city, while the stored name is still row 0's own name.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lorvador.bemyteacher.bean.location.PinYinBean;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationNameHolder;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySelectCity activity;

    CityItemClickListener(ActivitySelectCity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on row 1 does nothing.
        if(1 != position){

            String name = ((PinYinBean)activity.cityAdapter.getItem(position)).getName();
            String mName = "";
            // If a lookup throws, mName keeps the value it had. If it is still empty, the selection
            // stops with a toast.
            try{
                if(position == 0) {
                    // Each match overwrites mName, so if several entries share the name, the last
                    // one's code wins.
                    for (PinYinBean pinYinBean : activity.cityItems) {
                        if (pinYinBean.getName().equals(activity.city)) {
                            mName = activity.dictionaryDao.get(pinYinBean.getName(), 1001L).getCode();
                        }
                    }
                    if ("".equals(mName)) {
                        Toast.makeText(activity, "该城市暂未开放，先看看其它城市吧~", 500).show();
                        return;
                    }
                }else {
                    // For any other row, the code is looked up by the row's own name. If get
                    // returns null, the NullPointerException from getCode lands in the catch below
                    // with mName still empty, so the toast shows and nothing is saved.
                    mName = activity.dictionaryDao.get(name, 1001L).getCode();
                }

            } catch (Exception e) {
                // 查询失败时沿用已得到的编码
                if ("".equals(mName)) {
                    Toast.makeText(activity, "该城市暂未开放，先看看其它城市吧~", 500).show();
                    return;
                }
            }

            LocationNameHolder holder = new LocationNameHolder();
            holder.setLocationName(name);
            EventBus.getDefault().post(holder);
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(activity).edit();
            editor.putString("selectCity", holder.getLocationName());
            // The code is saved next to the display name; commit writes synchronously, so both
            // values are stored before the activity finishes.
            editor.putString("selectCityCode",mName);
            editor.commit();

            // When fromInit is set, MainActivityParent is started before this screen finishes, so
            // that screen comes next instead of the previous one.
            if (activity.fromInit) {
                Intent i = new Intent(activity, MainActivityParent.class);
                activity.startActivity(i);
            }
            EventBus.getDefault().post(new ActivitySelectCity());
            activity.finish();
        }
    }
}
