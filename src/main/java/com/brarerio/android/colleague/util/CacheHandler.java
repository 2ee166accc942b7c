/*
 * A Handler that holds a BitmapCache reference; no message handling is overridden here.
 */
package com.brarerio.android.colleague.util;

import android.os.Handler;

class CacheHandler extends Handler {
	final BitmapCache cache;

	CacheHandler(BitmapCache cache) {
		this.cache = cache;
	}
}
