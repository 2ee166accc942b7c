package com.brarerio.android.colleague.callback;

public interface IndexedCallback {
    void onItem(Object item, int position);
}
