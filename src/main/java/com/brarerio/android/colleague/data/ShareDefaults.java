package com.brarerio.android.colleague.data;

public class ShareDefaults extends PagedDataSource {
    private static ShareDefaults instance;

    public static ShareDefaults getInstance() {
        if (instance == null) {
            instance = new ShareDefaults();
        }
        return instance;
    }

    /**
     * Drops the instance, so the next getInstance creates a new one.
     */
    public static void reset3() {
        if (instance != null) {
            instance = null;
        }
    }
}
