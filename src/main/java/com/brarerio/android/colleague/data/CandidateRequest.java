/*
 * Lazily built singleton paged source for a candidate listing. Its constructor points it at
 * AppConfig.candidateListUrl, names its model class as a string and hands both field arrays to the
 * parent as primary and secondary names. clearInstance drops the instance, so the next getInstance
 * builds a fresh one.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class CandidateRequest extends PagedDataSource {
    static final String[] fieldNames = {
            "id",
            "link",
            "img",
            "title",
            "tag",
            "name",
            "location",
            "status",
            "days",
            "gender",
            "age",
            "desc",
            "uid",
    };
    /**
     * 13 entries lined up by index with fieldNames; the entry for "link" is null, and both "title"
     * and "desc" map to "title".
     */
    static final String[] fieldAliases = {
            "lid",
            null,
            "picurl1",
            "title",
            "tag",
            "zjname",
            "zjplace",
            "status",
            "days",
            "sex",
            "yearsold",
            "title",
            "uid"
    };
    private static CandidateRequest instance;

    CandidateRequest() {
        this.endpoint = AppConfig.candidateListUrl;
        this.modelClass = "com.brarerio.android.myfuture.model.Candidate";
        this.primaryNames = fieldNames;
        this.secondaryNames = fieldAliases;
    }

    public static CandidateRequest getInstance() {
        if (instance == null) {
            instance = new CandidateRequest();
        }

        return instance;
    }

    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }
}
