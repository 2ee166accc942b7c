// Stand-in for the app's server (api.service.example): the server side of MyApplication.decrypt —
// 3DES (DESede/CBC/PKCS5Padding, IV "01234567") with the app's key, sent as lower-case hex.
package standin;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class TripleDes {
	/** The key MyApplication.decrypt uses. */
	static final String KEY = "colleague3DesKey24Bytes!";
	private static final String IV = "01234567";

	private TripleDes() {
	}

	public static String encryptHex(String plain) {
		try {
			return hex(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException("3DES encrypt failed", e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		SecretKey key = SecretKeyFactory.getInstance("desede")
				.generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.US_ASCII)));
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		cipher.init(mode, key, new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
		return cipher;
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
