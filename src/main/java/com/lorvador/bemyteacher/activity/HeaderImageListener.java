/*
 * Passes each bitmap that the header PostImageView reports to the imageList of
 * ActivityTProductDetail3 through applyHeaderBitmap.
 */
package com.lorvador.bemyteacher.activity;

import android.graphics.Bitmap;

import com.lorvador.bemyteacher.view.othereffect.PostImageView;

class HeaderImageListener implements PostImageView.BitmapListener{
    final ActivityTProductDetail3 activity;

    HeaderImageListener(ActivityTProductDetail3 activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapSet(Bitmap bitmap) {
        activity.imageList.applyHeaderBitmap(bitmap);
    }
}
