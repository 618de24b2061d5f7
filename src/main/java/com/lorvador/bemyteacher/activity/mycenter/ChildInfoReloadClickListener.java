/*
 * Click handler that calls saveChildInfo on the child info activity it holds, once for each tap on
 * its view.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

class ChildInfoReloadClickListener implements View.OnClickListener {
    final ActivityChildInfo childInfo;
    
    ChildInfoReloadClickListener(ActivityChildInfo childInfo) {
        this.childInfo = childInfo;
    }

    @Override
    public void onClick(View v) {
        childInfo.saveChildInfo();
    }
}
