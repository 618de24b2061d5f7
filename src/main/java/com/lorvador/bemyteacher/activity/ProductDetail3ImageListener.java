package com.lorvador.bemyteacher.activity;

import android.graphics.Bitmap;

import com.lorvador.bemyteacher.view.othereffect.PostImageView;

/**
 * Passes every bitmap set on the post image on to imageList.
 */
class ProductDetail3ImageListener implements PostImageView.BitmapListener{
    final ActivityTProductDetail3 activity;

    ProductDetail3ImageListener(ActivityTProductDetail3 activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapSet(Bitmap bitmap) {
        activity.imageList.setBitmap(bitmap);
    }
}
