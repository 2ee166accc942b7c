package com.brarerio.android.colleague.callback;

public interface PairCallback {
    void accept(Object value1, Object value2);
}
