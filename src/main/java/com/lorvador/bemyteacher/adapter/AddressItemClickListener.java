/*
 * Handles a tap on one row of the parent address list in one of two ways, chosen by the adapter's
 * mode. With a non-empty mode, the tapped address text is posted on the default EventBus as a
 * LocationQuery keyword and the list activity is closed. Otherwise the tapped row becomes the
 * default address, the list is stored back into the parent info held by DataCener, and the adapter
 * redraws.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationQuery;
import com.hzganggangparents.R;

/**
 * @description 家长端地址的单击事件监听器
 */
class AddressItemClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;

    AddressItemClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isEmpty(adapter.mode)) {
            String address = (String) v
                    .getTag(R.id.activity_imageview);
            LocationQuery locationQuery = new LocationQuery();
            locationQuery.setKeyword(address);
            EventBus.getDefault().post(locationQuery);
            adapter.activity.finish();
        } else {
            int position = (Integer) v.getTag(R.id.action_settings);
            // Every row is reset to "0" first, so at most one address ends up marked "1".
            for (int i = 0; i < adapter.addresses.size(); i++) {
                adapter.addresses.get(i).setIsdefault("0");
            }
            adapter.addresses.get(position).setIsdefault("1");
            DataCener.getInstance().getParentInfo()
                    .setAddress_infobeans(adapter.addresses);
            adapter.notifyDataSetChanged();
        }
    }
}
