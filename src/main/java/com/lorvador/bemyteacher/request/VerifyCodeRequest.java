package com.lorvador.bemyteacher.request;

/**
 * 获取短信验证码：与 ValidateCodeRequest 是同一个接口（1004，参数为手机号）
 */
public class VerifyCodeRequest extends ValidateCodeRequest {

	public VerifyCodeRequest(String mobile) {
		super(mobile);
	}
}
