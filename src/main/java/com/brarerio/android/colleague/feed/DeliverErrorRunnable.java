/*
 * Last step of the delayed error path: after DelayedErrorRunnable's wait, it hands the error's
 * text to the fragment's onLoadError.
 */
package com.brarerio.android.colleague.feed;

class DeliverErrorRunnable implements Runnable {
    final DelayedErrorRunnable delayed;
    private final Object data;

    DeliverErrorRunnable(DelayedErrorRunnable delayed, Object data) {
        super();
        this.delayed = delayed;
        this.data = data;
    }

    @Override
    public void run() {
        delayed.callback.fragment.onLoadError(data.toString());
    }
}
