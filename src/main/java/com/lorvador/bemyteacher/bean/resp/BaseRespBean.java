/*
 * Common reply holder behind ResponseBean: code and error text are read from the reply, while the
 * paging and payload accessors return null here, so a plain reply carries neither and subclasses
 * override only the accessors they have data for.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.response.ResponseBean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code（200 为成功）和 errorcontext（错误信息）。
 * 分页的子类自己声明 offset、count 并覆盖 getOffset/getCount；
 * 有数据的子类覆盖 getBeanEntity。
 */
public class BaseRespBean implements ResponseBean, Serializable {

	private static final long serialVersionUID = 1L;

	/** 返回码 */
	private int code;
	/** 错误信息 */
	private String errorcontext;

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getErrorcontext() {
		return errorcontext;
	}

	@Override
	public Long getCount() {
		// null here means the reply has no paging; list subclasses return their own stored values.
		return null;
	}

	@Override
	public Long getOffset() {
		return null;
	}

	@Override
	public Object getBeanEntity() {
		return null;
	}
}
