/*
 * Runs three media screens with Robolectric shadows in place of hardware and live views. The QR
 * scanner gets a camera frame built by the test around a code made with ZXing; the picture viewer
 * is checked against its failed-to-load image; the web page screen's link handling is called
 * straight on its WebViewClient. Each test then checks what the screen left behind: a filled
 * field, a bitmap, or a started intent.
 */
package com.lorvador.bemyteacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hzganggangparents.R;
import com.lorvador.bemyteacher.AppTestCase;
import com.lorvador.bemyteacher.activity.other.ActivityHtml;
import com.lorvador.bemyteacher.activity.qrcode.CaptureActivity;
import com.lorvador.bemyteacher.common.scan.camera.PlanarSourceFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** QR scan, full-screen pictures, the web page screen. */
public class MediaJobsTest extends AppTestCase {

	@Test
	public void scanTheRecommenderId() throws Exception {
		// the beep the scan plays on success
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo();
			}
		});
		ActivityRegister register = start(ActivityRegister.class);
		// The scan button is found by its label anywhere under the register screen's decor view.
		findText(register.getWindow().getDecorView(), "扫一扫").performClick();
		final Activity scan = startNext(register);
		assertTrue(scan instanceof CaptureActivity);

		// the camera's surface comes up, then it delivers a frame holding the code
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		// The shadow's fake holder never fires its callbacks by itself; calling surfaceCreated on
		// each registered callback lets the scanner start its camera.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		idle();
		// The scanner's Camera is read by reflection from PlanarSourceFactory's singleton, so the
		// test can ask for its preview size and invoke its preview callback.
		Field field = PlanarSourceFactory.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(PlanarSourceFactory.getInstance());
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix code = new QRCodeWriter().encode("13800000009", BarcodeFormat.QR_CODE, 200, 200);
		// A preview frame of width*height*3/2 bytes, the size of a YUV 4:2:0 frame: a full
		// luminance plane plus half as much chroma. A 640x480 preview gives 460800 bytes. Filling
		// with 0xff makes every pixel white.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 0xff);
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				if (code.get(x, y)) {
					// Each dark module of the 200x200 code zeroes one luminance byte, shifted 100
					// pixels right and down; with width 640, module (0,0) lands at index
					// 100*640+100 = 64100. The preview must be at least 300 pixels in each
					// direction for the code to fit.
					frame[(y + 100) * size.width + x + 100] = 0;
				}
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		waitFor("the scan to finish", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return scan.isFinishing();
			}
		});
		// The decoded text ends up in the register screen's recommender field once the scanner has
		// finished.
		assertEquals("13800000009", text(register, R.id.recommended_id));
	}

	@Test
	public void pictureFullScreen() {
		// The failed-to-load image is decoded from resources so the viewer's bitmap can be
		// compared with it pixel by pixel through sameAs.
		final Bitmap placeholder = BitmapFactory.decodeResource(app.getResources(), R.drawable.failed_to_load);
		ActivitySimpleSample broken = start(ActivitySimpleSample.class, picture("chat/missing"));
		ActivitySimpleSample shown = start(ActivitySimpleSample.class, picture("chat/photo1.png"));
		final ImageView photo = (ImageView) shown.findViewById(R.id.iv_photo);
		waitFor("the picture", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A loaded picture is a bitmap that differs from the placeholder; a null drawable
				// means nothing has been set yet.
				return bitmap(photo) != null && !placeholder.sameAs(bitmap(photo));
			}
		});
		// a picture that fails to load keeps the failed-to-load picture; the toast "图片加载出错！"
		// is only for a message side other than received (1) or sent (0), where no picture is tried
		assertTrue(placeholder.sameAs(bitmap((ImageView) broken.findViewById(R.id.iv_photo))));
		// No toast at all, not even for the picture that failed.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void webPageWithAppActions() {
		String page = "http://127.0.0.1:" + server.getPort() + "/html/activity.html";
		ActivityHtml html = start(ActivityHtml.class, new Intent(app, ActivityHtml.class).putExtra("url", page));
		// The WebView is taken as the first child of the content root.
		WebView web = (WebView) ((ViewGroup) html.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());

		// the page's links: a plain one loads in place, the app's own ones open screens
		String next = "http://127.0.0.1:" + server.getPort() + "/html/share.html";
		// Calling shouldOverrideUrlLoading directly stands for the user tapping a link. A plain
		// page URL must end up as the last URL loaded.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
		assertEquals(next, shadowOf(web).getLastLoadedUrl());
		// Action 6001 must start the register screen and not load anything.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://clientdofunction?action=6001");
		assertEquals(ActivityRegister.class.getName(), shadowOf(html).getNextStartedActivity().getComponent().getClassName());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://clientdofunction?action=6002&&playmovieurl=/video/promo.mp4");
		// For action 6002 the playmovieurl path is joined to the server address and opened as an
		// ACTION_VIEW intent typed video/mp4.
		Intent video = shadowOf(html).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("http://127.0.0.1:" + server.getPort() + "/video/promo.mp4", video.getDataString());
		assertEquals("video/mp4", video.getType());
	}

	/**
	 * The null is cast to String because a bare null would match several putExtra overloads and
	 * not compile.
	 */
	private Intent picture(String mediaKey) {
		// as a received picture in the chat opens it
		return new Intent(app, ActivitySimpleSample.class).putExtra("mediakey", mediaKey)
				.putExtra("isLeftRight", Integer.valueOf(1)).putExtra("bigPicture", (String) null);
	}

	/**
	 * Returns null when the view has no drawable or one that is not a BitmapDrawable.
	 */
	private static Bitmap bitmap(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

}
