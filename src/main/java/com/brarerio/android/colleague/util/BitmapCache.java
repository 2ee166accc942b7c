/*
 * Keeps bitmaps by key through soft references, so the garbage collector may reclaim them when
 * memory runs low.
 */
package com.brarerio.android.colleague.util;

import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

	private Map<String, SoftReference<Bitmap>> cache;

	{
		cache = new HashMap<String, SoftReference<Bitmap>>();
	}

	/**
	 * CacheHandler uses the default Handler constructor, so a BitmapCache must be built on a
	 * thread that has a Looper.
	 */
	Handler handler = new CacheHandler(BitmapCache.this);


}
