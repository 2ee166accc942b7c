/*
 * Supplies one fixed pool of three threads, shared by background tasks such as captcha checks.
 */
package com.brarerio.android.colleague.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    static ExecutorService pool = Executors.newFixedThreadPool(3);

    public static synchronized ExecutorService getPool() {
        return pool;
    }
}
