/*
 * Adds no behavior to EditText; its three constructors only pass the context, attributes and style
 * through, so it can stand wherever an EditText is used, including layouts.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可输入表情的输入框。表情按系统字体里的emoji字符显示和保存，
 * 所以调用方只用EditText本身的getText/setText/setHint/setFilters。
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
