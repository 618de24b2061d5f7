/*
 * Opens the agency detail screen for a clicked list row, starting it through the adapter's
 * context.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.hzganggangparents.R;

/**
 * @Title: AgencyDetailClickListener.java
 * @Package com.lorvador.bemyteacher.adapter
 * 查机构详情
 */

class AgencyDetailClickListener implements View.OnClickListener {
    final AgencyListAdapter3 adapter;

    AgencyDetailClickListener(AgencyListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // This ID comes from the address_arrow tag that AgencyListAdapter3.getView sets on each
        // bind, so it matches the row now shown. It is passed on as the "eduorgid" extra.
        Long eduorgid = (Long) v.getTag(R.id.address_arrow);
        Intent intent = new Intent(adapter.context, ActivityAgencyDetail2.class);
        intent.putExtra("eduorgid", eduorgid);
        adapter.context.startActivity(intent);
    }
}
