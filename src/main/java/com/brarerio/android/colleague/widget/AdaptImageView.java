/*
 * Overrides only measurement: it takes the width the parent offers and derives the height from the
 * drawable's intrinsic aspect ratio.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度占满，高度按图片的宽高比例自适应的ImageView
 */
public class AdaptImageView extends ImageView {

    public AdaptImageView(Context context) {
        super(context);
    }

    public AdaptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without a drawable of known size it measures like a plain ImageView.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math that truncates: a width of 1080 with a 400 x 300 drawable gives 1080 * 300
        // / 400 = 810. The width size is used whatever the spec mode, and the height spec is
        // ignored.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
