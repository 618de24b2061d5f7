/*
 * Parses a JSON response body with Gson into the class returned by getRespClass, keeps the result
 * for getRespObject, and caches it in CacheManager under the request's operation code. onResponse
 * reads a plain JSON object. onNewResponse first reads an envelope as CommenReqBean, decodes its
 * data field with CryptUtil, and parses that text as the real object. Subclasses override only
 * getRespClass. Both paths close the stream and give null when the body is not a JSON object or
 * parsing fails.
 */
package com.lorvador.bemyteacher.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.lorvador.bemyteacher.bean.req.CommenReqBean;
import com.lorvador.bemyteacher.cache.CacheManager;
import com.lorvador.bemyteacher.common.httpconnection.CryptUtil;
import com.lorvador.bemyteacher.common.httpconnection.RSACryptUtil;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 响应处理实现基类
 * 
 * 
 */
public class JsonResponseHandler implements ResponseHandler {

	/** 响应对象 */
	protected Object responseObject = null;

	/**
	 * 数据解析
	 * 
	 * @see ResponseHandler#onResponse(Request, InputStream)
	 */
	protected Object parseResponse(Request request, InputStream inStream, Class<?> respClass) throws IllegalStateException,
			IOException {
		// The outer finally closes the input stream even when building or closing the reader
		// throws.
		try {
			JsonReader reader = new JsonReader(new InputStreamReader(inStream));
			try {
				Gson gson = new Gson();
				JsonParser parser = new JsonParser();
				try {
					// From here on, any parse, mapping or caching exception is printed and
					// swallowed, so the method returns null instead of throwing.
					JsonElement ret = parser.parse(reader);

					try {
						LogUtil.e("resp", ret.toString());
					} catch (Exception e) {
						LogUtil.e("resp", "", e);
					}
					
					// JSON arrays, primitives and JSON null are not mapped, so they lead to the
					// null return.
					if (ret.isJsonObject()) {
						Object obj = gson.fromJson(ret, respClass);
						String cacheTag = request.getOperationCode();
						// A null operation code skips caching. A null CacheManager instance also
						// skips it, and the object is still returned.
						if (cacheTag != null) {
							CacheManager mgr = CacheManager.getInstance(EduParentsApplication.getInstance().getApplicationContext());
							if (mgr != null) {
								mgr.put(cacheTag, obj);
							}
						}
						
						return obj;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		} finally {
			if (inStream != null) {
				inStream.close();
			}
		}
		return null;
	}

	/**
	 * 数据解析
	 * 
	 * @see ResponseHandler#onResponse(Request, InputStream)
	 */
	@Override
	public void onResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
		// Calling the overridable getRespClass lets each subclass choose the target type without
		// overriding this method.
		this.responseObject = this.parseResponse(request, inStream, this.getRespClass());
	}

	/**
	 * 获取解析后的响应对象；
	 * 
	 * @see ResponseHandler#getRespObject()
	 */
	@Override
	public Object getRespObject() {
		return this.responseObject;
	}

	/**
	 * 获取响应对象类型(反序列化设置用)；
	 * 
	 * @see ResponseHandler#getRespClass()
	 */
	@Override
	public Class<?> getRespClass() {
		// 由子类负责实现
		return Object.class;
	}
	
	@Override
	public void onNewResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
		
		this.responseObject = this.parseEncryptedResponse(request, inStream, this.getRespClass());
	}
	
	/**
	 * Follows the same steps and closing order as parseResponse, with one extra layer. The outer
	 * object becomes CommenReqBean, its data field is decoded with CryptUtil.decode and read as
	 * UTF-8 text, and that text is parsed again. Only an inner JSON object is mapped to respClass
	 * and cached.
	 */
	protected Object parseEncryptedResponse(Request request, InputStream inStream, Class<?> respClass) throws IllegalStateException,
		IOException {
		try {
			JsonReader reader = new JsonReader(new InputStreamReader(inStream));
			try {
				Gson gson = new Gson();
				JsonParser parser = new JsonParser();
				try {
					JsonElement ret = parser.parse(reader);
					
					try {
						LogUtil.e("test", ret.toString());
					} catch (Exception e) {
						LogUtil.e("test", "", e);
					}
					
					if (ret.isJsonObject()) {
						CommenReqBean commenReqBean = gson.fromJson(ret, CommenReqBean.class);
						// A failure in decoding, or in parsing the inner text, is caught below and
						// makes the method return null.
						String data = new String(CryptUtil.decode(commenReqBean.getData()), "UTF-8");
						ret = parser.parse(data);
						if (ret.isJsonObject()) {
							Object obj = gson.fromJson(ret, respClass);
							
							String cacheTag = request.getOperationCode();
							if (cacheTag != null) {
								CacheManager mgr = CacheManager.getInstance(EduParentsApplication.getInstance().getApplicationContext());
								if (mgr != null) {
									mgr.put(cacheTag, obj);
								}
							}
							
							return obj;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		} finally {
			if (inStream != null) {
				inStream.close();
			}
		}
		
		return null;
	}

	/**
	 * 用RSA解出的密钥解密响应数据
	 */
	private String decryptData(CommenReqBean bean) throws Exception {
		String result;
		try {
			byte[] keyBytes = RSACryptUtil.decrypt(CryptUtil.decode(bean.getDecryptkey()), DataCener.getInstance().getPublicKey());
			String key = new String(keyBytes, "UTF-8");
			byte[] dataBytes = CryptUtil.decrypt(CryptUtil.decode(bean.getData()), key.getBytes("UTF-8"));
			result = new String(dataBytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
}
