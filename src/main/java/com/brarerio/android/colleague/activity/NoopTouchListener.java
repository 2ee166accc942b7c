/*
 * Returning false from onTouch leaves every touch unconsumed, so the view's own touch handling
 * still runs.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 不处理任何事件的touch
 */
class NoopTouchListener implements View.OnTouchListener
{

    final ActivitySelectImageTotal activity;

    NoopTouchListener(ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
