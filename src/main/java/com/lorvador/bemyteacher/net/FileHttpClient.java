/*
 * Delegates entirely to NormalHttpClient with the given executor.
 */
package com.lorvador.bemyteacher.net;

/**
 * 数据/上传通道（FileHttp、UploadHttp）上的请求执行，处理方式同 NormalHttpClient
 */
public class FileHttpClient extends NormalHttpClient {

	public FileHttpClient(HttpExecutor http) {
		super(http);
	}
}
