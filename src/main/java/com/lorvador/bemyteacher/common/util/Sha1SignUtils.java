/*
 * Builds and checks signatures: the salt, a timestamp and a nonce are sorted, joined and hashed
 * with SHA-1. toHexString and byteToHex then render the digest as 40 uppercase hex characters.
 * checkSignature compares that value with a given one, computeSignature returns it, and
 * randomString separately makes alphanumeric strings from a lazily created shared Random.
 */
package com.lorvador.bemyteacher.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;

public class Sha1SignUtils {
    private static String salt="PLACEHOLDER_SIGN_TOKEN";

    private static Random random=null;
    private static char[] randomAlphabet=null;

    public static boolean checkSignature(String signature, String timestamp,String nonce){
        //排序
        String arr[]=new String[]{salt,timestamp,nonce};
        // Sorting makes the digest independent of argument order: timestamp "20" with nonce "15"
        // gives the same result as timestamp "15" with nonce "20". A null argument makes the sort
        // throw.
        Arrays.sort(arr);

        //生成str
        StringBuilder str=new StringBuilder();
        for(int i=0,len=arr.length;i<len;i++){
            str.append(arr[i]);
        }

        /**
         * 将str进行SHA-1加密处理
         * SHA-1加密处理流程：
         *      将str转成byte[]，
         *      通过MessageDigest对象的digest()方法进行消息摘要算法处理（SHA-1加密通常被称为消息摘要），并返回byte[]值
         */
        MessageDigest md = null;
        String tmpStr = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            // 将三个参数字符串拼接成一个字符串进行sha1加密
            byte[] digest = md.digest(str.toString().getBytes());
            tmpStr = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The computed hex is uppercase, so the given signature is uppercased to accept lowercase
        // hex too. Without SHA-1, tmpStr stays null and the check is false.
        return tmpStr!=null?tmpStr.equals(signature.toUpperCase()):false;
    }

    public static String computeSignature(String timestamp, String nonce){
        //排序
        String arr[]=new String[]{salt,timestamp,nonce};
        Arrays.sort(arr);

        //生成str
        StringBuilder str=new StringBuilder();
        for(int i=0,len=arr.length;i<len;i++){
            str.append(arr[i]);
        }

        /**
         * 将str进行SHA-1加密处理
         * SHA-1加密处理流程：
         *      将str转成byte[]，
         *      通过MessageDigest对象的digest()方法进行消息摘要算法处理（SHA-1加密通常被称为消息摘要），并返回byte[]值
         */
        MessageDigest md = null;
        String tmpStr = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            // 将三个参数字符串拼接成一个字符串进行sha1加密
            byte[] digest = md.digest(str.toString().getBytes());
            tmpStr = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Null only when SHA-1 is unavailable.
        return  tmpStr;
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param byteArray
     * @return
     */
    private static String toHexString(byte[] byteArray) {
        String sb= "";
        for(int i=0,len=byteArray.length;i<len;i++){
            sb+=byteToHex(byteArray[i]);
        }
        return sb;
    }

    /**
     * 将字节转换为十六进制字符串
     *
     * @param b
     * @return
     */
    private static String byteToHex(byte b) {
        // The byte is widened to int with sign extension before the shift, so the 0x0F masks keep
        // both indexes in 0..15. For example, byte -86 (0xAA) gives 'A' and 'A', so "AA".
        char[] Digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] tempArr = new char[2];
        // 获取字节的高4位：b无符号右移4位后与0000 1111进行与运算，然后获取对应的字符
        tempArr[0] = Digit[(b >>> 4) & 0X0F];
        // 获取字节的低4位,先将b与0000 1111进行与运算，然后获取对应的字符
        tempArr[1] = Digit[b & 0X0F];

        return new String(tempArr);
    }

    /**
     * synchronized guards the lazy creation and shared use of random and randomAlphabet.
     */
    public static synchronized String randomString(int len) {
		
		if (len < 1) {
			return null;
		}
		
		// Returned as is if anything in the try block throws; lengths below 1 have already
		// returned null.
		String result = "random";
		
		try 
		{
			if (random == null) {
				random = new Random();
				
				randomAlphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
			}
			
			char[] chars = new char[len];
			
			for (int i = 0; i < chars.length; i++) {
				// 10 digits plus 26 lower-case and 26 upper-case letters make 62, so nextInt(62)
				// can reach every index.
				chars[i] = randomAlphabet[random.nextInt(62)];
			}
			
			result = new String(chars);
		} catch (Exception e) {
		}
		
		return result;
	}
}
