// Stand-in name: thin hand-on to android-async-http's RequestParams, under the shortened name the app's code uses.
package com.b.a.a;

import com.loopj.android.http.RequestParams;

public class ag extends RequestParams {

    public ag() {
        super();
    }

    /** put(String, String) */
    public void a(String key, String value) {
        put(key, value);
    }

    /** put(String, int) */
    public void a(String key, int value) {
        put(key, value);
    }

    /** add(String, String) */
    public void b(String key, String value) {
        add(key, value);
    }
}
