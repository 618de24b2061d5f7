/*
 * Opens the edit/delete options dialog for a long-pressed address row, using the row position that
 * AddressListAdapter.getView stored under the R.id.action_settings tag.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.hzganggangparents.R;

/**
 * @description 家长端地址的长按事件监听器
 */
class AddressItemLongClickListener implements View.OnLongClickListener {
    final AddressListAdapter adapter;

    AddressItemLongClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (Integer) v
                .getTag(R.id.action_settings);
        adapter.showOptionsDialog(Integer.valueOf(position));

        // Returning true marks the long press as handled, so no click is delivered for it as well.
        return true;
    }
}
