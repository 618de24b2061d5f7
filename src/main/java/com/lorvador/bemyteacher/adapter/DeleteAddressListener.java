package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 确定删除地址的处理方法
 */
class DeleteAddressListener implements View.OnClickListener {
    private final AddressOptionsListener optionsListener;
    private final MyDialog dialog;

    DeleteAddressListener(AddressOptionsListener optionsListener, MyDialog dialog) {
        this.optionsListener = optionsListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The address's oua_id and its list position are handed to requestDeleteCommonAddress.
        // Apart from closing the dialog, nothing else here changes the list.
        DataCener.getInstance().getCometManager()
                .requestDeleteCommonAddress(
                        optionsListener.adapter.addresses.get(optionsListener.position.intValue()).getOua_id(), optionsListener.position);
        dialog.dismiss();
    }
}
