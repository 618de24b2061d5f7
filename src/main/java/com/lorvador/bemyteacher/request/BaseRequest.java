/*
 * Base for server requests: supplies the main server URL, reads the operation code reflectively
 * from subclass fields, serializes request beans to UTF-8 JSON, and derives request data and a
 * cache key; payload, headers and cache reads return null here.
 */
package com.lorvador.bemyteacher.request;

import com.google.gson.Gson;
import com.lorvador.bemyteacher.bean.PhoneInfo;
import com.lorvador.bemyteacher.datacenter.DataCener;

import java.lang.reflect.Field;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * 请求基类：默认发往主服务器，请求体为请求bean的JSON（UTF-8）
 */
public abstract class BaseRequest implements Request {

	/**
	 * 默认地址为 http:// + 主服务器地址，接口由请求体中的 operation 区分
	 */
	@Override
	public String getUrl() {
		DataCener d = DataCener.getInstance();
		if (d != null) {
			String serverDomain = d.getMainServerDomain();
			if (!serverDomain.startsWith("http://")) {
				serverDomain = "http://" + serverDomain;
			}
			return serverDomain;
		}
		return null;
	}

	@Override
	public Object getPayload() {
		return null;
	}

	@Override
	public Object getHeaders() {
		return null;
	}

	/**
	 * 子类把接口操作代码放在私有字段 operationCode（或 operation）中，这里按名字读出
	 */
	@Override
	public String getOperationCode() {
		// Walks from the runtime class up; at each level operationCode is tried before operation,
		// and the first field found wins even when its value is null.
		for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (String name : new String[] { "operationCode", "operation" }) {
				try {
					Field field = c.getDeclaredField(name);
					field.setAccessible(true);
					Object value = field.get(this);
					return value == null ? null : value.toString();
				} catch (NoSuchFieldException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}
		return null;
	}

	/**
	 * 设备信息，由子类复制进请求bean
	 */
	protected PhoneInfo getClientInfo() {
		DataCener d = DataCener.getInstance();
		return d == null ? null : d.getPhoneInfo();
	}

	/**
	 * 把请求bean转成JSON字符串实体（UTF-8）
	 */
	protected StringEntity toStringEntity(Object bean) {
		// A new Gson per call; Gson's defaults leave null bean fields out of the JSON.
		return new StringEntity(new Gson().toJson(bean), "UTF-8");
	}

	/**
	 * 请求数据（请求体文本），用作缓存键
	 */
	protected String getRequestData() {
		try {
			// Rebuilds the entity through buildEntity rather than reusing one, and any failure
			// yields null.
			HttpEntity entity = buildEntity();
			return entity == null ? null : EntityUtils.toString(entity, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 缓存键，响应按接口操作代码缓存
	 */
	public String cacheKey() {
		// The key is the operation code alone, so two requests with the same code but different
		// bodies share one key.
		return getOperationCode();
	}

	/**
	 * 普通请求不读缓存
	 */
	public Object readCache() {
		return null;
	}

	public Object readCacheWithExpiry() {
		return null;
	}
}
