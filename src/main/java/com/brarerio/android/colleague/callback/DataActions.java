/*
 * Contract for an object that manages a list of items and also reports its own title and name.
 */
package com.brarerio.android.colleague.callback;

public interface DataActions {
    String title();

    void refresh();

    void loadMore();

    void save();

    void reset();

    void clear();

    void add(Object item);

    String name();
}
