package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.request.Request;

import java.io.IOException;
import java.io.InputStream;

/**
 * 响应处理接口
 * 
 */
public interface ResponseHandler {

	/**
	 * 请求响应结束时回调
	 * 
	 * @param request
	 *            请求实例
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public void onResponse(Request request, InputStream inStream) throws IllegalStateException,
			IOException;

	/**
	 * 返回响应请求结果对象
	 * 
	 * @return 响应请求结果对象
	 */
	public Object getRespObject();

	/**
	 * 返回响应结果类型
	 * 
	 * @return 响应结果类型
	 */
	public Class<?> getRespClass();
	
	public void onNewResponse(Request request, InputStream inStream) throws IllegalStateException,
	IOException;
	
}
