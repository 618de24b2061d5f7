/*
 * Encrypts and decrypts strings with DES under a key the caller passes in. encrypt turns text into
 * bytes, runs the cipher and wraps the result with ByteEncoder, and decrypt undoes those steps in
 * reverse order. Each call builds its own key and Cipher, so calls share no state, and text
 * encrypted with one key decrypts only with that same key.
 */
package com.lorvador.bemyteacher.common.util;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import codec.ByteDecoder;
import codec.ByteEncoder;

/**
 * 自定义DES加密算法类
 */
public class DesCipher {
	
	/**
	 * 默认密钥常量
	 */
	public static final String primaryKey = "PLACEHOLDER_KEY_1";
	
	/**
	 * Neither method picks a key itself, so a caller passes primaryKey or secondaryKey as secret
	 * and must pass the same one to decrypt.
	 */
	public static final String secondaryKey = "PLACEHOLDER_KEY_2";

    /**
     * 加密/解密算法
     */
    private static final String algorithm = "DES";
    
    /**
     * 字符队列加密(编码)
     */
    public static String encrypt(String raw, String secret) throws Exception {
    	// getBytes uses the platform default charset, so encrypt and decrypt must run under the
    	// same charset for the text to come back unchanged.
    	byte[] bytes = encryptBytes(raw.getBytes(), secret.getBytes());
    	return new ByteEncoder().encode(bytes);
    }

    /**
     * 字符队列解密(解码)
     */
    public static String decrypt(String enc, String secret) throws IOException, Exception {
    	// A null input returns null instead of reaching the decoder.
    	if(enc == null) return null;
    	byte[] bytes = decryptBytes(new ByteDecoder().decode(enc), secret.getBytes());
    	return new String(bytes);
    }
    
    /**
     * 加密
     * 
     * @param data 需要加密的内容
     * @param secret 加密密码
     * @return
     */
    private static byte[] encryptBytes(byte[] data, byte[] secret) throws Exception {
    	
    	// 指定算法的来源(默认)
    	SecureRandom random = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(secret);
        
        // 创建一个密匙工厂，然后用它
        // 把DESKeySpec转换成 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        // DESKeySpec uses only the first 8 bytes of the secret and throws when it has fewer.
        SecretKey key = keyFactory.generateSecret(desKey);
        
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(algorithm);
        
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, key, random);
        
        // 现在，获取数据并加密
        // 正式执行加密操作
        return cipher.doFinal(data);
    }

    /**
     * 解密
     * 
     * @param data 待解密内容
     * @param secret 解密密钥
     * @return
     */
    private static byte[] decryptBytes(byte[] data, byte[] secret) throws Exception {

        // 指定算法的来源(默认)
        SecureRandom random = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(secret);

        // 创建一个密匙工厂，然后用它
        // 把DESKeySpec转换成 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        SecretKey key = keyFactory.generateSecret(desKey);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(algorithm);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, key, random);

        // 现在，获取数据并解密
        // 正式执行解密操作
        return cipher.doFinal(data);
    }
}
