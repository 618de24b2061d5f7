/*
 * Handles the action button on a followed-agency row by sending the row's agency ID, the fixed
 * type code "2" and the row position to the adapter's actionHandler.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.hzganggangparents.R;

/**
 * @Title: AgencyFollowClickListener.java
 * @Package com.lorvador.bemyteacher.adapter
 * 机构条目按钮点击
 */

class AgencyFollowClickListener implements View.OnClickListener {
    final AgencyListAdapter3 adapter;

    AgencyFollowClickListener(AgencyListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // AgencyListAdapter3.getView writes both tags on every bind, so they describe the row
        // currently shown.
        long eduorgid = (Long) v.getTag(R.id.address_arrow);
        Integer index = (Integer) v.getTag(R.id.arrow4);

        // 按机构ID及条目位置发起请求
        adapter.actionHandler.requestCancelCollection(eduorgid, "2", index);
    }
}
