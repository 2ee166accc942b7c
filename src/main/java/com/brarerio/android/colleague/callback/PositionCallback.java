package com.brarerio.android.colleague.callback;

public interface PositionCallback {
    void onClick(Object item, int position);

    void onLongClick(Object item, int position);
}
