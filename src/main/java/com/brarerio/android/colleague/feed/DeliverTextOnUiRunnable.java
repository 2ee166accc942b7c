/*
 * Passes the text of FragmentDataCallback.onComplete's data to the fragment's onLoadError2 on the
 * UI thread, with no delay.
 */
package com.brarerio.android.colleague.feed;

class DeliverTextOnUiRunnable implements Runnable {
    final FragmentDataCallback callback;
    private final Object data;

    DeliverTextOnUiRunnable(FragmentDataCallback callback, Object data) {
        super();
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.fragment.onLoadError2(data.toString());
    }
}
