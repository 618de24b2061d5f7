/*
 * Takes the bitmap a PostImageView reports once its image is set and hands it to the detail page's
 * list view as the header image.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.graphics.Bitmap;

import com.lorvador.bemyteacher.view.othereffect.PostImageView;

/**
 * 图片监听
 * 
 */
class Detail3ImageListener implements PostImageView.BitmapListener {
	
	final ActivityActivityDetail3 activity;
	
	Detail3ImageListener(ActivityActivityDetail3 ad) {
		this.activity = ad;
	}

	//PostImageView 获取到图片后回调，设置到列表标题上
	@Override
	public void onBitmapSet(Bitmap bitmap) {
		activity.listView.applyHeaderBitmap(bitmap);
	}
	
}
