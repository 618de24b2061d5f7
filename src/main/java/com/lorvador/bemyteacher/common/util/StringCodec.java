package com.lorvador.bemyteacher.common.util;

import java.io.IOException;

import codec.ByteDecoder;
import codec.ByteEncoder;

/**
 * 自定义加密字符编码类
 */
public class StringCodec {
	/**
	 * encode string
	 * 
	 * @param str
	 *            to be encoded
	 * @return coded string
	 */
	public static String encodeString(String str) {
		return new ByteEncoder().encode(str.getBytes());
	}

	/**
	 * decode string, reversing encodeString
	 * 
	 * @param str
	 *            to be decoded
	 * @return decoded string, or null on failure
	 */
	public static String decodeString(String str) {
		try {
			return new String(new ByteDecoder().decode(str));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
