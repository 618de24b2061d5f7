/*
 * Standalone event filled through four setters; the two int fields default to 0 and the strings to
 * null until set.
 */
package com.lorvador.bemyteacher.event;

/**
 * 上传头像并更新个人信息的结果：结果码、条数和两个字符串。
 */
public class StringPairData {
	private int code;
	private int count;
	private String first;
	private String second;

	public void setCode(int code) {
		this.code = code;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public void setSecond(String second) {
		this.second = second;
	}
}
