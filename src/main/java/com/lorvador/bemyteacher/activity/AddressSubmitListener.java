/*
 * Finishes a recruit submission from a confirmation dialog. It holds the form values captured when
 * it was built, adds the current location from the data center at click time, passes everything to
 * sendRecruit, and then closes the dialog. The strings are fixed at construction, so later edits
 * to the form do not reach this listener.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class AddressSubmitListener implements View.OnClickListener{
    final ReleaseRecruitSubmitClick recruit;
    final String subjectName;
    final String obtectName;
    final String subjectId;
    final String gradeId;
    final String styleId;
    final String money;
    final String needNum;
    final MyDialog dialog;

    AddressSubmitListener(ReleaseRecruitSubmitClick recruit,
                                 String subjectName,String obtectName,
                                 String subjectId,String gradeId,
                                 String styleId,String money,
                                 String needNum,MyDialog dialog) {
        this.recruit = recruit;
        this.subjectName = subjectName;
        this.obtectName = obtectName;
        this.subjectId = subjectId;
        this.gradeId = gradeId;
        this.styleId = styleId;
        this.money = money;
        this.needNum = needNum;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The location is read when the user confirms, not when the listener is created, so it
        // reflects whatever the data center holds at that moment.
        LocationInfoBean locationBean = recruit.recruit.dataCenter.getLocation();
        String address = locationBean.getAddress();
        String city_id = locationBean.getAddressCode();
        recruit.recruit.sendRecruit(subjectName,obtectName,subjectId,gradeId,styleId,money,needNum,
                address,locationBean.getLon(),locationBean.getLat(),city_id);
        // The dialog is dismissed only after sendRecruit returns; if sendRecruit throws, the
        // dialog stays open.
        dialog.dismiss();
    }
}
