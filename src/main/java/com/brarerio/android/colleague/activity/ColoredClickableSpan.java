/*
 * Clickable text span that draws its range in one colour with no underline. The no-argument
 * constructor keeps the default colour set on the field.
 */
package com.brarerio.android.colleague.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColoredClickableSpan extends ClickableSpan {

	int color = 0xFFFF3737;
	public ColoredClickableSpan() {
	}
	
	public ColoredClickableSpan(int color) {
		this.color = color;
	}

	@Override
	public void onClick(View arg0) {
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		// super runs first so that its link colour and underline are then overridden; calling it
		// last would bring them back.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setColor(color);
	}
}
