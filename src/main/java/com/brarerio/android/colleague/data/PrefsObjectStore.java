/*
 * Persists Java-serialized objects in SharedPreferences as hex text, using the key both as the
 * preferences file name and as the entry name. saveObject serializes the object and hex-encodes it
 * with toHexString. loadObject reverses this with fromHexString and an ObjectInputStream,
 * returning null for a missing or empty entry or for an IO or class-loading error.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PrefsObjectStore {
	public static PrefsObjectStore getInstance() {
		if (instance == null)
			instance = new PrefsObjectStore();
		
		return instance;
	}
	
	public static PrefsObjectStore instance;
	public PrefsObjectStore() {
		
	}
	
	public Object loadObject(Context ctx, String key) {
		try {
			SharedPreferences pfs = ctx.getSharedPreferences(key, Context.MODE_PRIVATE);
			
			// Checked first so an absent key returns null rather than reading the empty default.
			if (!pfs.contains(key))
				return null;
			
			String obj = pfs.getString(key, "");
			
			if (TextUtils.isEmpty(obj))
				return null;
			
			// The stored text is upper-case hex, two characters per byte.
			byte[] data = fromHexString(obj);
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			
			ObjectInputStream ois = new ObjectInputStream(bais);
			Object object = ois.readObject();
			
			return object;
		} catch(StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public static void saveObject(Context ctx, String key, Object object) {
		try {
			SharedPreferences sp = ctx.getSharedPreferences(key, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    ObjectOutputStream oos = new ObjectOutputStream(baos);
		    oos.writeObject(object);
		    
		    String objectVal = toHexString(baos.toByteArray());
		    editor.putString(key, objectVal);
		    // commit writes to storage before returning.
		    editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
			
			Log.e("", "\ufffd\ufffd\ufffd\ufffdobj\u02a7\ufffd\ufffd");
		}
	}

	public static String toHexString(byte[] b) {  
        // bytes to upper-case hex string
        if (b == null)
        	return null;
        StringBuffer sb = new StringBuffer(b.length);  
        for (int i = 0; i < b.length; i++) {  
            // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as "ff"
            // rather than a sign-extended "ffffffff".
            String hex = Integer.toHexString(b[i] & 0xFF);  
            if (hex.length() < 2) {  
                // Pads one-digit values: byte 10 gives "a", which is written as "0A".
                sb.append(0);  
            }  
            sb.append(hex.toUpperCase());  
        }  
        return sb.toString();  
    }
	
	public static byte[] fromHexString(String src) {
        // hex string to bytes, null if the length is odd or a character is not a hex digit
        src = src.toUpperCase().trim();  
        // Odd-length input returns null, since every byte needs two digits.
        if (src.length() % 2 == 0) {  
            byte[] b2 = new byte[src.length() / 2];  
            for (int i = 0; i < src.length(); i += 2) {  
                int high = src.charAt(i);
                if (high >= '0' && high <= '9') {
                    high -= '0';
                } else if (high >= 'A' && high <= 'F') {
                    // 'A' - 10 shifts A..F to 10..15; for "3F", high 3 and low 15 give 3*16+15 =
                    // 63.
                    high -= 'A' - 10;
                } else {
                    return null;
                }
                int low = src.charAt(i + 1);
                if (low >= '0' && low <= '9') {
                    low -= '0';
                } else if (low >= 'A' && low <= 'F') {
                    low -= 'A' - 10;
                } else {
                    return null;
                }
                b2[i / 2] = (byte) (high * 16 + low);  
            }  
            return b2;  
        } else  
            return null;
	}
}
