/*
 * The four default methods are plain aliases: onPraise and praise both call onActionSelected, and
 * onCancelPraise and cancelPraise both call onActionCancelled. An implementer therefore supplies
 * only the two abstract methods, and every alias reaches them with the same arguments.
 */
package com.brarerio.android.colleague.callback;

/**
 * Actions on a list row's item: action 2 praises, 1 comments, 3 forwards; a cancel takes the
 * praise back. The adapters call it under the other names below.
 */
public interface PositionCallback {
    void onActionSelected(Object item, int action);
    void onActionCancelled(Object item, int action);

    default void onPraise(Object item, int action) {
        onActionSelected(item, action);
    }

    default void praise(Object item, int action) {
        onActionSelected(item, action);
    }

    default void onCancelPraise(Object item, int action) {
        onActionCancelled(item, action);
    }

    default void cancelPraise(Object item, int action) {
        onActionCancelled(item, action);
    }
}
