/*
 * Acts on the choice made in the address options dialog for one list position. Choice 0 opens
 * PActivityAddNewAddress and passes the whole address bean as the "oua_id" extra. Choice 1 shows a
 * MyDialog asking for confirmation. Its submit button runs DeleteAddressListener, which asks the
 * comet manager to delete the address by its oua_id and position, then closes the dialog.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvador.bemyteacher.activity.mycenter.PActivityAddNewAddress;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

import java.io.Serializable;

/**
 * according to the chosen item, either jump to PActivityAddNewAddress to edit the address or ask to delete it
 */
class AddressOptionsListener implements DialogInterface.OnClickListener {
    final AddressListAdapter adapter;
    final Integer position;

    AddressOptionsListener(AddressListAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:

                /**
                 * 跳到编辑地址界面
                 */
                Intent intent = new Intent(
                        adapter.activity,
                        PActivityAddNewAddress.class);
                // The bean is cast to Serializable for putExtra, so the address bean class has to
                // implement it, or this line throws ClassCastException.
                intent.putExtra("oua_id",
                        (Serializable) adapter.addresses.get(position.intValue()));
                adapter.activity.startActivity(intent);
                break;
            case 1:
                /**
                 * 删除地址
                 */
                final MyDialog dialog2 = new MyDialog(
                        adapter.activity,
                        R.style.dialog_contact);
                dialog2.setContent("确定要删除该地址吗？");
                dialog2.setSubmitText("删除");
                dialog2.setCancelText("不删除");
                dialog2.setSubmitListener(new DeleteAddressListener(this, dialog2));
                dialog2.show();
                break;
            default:
                break;
        }

    }
}
