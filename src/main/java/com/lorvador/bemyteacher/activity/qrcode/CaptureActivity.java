/*
 * Full-screen QR scanning page. The camera opens only when the page is resumed and its preview
 * surface exists: onResume opens it at once if the surface survived, otherwise surfaceCreated
 * does, and onPause quits the CaptureHandler and closes the camera driver. The handler is built
 * only after the driver opens. When handleDecode receives a result, it beeps and vibrates, posts
 * the intent's "tag" and the scanned text in a SerializableHolder on the EventBus, and finishes.
 * The beep is prepared on resume only when the ringer is in normal mode.
 */
package com.lorvador.bemyteacher.activity.qrcode;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.Result;
import com.lorvador.bemyteacher.common.scan.camera.PlanarSourceFactory;
import com.lorvador.bemyteacher.common.scan.decode.CaptureHandler;
import com.lorvador.bemyteacher.common.scan.decode.InactivityTimer;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.holder.SerializableHolder;
import com.lorvador.bemyteacher.view.qrcode.ViewfinderView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码扫描页面
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback
{
	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	/**
	 * Left and right volume on MediaPlayer's 0.0 to 1.0 scale, so a tenth of the stream volume.
	 */
	private static final float BEEP_VOLUME = 0.10f;

	/**
	 * True while the preview surface exists; it decides whether onResume can open the camera at
	 * once or must wait for surfaceCreated.
	 */
	private boolean hasSurface;

	/**
	 * Set only after a successful camera open and cleared in onPause, so getHandler may return
	 * null.
	 */
	private CaptureHandler handler;

	/**
	 * False when the ringer is silent or on vibrate, which skips both preparing and playing the
	 * beep.
	 */
	private boolean playBeep;

	private boolean vibrate;

	private InactivityTimer inactivityTimer;

	private MediaPlayer mediaPlayer;

	private ViewfinderView viewfinder;

	private String characterSet;

	/**
	 * This and characterSet are reset to null on each resume and passed as they are to the
	 * CaptureHandler.
	 */
	private Vector<com.google.zxing.BarcodeFormat> decodeFormats;

	/**
	 * The caller's "tag" extra, returned as the holder's payload together with the scan text.
	 */
	private String resultTag;

	public void onCreate(Bundle icicle)
	{
		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(icicle);
		setContentView(R.layout.activity_capture);

		// 获取标记
		resultTag = getIntent().getStringExtra("tag");

		// Initialises the camera factory with the application; the later getInstance calls in
		// initCamera and onPause come after this.
		PlanarSourceFactory.init(getApplication());
		viewfinder = (ViewfinderView) findViewById(R.id.viewfinder_view);

		// Starts false, so the first resume waits for surfaceCreated before opening the camera.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	protected void onResume()
	{
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface)
			initCamera(surfaceHolder);
		else
		{
			surfaceHolder.addCallback(this);
			// Older platforms need this surface type for a camera preview; newer ones ignore the
			// call.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is off in silent or vibrate ringer modes, while vibration stays on regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
			playBeep = false;

		// Runs after playBeep is decided, because initBeepSound reads it.
		initBeepSound();
		vibrate = true;

	}

	protected void onPause()
	{
		super.onPause();
		// The handler is quit before the driver closes and then nulled, so initCamera builds a new
		// one on the next resume.
		if (handler != null)
		{
			handler.quit();
			handler = null;
		}
		PlanarSourceFactory.getInstance().closeDriver();
	}

	protected void onDestroy()
	{
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder surfaceHolder)
	{
		// Any IOException or RuntimeException from opening shows a toast and returns without a
		// handler, so no scanning starts.
		try
		{
			PlanarSourceFactory.getInstance().openDriver(surfaceHolder);
		}
		catch (IOException ioe)
		{
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
			return;
		}
		catch (RuntimeException e)
		{
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
			return;
		}
		// An existing handler is kept, so repeated surface or resume events never create a second
		// one.
		if (this.handler == null)
			handler = new CaptureHandler(this, decodeFormats, characterSet);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		// The flag stops a second open if the callback arrives while the surface is already
		// recorded.
		if (!hasSurface)
		{
			hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// The camera is closed in onPause, not here; clearing the flag makes the next resume wait
		// for surfaceCreated.
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView()
	{
		return viewfinder;
	}

	public Handler getHandler()
	{
		return handler;
	}

	public void drawViewfinder()
	{
		viewfinder.drawViewfinder();
	}

	public void handleDecode(Result rawResult, Bitmap barcode)
	{
		inactivityTimer.onActivity();
		playBeepAndVibrate();

		// 填充封装实体
		String tag = resultTag;
		String data = rawResult.getText();

		// Payload carries the caller's tag and label the scanned text; a missing tag is posted as
		// null.
		SerializableHolder holder = new SerializableHolder();
		holder.setPayload(tag);
		holder.setLabel(data);

		EventBus.getDefault().post(holder);

		finish();
	}

	private void initBeepSound()
	{
		// The player is built once; while mediaPlayer is set, later resumes reuse it.
		if (playBeep && mediaPlayer == null)
		{
			// Hardware volume keys then adjust the music stream, the same stream the beep plays
			// on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try
			{
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
						file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			}
			catch (IOException e)
			{
				// After a failed load the player is dropped, so playBeepAndVibrate skips the beep
				// but still vibrates.
				mediaPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate()
	{
		// mediaPlayer is null after a failed load or when the beep was off at resume.
		if (playBeep && mediaPlayer != null)
			mediaPlayer.start();

		if (vibrate)
		{
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}
}
