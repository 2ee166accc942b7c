/*
 * A clickable text span that draws in a chosen color with no underline and can override the text
 * size. Clicks go to an optional View.OnClickListener.
 */
package com.brarerio.android.colleague.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan {
	int color;
	View.OnClickListener listener;
	/**
	 * -1 means the paint keeps its size; only values above zero are applied.
	 */
	int textSize = -1;

	public ColorClickableSpan(int color, View.OnClickListener listener) {
		super();
		this.color = color;
		this.listener = listener;
	}

	@Override
	public void onClick(View widget) {
		// With a null listener a click is ignored.
		if (listener != null)
			listener.onClick(widget);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The base call sets the link color and underline first, so the lines after it replace
		// both.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setColor(color);
		if (textSize > 0)
			ds.setTextSize(textSize);
	}

}
