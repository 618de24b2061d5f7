/*
 * Uploads one local file as a multipart form POST on a transfer thread and reports the outcome on
 * the main thread through an UploadCallback. upload builds the form in this order: token, key when
 * given, each options.params entry, then the file. It posts the form to the image server address
 * read from DataCener and parses the reply body as JSON. A 200 reply leads to onProgress(total,
 * total) and then onSuccess. Any other status, or any exception while building, sending or
 * parsing, goes through fail to onFailure.
 */
package com.lorvador.bemyteacher.common.qiniu.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lorvador.bemyteacher.common.qiniu.callback.UploadCallback;
import com.lorvador.bemyteacher.common.qiniu.error.UploadError;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.request2.TaskExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * 表单上传：把文件连同上传凭证 token、key 和 options.params 以 multipart/form-data POST 到上传服务器。
 * 上传服务器就是 DataCener 中的图片服务器地址（上传的文件也从那里按 key 下载）。
 * 上传在传输线程上进行，回调在主线程上执行。
 */
public class QiniuUploader {

	/** 不指定 key：由上传服务器给文件取名，回应中的 key 即文件名 */
	public static final String PREFIX = null;

	/**
	 * uri is read only through getPath, so it must name a local file path; a null key leaves
	 * naming to the server.
	 */
	public static void upload(Context context, final String uptoken, final String key, final Uri uri,
			final UploadOptions options, final UploadCallback callback) {
		// Bound to the main looper, so every callback runs on the main thread whatever thread does
		// the upload.
		final Handler handler = new Handler(Looper.getMainLooper());
		TaskExecutor.executeTransfer(new Runnable() {
			@Override
			public void run() {
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					File file = new File(uri.getPath());
					ContentType text = ContentType.create("text/plain", Charset.forName("UTF-8"));
					MultipartEntityBuilder builder = MultipartEntityBuilder.create();
					builder.setCharset(Charset.forName("UTF-8"));
					builder.addTextBody("token", uptoken, text);
					if (key != null) {
						builder.addTextBody("key", key, text);
					}
					if (options != null && options.params != null) {
						for (Map.Entry<String, String> param : options.params.entrySet()) {
							builder.addTextBody(param.getKey(), param.getValue(), text);
						}
					}
					// The file part is named "file", is sent as octet-stream and carries the
					// file's own name.
					builder.addBinaryBody("file", file, ContentType.APPLICATION_OCTET_STREAM, file.getName());
					HttpEntity entity = builder.build();
					// Length of the whole multipart body, not just the file; on success it is
					// reported as both soFar and total, so progress goes straight to complete.
					final long total = entity.getContentLength();

					String server = DataCener.getInstance().getImageServerDomain();
					if (!server.startsWith("http://")) {
						server = "http://" + server;
					}
					HttpPost post = new HttpPost(server);
					post.setEntity(entity);
					HttpResponse response = client.execute(post);
					String body = EntityUtils.toString(response.getEntity(), "UTF-8");
					// The body is parsed before the status check, so a non-JSON error body throws
					// and is reported by the catch with the exception text.
					final JSONObject json = new JSONObject(body);
					if (response.getStatusLine().getStatusCode() != 200) {
						// The server's "error" field is used when present; otherwise the status
						// line text is used.
						fail(handler, callback, json.optString("error", response.getStatusLine().toString()));
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onProgress(total, total);
							callback.onSuccess(json);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					fail(handler, callback, e.toString());
				} finally {
					// Runs on every path, including the early return after a bad status, and
					// releases the client's connections.
					client.getConnectionManager().shutdown();
				}
			}
		});
	}

	/**
	 * Wraps message in an UploadError and delivers it to onFailure on the handler's thread.
	 */
	private static void fail(Handler handler, final UploadCallback callback, final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onFailure(new UploadError(message));
			}
		});
	}
}
