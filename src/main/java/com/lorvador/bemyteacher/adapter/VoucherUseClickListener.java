/*
 * Opens the evaluation page for one voucher. It passes the course id and type held by the owning
 * VoucherListAdapter and the voucher number read from the clicked button's address_new tag. That
 * tag is set on every bind, so it matches the row's current voucher.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.other.ActivityEvaluation2;
import com.hzganggangparents.R;

class VoucherUseClickListener implements View.OnClickListener {
    final VoucherListAdapter owner;

    VoucherUseClickListener(VoucherListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // 下面三个值需要传给评价界面
        String voucherNumber = (String) view.getTag(R.id.address_new);
        Intent intent = new Intent(owner.context, ActivityEvaluation2.class);
        intent.putExtra("course_id", owner.courseId);
        intent.putExtra("voucher_number", voucherNumber);
        intent.putExtra("type", owner.type);
        owner.context.startActivity(intent);
    }
}
