package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;

class ChildInfoCopyClickListener implements View.OnClickListener {
    final ActivityChildInfo childInfo;
    
    ChildInfoCopyClickListener(ActivityChildInfo childInfo) {
        this.childInfo = childInfo;
    }
    
    /**
     * Head click on the child info screen: pick or take a new head photo.
     */
    @Override
    public void onClick(View v) {
        // The photo comes back to the activity's onActivityResult.
        CommonUtils.showPhotoPickDialog(childInfo.context);
    }
}
