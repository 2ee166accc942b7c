/*
 * Stores one search term, with content kept exactly as passed, null included.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * One saved search term. Lists of these are Java-serialized by PrefsObjectStore under
 * "hot_search" + userId, so the class must stay Serializable.
 */
public class HotSearchHistory implements Serializable {
    /**
     * Changing this value makes lists saved earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String content;

    public HotSearchHistory(String content) {
        this.content = content;
    }
}
