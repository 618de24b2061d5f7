/*
 * Builds and checks request signatures. sign sorts the fixed SALT with a timestamp and a random
 * string, joins them, and returns the SHA-1 digest as 40 uppercase hex characters. verifySignature
 * recomputes that digest and compares it with the given signature after uppercasing it.
 * randomString supplies alphanumeric strings from a lazily created SecureRandom.
 */
package com.lorvador.bemyteacher.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

public class SignUtils {
	// 签名字符串
	private static String SALT = "SIGN_SALT_PLACEHOLDER";

	/**
	 * 签名验证
	 *
	 */
	public static boolean verifySignature(String signature,
											  String timestamp, String random) {
		// first, order String list
		boolean result = false;
		String[] sA = new String[3];
		sA[0] = SALT;
		sA[1] = timestamp;
		sA[2] = random;
		// Sorting makes the result independent of argument order, so swapping timestamp and random
		// gives the same digest. A null timestamp or random makes the sort throw
		// NullPointerException.
		Arrays.sort(sA);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sA.length; i++) {
			sb.append(sA[i]);
		}
		String signByBySha1 = null;

		try {
			signByBySha1 = toHex(MessageDigest.getInstance("SHA-1").digest(
					sb.toString().getBytes()));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Returns false if SHA-1 is unavailable. Otherwise the uppercased signature must match, so
		// lowercase hex passes and a null signature throws.
		if (signByBySha1 != null)
			result = signByBySha1.equals(signature.toUpperCase());
		return result;
	}

	public static String sign(String timestamp, String random) {
		// first, order String list
		String[] sA = new String[3];
		sA[0] = SALT;
		sA[1] = timestamp;
		sA[2] = random;
		Arrays.sort(sA);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sA.length; i++) {
			sb.append(sA[i]);
		}
		String signByBySha1 = null;

		try {
			signByBySha1 = toHex(MessageDigest.getInstance("SHA-1").digest(
					sb.toString().getBytes()));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Null when SHA-1 is unavailable; getBytes uses the platform default charset.
		return signByBySha1;
	}

	private static String toHex(byte[] buffer) {
		String s = "";
		for (int i = 0; i < buffer.length; i++) {
			s += toHexByte(buffer[i]);
		}
		return s;
	}

	private static String toHexByte(byte data) {
		final char[] h = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		char[] s = new char[2];
		// The byte is sign-extended to int before >>>, and the mask keeps only the high nibble;
		// (byte) 0xAB gives A then B.
		s[0] = h[(data >>> 4) & 0x000F];
		s[1] = h[data & 0x000F];
		return new String(s);
	}

    private static Random random = null;
    private static char[] alphabet = null;
    /**
     * Synchronized because the first call lazily fills the shared random and alphabet fields. A
     * length below 1 returns null, and any exception returns the literal text random.
     */
    public  static synchronized String randomString(int length) {
        if (length < 1) {
            return null;
        }
        final String RANDOM = "random";
        try {
            if (random == null) {
                random = new SecureRandom();
                alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }
            final char[] randBuffer = new char[length];
            for (int i = 0; i < randBuffer.length; i++) {
                randBuffer[i] = alphabet[random.nextInt(alphabet.length)];
            }
            return new String(randBuffer);
        } catch (Exception e) {

        }
        return RANDOM;
    }
}
