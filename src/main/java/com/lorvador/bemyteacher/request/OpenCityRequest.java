/*
 * Passes operation code 1009 to OperationRequest's constructor and adds nothing else.
 */
package com.lorvador.bemyteacher.request;

/**
 * 获取已开通城市列表，请求体只有客户端信息（不带token）
 */
public class OpenCityRequest extends OperationRequest {

	public OpenCityRequest() {
		super("1009");
	}
}
