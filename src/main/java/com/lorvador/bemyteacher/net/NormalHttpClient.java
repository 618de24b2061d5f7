/*
 * Runs one request through an HttpExecutor, rejects non-2xx or bodiless responses, unwraps gzip if
 * declared, streams the body to a ResponseHandler and returns that handler's result object.
 */
package com.lorvador.bemyteacher.net;

import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.response.ResponseHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * 执行一个请求，把响应流交给处理器解析，返回处理器的结果对象
 */
public class NormalHttpClient {
	private final HttpExecutor http;

	public NormalHttpClient(HttpExecutor http) {
		this.http = http;
	}

	public Object execute(Request request, ResponseHandler handler) throws Exception {
		HttpResponse response = http.execute(request, request.buildEntity());
		HttpEntity entity = response.getEntity();
		try {
			int status = response.getStatusLine().getStatusCode();
			// For example a 404 throws IOException("HTTP 404 " + url) and the handler is never
			// called.
			if (status < 200 || status >= 300 || entity == null) {
				throw new IOException("HTTP " + status + " " + request.getUrl());
			}
			InputStream in = entity.getContent();
			Header encoding = entity.getContentEncoding();
			if (encoding != null && encoding.getValue().toLowerCase().contains(HttpExecutor.GZIP)) {
				in = new GZIPInputStream(in);
			}
			handler.onResponse(request, in);
		} finally {
			// Runs even when the handler throws, draining the entity so its pooled connection is
			// released.
			EntityUtils.consumeQuietly(entity);
		}
		return handler.getRespObject();
	}
}
