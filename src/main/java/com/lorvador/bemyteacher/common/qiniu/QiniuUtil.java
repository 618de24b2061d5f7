/*
 * Uploads images and voice recordings with an upload token, one upload at a time per instance.
 * Each upload call checks the uploading flag, then the token. Without a valid token it stores the
 * Uri and mode, asks the comet manager for a token and returns. The token comes back as a
 * PayloadHolder event on the main thread, where onEventMainThread caches it and repeats the
 * pending call. The handler classes clear uploading when the upload ends and post the result on
 * EventBus. The constructor registers with EventBus, so unregister must be called once the
 * instance is no longer used.
 */
package com.lorvador.bemyteacher.common.qiniu;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.qiniu.UptokenBean;
import com.lorvador.bemyteacher.common.qiniu.upload.QiniuUploader;
import com.lorvador.bemyteacher.common.qiniu.upload.UploadOptions;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.PayloadHolder;
import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class QiniuUtil {

	public static String BUCKET = "tutor";
	/**
	 * Computed once when the class loads, so assigning BUCKET later does not change this value.
	 */
	public static String BUCKET_DOMAIN = BUCKET + ".qiniudn.com";
	private UptokenBean uptokenBean;
	private Context context;
	/**
	 * Only one pending upload is kept; a second call made while a token is awaited replaces the
	 * first Uri and mode.
	 */
	private Uri pendingUri = null;
	/**
	 * Set just before an upload starts and cleared by the handlers; it stays false while a token
	 * is awaited, so repeated calls then each request a token.
	 */
	boolean uploading = false;
	private boolean voiceMode = false;
	TextView progressView = null;

	public QiniuUtil(Context context) {
		this.context = context;
		EventBus.getDefault().register(this);
	}
	
	public void unregister() {
		EventBus.getDefault().unregister(this);
	}

	public void setProgressView(TextView progressView) {
		this.progressView = progressView;
	}

	public void uploadVoice(Uri uri, Object tag, String extra) {
		if (uploading) {
			if (progressView != null)
				progressView.setText("上传中，请稍后");
		} else {
			// Reuses the token cached in DataCener before asking for a new one.
			if (uptokenBean == null
					&& DataCener.getInstance() != null
					&& DataCener.getInstance().getUptoken() != null) {
				uptokenBean = DataCener.getInstance().getUptoken();
			}
			// no usable token: request one, the upload resumes when it arrives
			if (uptokenBean == null || uptokenBean.isOver()) {
				pendingUri = uri;
				voiceMode = true;
				DataCener.getInstance().getCometManager()
						.requestUpToken("voice", tag, extra);
				return;
			}
			uploading = true;
			// No key is given (PREFIX is null): the upload server names each file.
			final String key = QiniuUploader.PREFIX;
			UploadOptions options = new UploadOptions();
			options.params = new HashMap<>();
			options.params.put("x:a", "测试中文信息");
			QiniuUploader.upload(context, uptokenBean.getUptoken(), key, uri,
					options, new VoiceUploadHandler(this, tag, extra));
		}
	}

	public void uploadImage(Uri uri, Object tag) {
		if (uploading) {
			if (progressView != null)
				progressView.setText("上传中，请稍后");
		} else {
			// Unlike uploadVoice, only the token held by this instance is checked here, not the
			// one cached in DataCener.
			if (uptokenBean == null || uptokenBean.isOver()) {
				pendingUri = uri;
				voiceMode = false;
				DataCener.getInstance().getCometManager()
						.requestUpToken("image", tag, null);
				return;
			}
			uploading = true;
			final String key = QiniuUploader.PREFIX;
			UploadOptions options = new UploadOptions();
			options.params = new HashMap<>();
			options.params.put("x:a", "测试中文信息");
			QiniuUploader.upload(context, uptokenBean.getUptoken(), key, uri,
					options, new ImageUploadHandler(this, tag));
		}
	}

	/**
	 * event listener
	 * 
	 * @param payload
	 */
	public void onEventMainThread(PayloadHolder payload) {
		if (payload != null) {
			// Payloads of any other type are ignored.
			if (200 == payload.getType()) {
				UptokenBean bean = new UptokenBean();
				bean.setUptoken((String) payload.getValue());
				// Stamps the new token with the time it arrived.
				bean.setTime(System.currentTimeMillis());
				if(DataCener.getInstance()!=null){
					DataCener.getInstance().setUptoken(bean);
				}
				uptokenBean = bean;
				// voiceMode decides which upload resumes; a voice upload takes its tag and extra
				// from the event's payload and label, an image upload only the payload.
				if (voiceMode) {
					uploadVoice(pendingUri, payload.getPayload(),
							payload.getLabel());
				} else {
					uploadImage(pendingUri, payload.getPayload());
				}
			}
		}
	}

}
