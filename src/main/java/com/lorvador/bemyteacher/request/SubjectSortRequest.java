/*
 * Passes operation code 1010 to OperationRequest's constructor and adds nothing else.
 */
package com.lorvador.bemyteacher.request;

/**
 * 获取科目/年级分类列表，请求体只有客户端信息（不带token）
 */
public class SubjectSortRequest extends OperationRequest {

	public SubjectSortRequest() {
		super("1010");
	}
}
