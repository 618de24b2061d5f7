package com.lorvador.bemyteacher.common.httpconnection;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：服务器用私钥加密的数据，用服务器下发的公钥（PEM 或 Base64 文本）解开
 */
public class RSACryptUtil {

	/**
	 * @param data 密文
	 * @param publicKey 公钥文本（可带 -----BEGIN PUBLIC KEY----- 首尾行）
	 * @return 明文
	 */
	public static byte[] decrypt(byte[] data, String publicKey) throws Exception {
		String base64 = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(CryptUtil.decode(base64)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}
}
