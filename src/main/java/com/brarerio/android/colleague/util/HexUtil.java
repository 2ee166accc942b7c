/*
 * Turns a hex string into bytes in a single pass, rejecting null, odd-length or non-hex input with
 * IllegalArgumentException.
 */
package com.brarerio.android.colleague.util;

/**
 * Hex text to bytes, two digits per byte, upper or lower case: "0aFF" gives {10, -1}.
 */
public class HexUtil {
	public static byte[] decode(String hex) {
		if (hex == null) {
			throw new IllegalArgumentException("hex string is null");
		}
		// Only surrounding whitespace is trimmed; a space inside the text fails as a non-hex
		// digit, and an empty string gives an empty array.
		String src = hex.trim();
		if (src.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length: " + src.length());
		}
		byte[] out = new byte[src.length() / 2];
		for (int i = 0; i < src.length(); i += 2) {
			int high = Character.digit(src.charAt(i), 16);
			int low = Character.digit(src.charAt(i + 1), 16);
			// The index in the message counts within the trimmed text and points at the first
			// digit of the bad pair.
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not a hex digit at " + i);
			}
			// Example: " 7f80 " trims to "7f80" and gives 0x7f = 127, then 0x80, which the byte
			// cast turns into -128.
			out[i / 2] = (byte) ((high << 4) | low);
		}
		return out;
	}
}
