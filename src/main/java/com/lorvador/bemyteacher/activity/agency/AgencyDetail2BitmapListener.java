/*
 * Passes each bitmap that the PostImageView reports to the listView of ActivityAgencyDetail2
 * through applyHeaderBitmap.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.graphics.Bitmap;

import com.lorvador.bemyteacher.view.othereffect.PostImageView;

class AgencyDetail2BitmapListener implements PostImageView.BitmapListener {
	final ActivityAgencyDetail2 activity;
	
	AgencyDetail2BitmapListener(ActivityAgencyDetail2 activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapSet(Bitmap bitmap) {
		activity.listView.applyHeaderBitmap(bitmap);
	}
}
