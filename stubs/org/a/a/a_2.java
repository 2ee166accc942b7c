// Stand-in for the app's small disk cache library (not served): one cache per folder, each entry a
// UTF-8 text file named after its key. a(File) opens the cache of a folder, a(key, json) stores a
// JSON object as text, b(key) reads it back (null when absent or unreadable), c(key) removes it.
package org.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static final Map<String, a_2> caches = new HashMap<String, a_2>();

    private final File dir;

    private a_2(File dir) {
        this.dir = dir;
    }

    /** The cache kept in the given folder; the folder is made when missing. */
    public static synchronized a_2 a(File dir) {
        String path = dir.getAbsolutePath();
        a_2 cache = caches.get(path);
        if (cache == null) {
            dir.mkdirs();
            cache = new a_2(dir);
            caches.put(path, cache);
        }
        return cache;
    }

    /** Stores the JSON object under the key, replacing what was there. */
    public void a(String key, JSONObject value) {
        if (value == null) {
            c(key);
            return;
        }
        a(key, value.toString());
    }

    /** Stores the text under the key, replacing what was there. */
    public synchronized void a(String key, String value) {
        dir.mkdirs();
        File file = fileOf(key);
        File temp = new File(dir, file.getName() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            out.write(value.getBytes("UTF-8"));
            out.close();
            out = null;
            if (!temp.renameTo(file)) {
                file.delete();
                temp.renameTo(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The text stored under the key, or null. */
    public synchronized String a(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The JSON object stored under the key, or null when there is none or it does not parse. */
    public JSONObject b(String key) {
        String text = a(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Removes the entry of the key; true when one was there. */
    public synchronized boolean c(String key) {
        return fileOf(key).delete();
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.length());
    }
}
