/*
 * Configures a singleton paged data source for share items, with AppConfig.shareSource as
 * endpoint, a model class name and two parallel name arrays. reset2 drops the singleton, so the
 * next getInstance builds a fresh one.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class ShareConfig extends PagedDataSource {
    /**
     * Entries line up by index with fieldNames; the comments and type slots hold null here.
     */
    static final String[] remappedNames = { "lid", "url", "picurl1", "title", "summary", "source", null, null, "hint"};
    static final String[]   fieldNames   = { "id", "link", "img", "title", "desc", "from", "comments", "type", "readNum"};

    private static ShareConfig instance;

    ShareConfig() {
        endpoint = AppConfig.shareSource;
        modelClass = "com.brarerio.android.myfuture.model.Share";
        primaryNames = fieldNames;
        secondaryNames = remappedNames;
    }

    public static ShareConfig getInstance() {
        if (instance == null) {
            instance = new ShareConfig();
        }
        return instance;
    }

    public static void reset2() {
        if (instance != null) {
            instance = null;
        }
    }
}
