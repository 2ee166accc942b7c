/*
 * Writes messages to the Android log at error level while enabled is true, which the static
 * initializer sets.
 */
package com.brarerio.android.colleague.util;

import android.util.Log;

public class Logger {
    private static boolean enabled;

    static {
        enabled = true;
    }

    public static void log(final String tag, final String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
