/*
 * HTTP executor over one pooled DefaultHttpClient: execute POSTs a request entity, executeRange
 * GETs a byte range, and both first check connectivity and then go through send, which records the
 * call on the current RequestThread. shutdown closes the shared pool for every caller of this
 * instance.
 */
package com.lorvador.bemyteacher.net;

import android.content.Context;

import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.request2.RequestThread;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP执行器：把请求实体 POST 到 request.getUrl()（各任务线程共用一个连接池）
 */
public class NormalHttp implements HttpExecutor {
	protected final BaseNetState netState;
	private final DefaultHttpClient client;

	public NormalHttp(Context context, BaseNetState netState, int timeout) {
		this.netState = netState;
		HttpParams params = new BasicHttpParams();
		// HttpClient takes these timeouts in milliseconds; one value covers both connecting and
		// waiting for data.
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE);
		PoolingClientConnectionManager manager = new PoolingClientConnectionManager();
		// Up to 10 connections per host and 20 across all hosts.
		manager.setDefaultMaxPerRoute(10);
		manager.setMaxTotal(20);
		this.client = new DefaultHttpClient(manager, params);
	}

	@Override
	public HttpResponse execute(Request request, HttpEntity entity) throws Exception {
		checkNetwork();
		HttpPost post = new HttpPost(request.getUrl());
		// Advertises gzip; NormalHttpClient unwraps the body when the response declares that
		// encoding.
		post.addHeader(ACCEPT_ENCODING, GZIP);
		if (entity != null) {
			post.setEntity(entity);
		}
		return send(post);
	}

	@Override
	public HttpResponse executeRange(String url, long rangeStart, long rangeEnd) throws Exception {
		checkNetwork();
		HttpGet get = new HttpGet(url);
		// The HTTP range is inclusive: start 0 and end 1023 ask for the first 1024 bytes.
		get.addHeader("Range", "bytes=" + rangeStart + "-" + rangeEnd);
		return send(get);
	}

	@Override
	public DefaultHttpClient getClient() {
		return client;
	}

	@Override
	public void shutdown() {
		client.getConnectionManager().shutdown();
	}

	private void checkNetwork() throws IOException {
		// A null netState skips the check, so the request is always attempted.
		if (netState != null && !netState.isNetworkAvailable()) {
			throw new IOException("network unavailable");
		}
	}

	/**
	 * 在 RequestThread 上执行时登记请求，使 abort() 能中断它
	 */
	private HttpResponse send(HttpRequestBase method) throws IOException {
		Thread thread = Thread.currentThread();
		if (thread instanceof RequestThread) {
			((RequestThread) thread).httpClient = client;
			((RequestThread) thread).request = method;
		}
		// Executes on the calling thread and blocks until the response arrives or a timeout fires.
		return client.execute(method);
	}
}
