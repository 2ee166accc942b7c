/*
 * Configures a singleton paged data source for stories, with endpoint AppConfig.storySource, model
 * class Story and the index-paired field and JSON key arrays. reset3 clears the singleton, so
 * getInstance then creates a new one.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class ShareDefaults extends PagedDataSource {
    /** The story rows' JSON keys, paired by index with the Story fields they fill. */
    static final String[] remappedNames = { "newid", "title", "lastreply", "name", "storeys" };
    /**
     * Same length and order as remappedNames: index 4 pairs "storeys" with height, index 3 "name"
     * with author.
     */
    static final String[]   fieldNames   = { "id", "title", "lastReply", "author", "height" };

    private static ShareDefaults instance;

    ShareDefaults() {
        endpoint = AppConfig.storySource;
        modelClass = "com.brarerio.android.colleague.model.Story";
        primaryNames = fieldNames;
        secondaryNames = remappedNames;
    }

    public static ShareDefaults getInstance() {
        if (instance == null) {
            instance = new ShareDefaults();
        }
        return instance;
    }

    public static void reset3() {
        if (instance != null) {
            instance = null;
        }
    }
}
