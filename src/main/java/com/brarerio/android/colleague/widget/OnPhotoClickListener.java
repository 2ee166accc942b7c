/*
 * A single-method callback; the view comes first here, unlike the position-first order of
 * OnImageChangeListener.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * MyHorizontalScrollView里某一项被点击时回调：该项的视图和位置
 */
public interface OnPhotoClickListener {
    void onPhotoClick(View view, int position);
}
