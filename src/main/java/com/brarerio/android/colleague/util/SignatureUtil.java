/*
 * Computes an HMAC-SHA1 of a string under a string key with a new Mac on each call, so calls share
 * no state, and renders the 20-byte digest as 40 hex characters.
 */
package com.brarerio.android.colleague.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名：以key对data做HmacSHA1，结果为小写十六进制字符串
 */
public class SignatureUtil {

	private static final String ALGORITHM = "HmacSHA1";

	/**
	 * Both strings are taken as UTF-8. Returns "" when the JVM lacks HmacSHA1 or the key is
	 * unusable.
	 */
	public static String sign(String data, String key) {
		try {
			Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM));
			byte[] digest = mac.doFinal(data.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff maps a negative byte into 0 to 255 before formatting, so -1
				// prints as "ff"; %02x pads small values, so 10 prints as "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}
}
