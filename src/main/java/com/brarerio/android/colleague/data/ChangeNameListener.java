/*
 * Holds only a static dp-to-px converter that scales by the context's display density and rounds
 * to the nearest pixel.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;

public class ChangeNameListener {

	/**
	 * dp换算成px，四舍五入：density 2.0时24dp为48px，density 1.5时为36px。
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
