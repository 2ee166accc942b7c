/*
 * Caps an ActivityInput field at maxLength, as measured by the activity's countChars, by cutting
 * inserted text that would go past the limit.
 */
package com.brarerio.android.colleague.activity;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthInputFilter implements InputFilter {

	private int maxLength;
	final ActivityInput activity;

	LengthInputFilter(ActivityInput activity, int maxLength) {
		this.activity = activity;
		this.maxLength = maxLength;
	}

	@Override
	public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
		int dl = activity.countChars(dest.toString());
		int sl = activity.countChars(src.toString());
		// Example: maxLength 10, existing text counting 8 and inserted text counting 5 gives 2
		// remaining and 3 over. The insert is then cut at offsetForLength(2, src) from start.
		// Returning null keeps the insert whole when nothing is over.
		int remainingLength = maxLength - dl;
		int overLength = dl + sl - maxLength;

		if (remainingLength <= 0) {
			// 已经达到最大长度
			return "";
		} else {
			return overLength <= 0 ? null
					: src.subSequence(start, activity.offsetForLength(remainingLength, src.toString()) + start);
		}
	}
}
