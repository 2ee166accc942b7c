/*
 * Lazily built singleton paged source for a position listing. Its constructor sets the endpoint to
 * AppConfig.positionListUrl, names its model class as a string and gives both field arrays to the
 * parent as primary and secondary names. clearInstance drops the instance, so the next getInstance
 * builds a new one.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class PositionRequest extends PagedDataSource {
    static final String[] fieldNames = {
            "id",
            "link",
            "img",
            "title",
            "tag",
            "company",
            "salary",
            "location",
            "pusher",
            "days",
            "jobtype"

    };
    /**
     * 11 entries lined up by index with fieldNames; "link" has a null entry, "company" maps to
     * "corpname" and "salary" to "monthpay".
     */
    static final String[] fieldAliases = {
            "lid",
            null,
            "picurl1",
            "title",
            "tag",
            "corpname",
            "monthpay",
            "workplace",
            "pusher",
            "days",
            "jobtype"
    };
    private static PositionRequest instance;

    PositionRequest() {
        this.endpoint = AppConfig.positionListUrl;
        this.modelClass = "com.brarerio.android.myfuture.model.Position";
        this.primaryNames = fieldNames;
        this.secondaryNames = fieldAliases;
    }

    public static PositionRequest getInstance() {
        if (instance == null) {
            instance = new PositionRequest();
        }

        return instance;
    }

    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }
}
