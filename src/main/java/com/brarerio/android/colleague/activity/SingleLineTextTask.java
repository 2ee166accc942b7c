/*
 * Sets the given text on textView only when lineView has at most one line of layout.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class SingleLineTextTask implements Runnable {

	private final TextView lineView;

	private final TextView textView;

	private final String text;

	SingleLineTextTask(ActivityJobSpace space, TextView lineView, TextView textView, String text) {
		this.space = space;
		this.lineView = lineView;
		this.textView = textView;
		this.text = text;
	}

	final ActivityJobSpace space;

	@Override
	public void run() {
		// 单行时直接显示
		if (lineView.getLineCount() <= 1) {
			textView.setText(text);
		}
	}

}
