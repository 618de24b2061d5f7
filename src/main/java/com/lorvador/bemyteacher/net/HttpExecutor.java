/*
 * Defines the contract for an HTTP client wrapper: running a Request with an entity, fetching a
 * byte range of a URL, exposing the underlying Apache DefaultHttpClient, and shutting it down. The
 * constants supply method names, the gzip Accept-Encoding header, a connect timeout and a 0x10000
 * (65536) buffer size.
 */
package com.lorvador.bemyteacher.net;

import com.lorvador.bemyteacher.request.Request;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;

public interface HttpExecutor {

	public static final String METHOD_GET = "GET";
	public static final String HTTP_PREFIX = "http://";
    public static final String METHOD_POST = "POST";

    public static final int CONNECT_TIMEOUT = 100 * 1000;
	public static final int BUFFER_SIZE = 0x10000;
	
    public static final String ACCEPT_ENCODING = "Accept-Encoding";
    public static final String GZIP = "gzip";

	public HttpResponse execute(Request request, HttpEntity entity) throws Exception;
	public HttpResponse executeRange(String url, long rangeStart, long rangeEnd) throws Exception;
    public DefaultHttpClient getClient();
	public void shutdown();
}
