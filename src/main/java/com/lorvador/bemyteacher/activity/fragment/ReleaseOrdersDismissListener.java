/*
 * When the tab drop-down closes for any reason, this restarts the fragment's arrow rotation back
 * to its downward angle.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.widget.PopupWindow;

class ReleaseOrdersDismissListener implements PopupWindow.OnDismissListener {
	
	final ReleaseOrdersFragment fragment;
	
	ReleaseOrdersDismissListener(ReleaseOrdersFragment optsFragment) {
		fragment = optsFragment;
	}

	public void onDismiss() {
		
    	fragment.arrowImage.clearAnimation();
    	fragment.arrowImage.startAnimation(fragment.rotateDown);
	}

}
