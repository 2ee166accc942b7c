/*
 * Only passes its two constructors through to CircleHeadImageView, so drawing and border behavior
 * are the same as there.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（留言板、同事空间）：与 CircleHeadImageView 相同，图片裁成圆形并画一道边框。
 */
public class CirclrImageView extends CircleHeadImageView {

    public CirclrImageView(Context context) {
        super(context);
    }

    public CirclrImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
