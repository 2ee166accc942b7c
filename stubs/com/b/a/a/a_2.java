// Stand-in name: thin hand-on to android-async-http's AsyncHttpClient, under the shortened name the app's code uses.
package com.b.a.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 extends AsyncHttpClient {
    /** One pool for all the clients (the app makes one a request), so that their calls can be waited for. */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Honours the system's proxy setting (http.proxyHost, http.proxyPort), as the app's other clients do. */
    public a_2() {
        super();
        setThreadPool(POOL);
        if (System.getProperty("http.proxyHost") != null) {
            setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
        }
    }

    /**
     * post(String, RequestParams, ResponseHandlerInterface). Behind a proxy (the app's stand-in
     * server, which speaks no TLS) an https URL goes to it as plain http.
     */
    public RequestHandle a(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        if (System.getProperty("http.proxyHost") != null && url.startsWith("https://")) {
            url = "http://" + url.substring("https://".length());
        }
        return post(url, params, responseHandler);
    }
}
