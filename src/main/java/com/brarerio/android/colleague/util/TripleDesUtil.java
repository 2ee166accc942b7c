/*
 * Decrypts Triple DES (DESede) ciphertext given as text and returns the plaintext as a UTF-8
 * string; every checked exception from the crypto calls passes to the caller.
 */
package com.brarerio.android.colleague.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesUtil {
	public static String decrypt(String src_str,String dk) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final String Algorithm = "desede";
		final String Transformation = "desede/CBC/PKCS5Padding";
		final String Decode = "utf-8";
		
		// The key is built from dk's bytes in the platform default charset, and DESedeKeySpec uses
		// the first 24 of them, throwing InvalidKeyException if there are fewer.
		DESedeKeySpec dks = new DESedeKeySpec(dk.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(Algorithm);
		SecretKey key = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance(Transformation);
		// The IV comes from a constant, so every call uses the same one, and the encrypting side
		// must use it too.
		IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());	
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		// src_str is turned into ciphertext bytes by HexUtil.decode, and doFinal checks and
		// removes the PKCS5 padding.
		byte[] descrypted_bytes = cipher.doFinal(HexUtil.decode(src_str));
		return new String(descrypted_bytes,Decode);
	}
}
