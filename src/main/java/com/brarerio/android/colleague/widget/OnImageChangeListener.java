/*
 * A single-method callback, so a lambda can implement it. Position and view arrive together.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * MyHorizontalScrollView滑动后当前第一张图片变化时回调：位置和该项的视图
 */
public interface OnImageChangeListener {
    void onImageChanged(int position, View view);
}
