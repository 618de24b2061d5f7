package com.lorvador.bemyteacher.common.httpconnection;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 响应数据的解码与对称解密：Base64 解码；AES（ECB/PKCS5Padding）解密，密钥为 16/24/32 字节
 */
public class CryptUtil {

	/**
	 * Base64 解码
	 */
	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	/**
	 * AES 解密
	 * 
	 * @param data 密文
	 * @param key 密钥
	 * @return 明文
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(data);
	}
}
