/*
 * Drives the stretch and spring-back of ImgListView's header and footer images by reading and
 * writing that view's package-level fields. Messages 3 and 4 carry the current pull distance and
 * resize the header or footer to match it. Messages 0 and 1 start a spring-back that re-posts
 * itself every 20 ms, shrinking the stored offset each step until it drops to zero and the rest
 * matrix and size come back. While a spring-back runs, the view's animating flag is set so that
 * new pulls are ignored.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class ImgListHandler extends Handler {
	final ImgListView listView;

	ImgListHandler(ImgListView imgListView) {
		this.listView = imgListView;
	}

	@Override
	public void handleMessage(Message msg) {
		float scale;
		switch (msg.what) {
		// 头部回弹
		case 0:
			// 这次拉伸完变长后的方大比例
			scale = (listView.headerPullOffset / 2 + listView.headerHeight)
					/ listView.headerHeight;
			// 如果还有图片要缩小
			if (listView.headerPullOffset > 0) {
				listView.animating = true;
				// Starting from the matrix captured at touch-down keeps the scales from
				// compounding across steps.
				listView.headerMatrix.set(listView.headerOriginMatrix);
				RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
						(int) (listView.headerWidth * scale),
						(int) (listView.headerHeight * scale));
				listView.headerImage.setLayoutParams(headerImgParams);
				// The pivot is the middle of the top edge, so the image widens equally to both
				// sides and grows only downward.
				listView.headerMatrix.postScale(scale, scale,
						listView.headerWidth * 1 / 2, 0);
				listView.headerImage.setImageMatrix(listView.headerMatrix);
				// Each step halves the offset and subtracts 1, and this step's scale came from the
				// offset before the update. With headerHeight 360 and offset 200 the image is
				// drawn at (100 + 360) / 360 ≈ 1.28. The offset then falls to 99, 48.5, 23.25 and
				// so on until it goes negative and the else branch restores the rest state.
				listView.headerPullOffset = listView.headerPullOffset / 2 - 1;
				listView.stretchHandler.sendEmptyMessageDelayed(0, 20);
			}
			// 缩小到头了
			else {
				listView.headerPullOffset = 0;
				RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
						(int) (listView.headerWidth),
						(int) (listView.headerHeight));
				listView.headerImage.setLayoutParams(headerImgParams);
				listView.headerMatrix.set(listView.headerInitMatrix);
				listView.headerImage.setImageMatrix(listView.headerMatrix);
				listView.animating = false;
			}
			break;
		// 底部回弹
		case 1:
			scale = (listView.footerPullOffset / 2 + listView.footerHeight)
					/ listView.footerHeight;
			if (listView.footerPullOffset > 0) {
				listView.animating = true;
				listView.footerMatrix.set(listView.footerOriginMatrix);
				RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
						(int) (listView.footerWidth * scale),
						(int) (listView.footerHeight * scale));
				listView.footerImage.setLayoutParams(headerImgParams);
				listView.footerMatrix.postScale(scale, scale,
						listView.footerWidth * 1 / 2, 0);
				listView.footerImage.setImageMatrix(listView.footerMatrix);
				listView.footerPullOffset = listView.footerPullOffset / 2 - 1;
				listView.stretchHandler.sendEmptyMessageDelayed(1, 20);
			} else {
				listView.footerPullOffset = 0;
				RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
						(int) (listView.footerWidth),
						(int) (listView.footerHeight));
				listView.footerImage.setLayoutParams(headerImgParams);
				listView.footerMatrix.set(listView.footerInitMatrix);
				listView.footerImage.setImageMatrix(listView.footerMatrix);
				listView.animating = false;
			}
			break;
		// 头部拉伸移动事件
		case 3:
			float headerYDelta = (Float) msg.obj;
			// A move applies only while delta / 2 + height ≤ 2.2 × height, that is delta ≤ 2.4 ×
			// height (864 px for a 360 px header); beyond that the image keeps its last size. A
			// non-positive delta redraws nothing.
			if ((headerYDelta / 2 + listView.headerHeight) <= listView.headerHeight
					* 2.2f) {
				listView.headerMatrix.set(listView.headerOriginMatrix);
				scale = (headerYDelta / 2 + listView.headerHeight)
						/ listView.headerHeight;
				if (headerYDelta > 0f) {
					listView.headerPullOffset = headerYDelta;
					RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(
							(int) (listView.headerWidth * scale),
							(int) (listView.headerHeight * scale));
					listView.headerImage.setLayoutParams(parentParams);

					// 以图片宽度的中线为轴进行缩放

					listView.headerMatrix.postScale(scale, scale,
							listView.headerWidth * 1 / 2, 0);

					listView.headerImage
							.setImageMatrix(listView.headerMatrix);
				}
			}
			break;
		// 底部拉伸移动事件
		case 4:
			float footerYDelta = (Float) msg.obj;
			// Same rule as the header but with a 25× ratio, so the footer accepts deltas up to 48
			// × its height.
			if ((footerYDelta / 2 + listView.footerHeight) <= listView.footerHeight
					* 25f) {
				listView.footerMatrix.set(listView.footerOriginMatrix);
				scale = (footerYDelta / 2 + listView.footerHeight)
						/ listView.footerHeight;
				if (footerYDelta > 0f) {
					listView.footerPullOffset = footerYDelta;
					RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(
							(int) (listView.footerWidth * scale),
							(int) (listView.footerHeight * scale));
					listView.footerImage.setLayoutParams(parentParams);
					listView.footerMatrix.postScale(scale, scale,
							listView.footerWidth * 1 / 2, 0);
					listView.footerImage
							.setImageMatrix(listView.footerMatrix);
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
