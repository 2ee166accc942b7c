// Stand-in name: thin hand-on to commons-codec's Hex (served with httpclient), under the shortened name the app's code uses.
package com.parse.a.a;

import org.apache.commons.codec.binary.Hex;

public class c_2 {

    /** Hex.encodeHexString(byte[]): lower-case hex digits, two per byte */
    public static String b(byte[] data) {
        return Hex.encodeHexString(data);
    }
}
