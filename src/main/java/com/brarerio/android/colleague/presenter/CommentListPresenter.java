/*
 * Builds one flat list for a comment screen: a hot-comments header string, the hot comment models,
 * an all-comments header string, then all comment models. The setters only store the sources, so
 * reload must run afterwards to rebuild items.
 */
package com.brarerio.android.colleague.presenter;

import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.WebCommentModel;

import java.util.Vector;

public class CommentListPresenter {
    private Vector<WebCommentModel> hotComments;
    private Vector<JSONModel> allComments;

    /**
     * Holds header Strings and model objects together, so readers must check each element's type;
     * 2 hot and 3 other comments give 7 entries.
     */
    private Vector<Object> items = new Vector<Object>();

    private void addHotComments() {
        items.add("热门评论");
        if (hotComments != null) {
            for (WebCommentModel c : hotComments) {
                items.add(c);
            }
        }
    }

    private void addAllComments() {
        items.add("全部评论");
        if (allComments != null) {
            for (JSONModel c : allComments) {
                items.add(c);
            }
        }
    }

    public Vector<Object> getItems() {
        return items;
    }

    public void setHotComments(Vector<WebCommentModel> hotComments) {
        this.hotComments = hotComments;
    }

    /**
     * Clearing first stops repeated reloads from duplicating entries; both headers are added even
     * when a source is null.
     */
    public void reload() {
        items.clear();
        addHotComments();
        addAllComments();
    }

    public void setAllComments(Vector<JSONModel> allComments) {
        this.allComments = allComments;
    }
}
