package com.brarerio.android.colleague.callback;

public interface IntCallback {
    void onValue(int value);

    void onEmpty();
}
