/*
 * A single-method callback type; its one method takes the width before the height.
 */
package com.brarerio.android.colleague.widget;

/**
 * MyImageView测量完成后回调宽高
 */
public interface OnMeasureListener {
    void onMeasured(int width, int height);
}
