/*
 * Runnable that hands an error value, as text via toString, to the listener's fragment through
 * onLoadError.
 */
package com.brarerio.android.colleague.feed;

class DeliverTextTask implements Runnable {
    final UiDataListener owner;
    private final Object data;

    DeliverTextTask(UiDataListener owner, Object res) {
        this.owner = owner;
        this.data = res;
    }

    @Override public void run() {
        owner.fragment.onLoadError(data.toString());
    }
}
