package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;

class ChildInfoCopyClickListener implements View.OnClickListener {
    final ActivityChildInfo childInfo;
    
    ChildInfoCopyClickListener(ActivityChildInfo childInfo) {
        this.childInfo = childInfo;
    }
    
    /**
     * Copy action for the child info screen.
     */
    @Override
    public void onClick(View v) {
        // Only the context is passed in. What gets copied is decided inside CommonUtils.
        CommonUtils.copyToClipboard(childInfo.mContext);
    }
}
